/*
 * Shows a short or long Android toast, skipping null or empty text so no blank toast appears. Two
 * constants hold fixed messages for network and server errors.
 */
package com.symevia.environmentmonitor.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	
	/*****************************   固定提示信息    *****************************/
	public static final String NetworkAnomaly = "无可用网络";
	public static final String ServerException = "服务器异常";
	
	public static void showMessageShortTime(Context context,String string){
		if(string!=null && !"".equals(string)){
			Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
		}
	}
		
	public static void showMessageLongTime(Context context,String string){
		if(string!=null && !"".equals(string)){
			Toast.makeText(context, string, Toast.LENGTH_LONG).show();
		}
	}
}
