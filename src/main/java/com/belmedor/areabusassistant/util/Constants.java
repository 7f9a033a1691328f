/*
 * Holds app-wide settings as static fields. A fixed city code is spliced into dataset and coverage
 * names here and into service paths in ServerURL. Broadcast action strings are used as Intent
 * actions. Screen dimensions start at zero and are assigned elsewhere. A lookup from Chinese
 * place-category labels to layer names is filled once, by the static initializer, when the class
 * first loads.
 */
package com.belmedor.areabusassistant.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 * 
 */
public class Constants {

	/**
	 * Boxed Boolean and not final, so code elsewhere can flip it at runtime, and could also set it
	 * to null.
	 */
	public static Boolean openCustom = false;

	/**
	 * Concatenated into the two names below, so DATANAME resolves to "TrafficAnalystPOI:TM410523"
	 * and COVERAGENAME to "TM410523@TrafficAnalystPOI".
	 */
	public static final String CITYCODE = "410523";

	public static final String DATANAME = "TrafficAnalystPOI:TM" + CITYCODE;

	public static final String COVERAGENAME = "TM" + CITYCODE + "@TrafficAnalystPOI";

	/**
	 * These action strings are plain static fields, not final; LocationManager sends an Intent
	 * with locationBroadcast after every successful fix.
	 */
	public static String locationBroadcast = "broadcast_locationbroadcast";// 定位

	public static String updateBroadcast = "broadcast_update_broadcast";// 升级

	public static String setCommonAddressBroadcast = "broadcast_setcommonaddress";// 设置我的常驻地址

	public static String busstateupdateBroadcast = "busstateupdate_broadcast";//更新公交情况
	
    /**
     * Both stay 0 until some caller stores the measured size, so readers must not divide by them
     * before then.
     */
    public static int screenwidth = 0;
	
	public static int screenhight = 0;
	
	/** 下载对应版本的APK的URL */
	public static final String DOWN_URL = "http://cloud.vendor.example:10566/WifiMobileLbs/index/downloadApp/";

	/**
	 * Mutable HashMap keyed by display label; "星级宾馆,公寓" is a single key that contains a comma, and
	 * several values carry a ".1" or ".2" suffix after the dataset name.
	 */
	public static Map<String, String> map = new HashMap<String, String>();
	static {
		map.put("中餐", "Food_China_pt@POI_Other");
		map.put("快餐", "Food_Fast_pt@POI_Other");
		map.put("西餐", "Food_West_pt@POI_Other");
		map.put("面包房", "Bread_pt@POI_Other");
		map.put("酒吧", "Food_Bar_pt@POI_Other");
		map.put("咖啡馆", "Coffee_pt@POI_Other.2");
		map.put("KTV", "KTV@POI_Other");
		map.put("公园", "Park_A_pt@POI_Other");
		map.put("广场", "Square_pt@POI_Other");
		map.put("体育馆", "Stadium_A_pt@POI_Other");
		map.put("博物馆", "Museum_B_pt@POI_Other");
		map.put("旅行社", "Travel_pt@POI_Other");
		map.put("植物园", "Garden_pt@POI_Other");
		map.put("动物园", "Zoo_pt@POI_Other");
		map.put("风景名胜", "Sight_A_pt@POI_Other");
		map.put("票务中心", "Ticket_pt@POI_Other");
		map.put("客运汽车站", "Carstation_pt@POI_Other");
		map.put("火车站", "TraStation_pt@POI_Other");
		map.put("彩票销售站", "LotteryStation_pt@POI_Other");
		map.put("移动通信", "Mobile_pt@POI_Other.1");
		map.put("医院", "Hospital_A_pt@POI_Other");
		map.put("社区医疗", "Community_hospital_pt@POI_Other");
		map.put("防疫站", "Epidemic_pt@POI_Other");
		map.put("报社", "Paper_pt@POI_Other");
		map.put("公安机关", "Police_pt@POI_Other");
		map.put("学校", "School_pt@POI_Other.1");
		map.put("五星宾馆", "Hotel_A_pt@POI_Other");
		map.put("星级宾馆,公寓", "Hotel_B_pt@POI_Other");
		map.put("旅馆", "Hotel_C_pt@POI_Other");
		map.put("药店", "Pill_pt@POI_Other");
		map.put("超市", "Supermarket_pt@POI_Other");
		map.put("便利店", "Convenience_pt@POI_Other");
		map.put("零售店", "Retail_pt@POI_Other");
		map.put("银行", "Bank_pt@POI_Other.1");
		map.put("母婴用品", "Baby_pt@POI_Other");
		map.put("美发店", "Barber_pt@POI_Other");
		map.put("ATM机", "ATM@POI_Other");
		map.put("厕所", "WC@POI_Other.1");

	}
}
