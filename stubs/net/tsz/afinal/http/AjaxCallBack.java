package net.tsz.afinal.http;

/** Stand-in for afinal's AjaxCallBack (served by no registry): FinalHttp's answer, on the main thread. */
public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
