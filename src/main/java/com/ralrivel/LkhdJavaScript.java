/*
 * Exposes methods marked @JavascriptInterface so page scripts in a WebView can call into the app.
 * Scripts can store and read string preferences, read a token, open the phone dialer, and finish
 * the hosting Activity, all through the Context given to the constructor. Share requests pass
 * through shareForJs to getInvitationUrl.
 */
package com.ralrivel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.ralrivel.utils.IOUtils;
import com.ralrivel.utils.SharedPreferencesUtils;

import me.jessyan.autosize.utils.LogUtils;

public class LkhdJavaScript {
	
	/**
	 * Used to start the dialer and, in pop, cast to Activity, so pop requires the constructor to
	 * receive an Activity.
	 */
	private Context mContext;
	
	public LkhdJavaScript(Context context){
		this.mContext=context;
	}
	
	/**
	 * Starts empty and is set only by the three-argument shareForJs; the two-argument overload
	 * leaves the last value in place.
	 */
	private String mModuleName="";
	private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            byte[] bytes = (byte[]) msg.obj;
            int position = msg.arg1;
        }
    };

	/**
	 * 设置返回按钮 的行为特性
	 * @param title 默认标题
	 * @param url 将要跳转的页面
	 */
	@JavascriptInterface
	public void setBackButton(String title,String url,String webSite){
		// The third parameter, webSite, is saved under the key inter_back_name alongside the title
		// and URL.
		SharedPreferencesUtils.savePreferenceValue("inter_home_title",title);
		SharedPreferencesUtils.savePreferenceValue("inter_home_url",url);
		SharedPreferencesUtils.savePreferenceValue("inter_back_name",webSite);
	}

	@JavascriptInterface
	public String getToken()  //JS客户端获取 Token
	{
		// Read through IOUtils rather than the SharedPreferencesUtils helper used by the other
		// methods here.
		String strToken = IOUtils.getPreferenceValue("token");
		LogUtils.d("wwww" + " getToken()");
		return strToken;
	}

	
	
	@JavascriptInterface
	public void jumpToLogin(){
		Intent intent = new Intent();
	}
	
	
	
	
	@JavascriptInterface
	public void jumpToAudioInteractive(){
		Intent intent = new Intent();
	}


	@JavascriptInterface
	public void jumpToTel(String phoneNum) {
		LogUtils.d("JS" + " phoneNum=" +phoneNum);
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call. Any
		// exception from startActivity, such as no activity handling the intent, is logged, and
		// the JavaScript call returns normally.
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);
			// phoneNum is appended unchanged, so a null argument produces "tel:null".
			intent.setData(Uri.parse("tel:" + phoneNum));
			mContext.startActivity(intent);
		} catch (Exception e) {
			LogUtils.d("JS" + " Exception e=" +e.toString());
		}
	}

	@JavascriptInterface
	public void jumpToTelevision(String url){

	}

	/**
	 * Throws ClassCastException when mContext is not an Activity.
	 */
	@JavascriptInterface
	public void pop(){
		((Activity) mContext).finish();
	}

	@JavascriptInterface
	public void setStringDataToPhone(String Key, String Data){
		// Script code chooses the key, and getStringDataFromPhone reads back through the same
		// helper.
		SharedPreferencesUtils.savePreferenceValue(Key, Data);
	}

	@JavascriptInterface
	public String getStringDataFromPhone(String Key){
		return SharedPreferencesUtils.getPreferenceValue(Key);
	}

	@JavascriptInterface
	public void shareForJs(int shareType, String shareTitle,String moduleName) {
		// Stored before delegating, so the value remains for later two-argument calls.
		mModuleName=moduleName;
		getInvitationUrl(shareType, shareTitle);
	}

	@JavascriptInterface
	public void shareForJs(int shareType, String shareTitle) {
		getInvitationUrl(shareType, shareTitle);
	}

	@JavascriptInterface
	public void shop(){
		Bundle bundle = new Bundle();
		bundle.putBoolean("from_web",true);
	}

	public void getInvitationUrl(int shareType, String shareTitle) {
	}
}
