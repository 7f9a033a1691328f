/*
 * Runs after a transfer query to close its progress dialog. If the result holds no route, it shows
 * a "no transfer" toast. Otherwise it suggests walking and opens MapDisplayActivity. The bundle
 * carries TrafficTransferUtil.pointStart, the whole result list and flag 5.
 */
package com.belmedor.areabusassistant.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belmedor.areabusassistant.activity.MapDisplayActivity;
import com.belmedor.areabusassistant.tangyin.R;

import java.util.ArrayList;

/** 换乘查询结果处理：无换乘方案时提示，否则打开步行路线地图 */
class TransferResultRunnable
  implements Runnable
{
  private final Object outer;
  private final ProgressDialog progressDialog;
  /**
   * A list whose elements are cast to ArrayList when checked, i.e. one inner list per route.
   */
  private final ArrayList list;
  private final Context context;

  TransferResultRunnable(Object outer, ProgressDialog progressDialog, ArrayList list, Context context)
  {
    this.outer = outer;
    this.progressDialog = progressDialog;
    this.list = list;
    this.context = context;
  }

  public void run()
  {
    this.progressDialog.dismiss();
    // Treated as empty when the outer list is empty or holds a single empty inner list: [] and
    // [[]] toast, while [[],[]] goes on to the map.
    if((this.list.size() == 1 && ((ArrayList)this.list.get(0)).size() < 1) || this.list.size() < 1) {
      Toast.makeText(this.context, this.context.getString(R.string.no_transfer), Toast.LENGTH_SHORT).show();
	  return;
    }
    Toast.makeText(this.context, this.context.getString(R.string.suggest_walking), Toast.LENGTH_SHORT).show();
    Intent intent = new Intent(this.context, MapDisplayActivity.class);
    Bundle bundle = new Bundle();
    // pointStart is read when run executes, so it must already be set, and it must be Serializable
    // for putSerializable.
    bundle.putSerializable("walkingPointStart", TrafficTransferUtil.pointStart);
    bundle.putSerializable("walkingLinePoints", this.list);
    // Flag 5 goes in the bundle with the two walking entries for MapDisplayActivity to read.
    bundle.putInt("flag", 5);
    intent.putExtras(bundle);
    // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in is expected to be an Activity.
    this.context.startActivity(intent);
  }
}
