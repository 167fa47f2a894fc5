/*
 * Helpers that turn a request object into JSON with Gson and build an MD5 signature from the
 * device id and a payload string.
 */
package com.android.netWotk.toolbox;

import com.android.netWotk.Algorithm;
import com.quarivia.tool.App;
import com.google.gson.Gson;

public class NetWotkTool {
		
		public static String getParam(Object param){
			
			Gson gson = new Gson();
			String json = gson.toJson(param);
			return json;
		}
		// MD5 of salt + device id + data + salt
		public static String getsign(String data){
			StringBuffer resultSb = new StringBuffer();
			try {
				resultSb.append(Algorithm.Md5Encrypt("YOUR_SIGN_SALT"+App.getInstance().uniqueId  +data +"YOUR_SIGN_SALT"));
			} catch(Exception e){
				// The exception is only printed, so a failed hash makes getsign return an empty
				// string instead of throwing.
				e.printStackTrace();
				
			}
			
			return resultSb.toString();
		}
}
