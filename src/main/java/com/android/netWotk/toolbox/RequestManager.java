/*
 * Builds Volley string requests and adds them to the queue that SingleRequestQueue returns for the
 * given context. Callers supply their own success and error listeners. onErrorResponse is a shared
 * error handler that turns a VolleyError into a toast or a log entry.
 */
package com.android.netWotk.toolbox;

import android.content.Context;

import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringPostRequest;
import com.android.volley.toolbox.StringRequest;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.HashMap;
import java.util.Map;

public class RequestManager {
	
		public static void getGetRequest(String url, Response.Listener<String> listener,
				Response.ErrorListener errorListener, Context context) {
			RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
			// The extra boolean argument goes to the five-argument StringRequest constructor.
			mQueue.add(new StringRequest(Request.Method.GET ,url, listener, errorListener , true));
			}

	/**
	 * Posts to a fixed endpoint with one form field, Params, whose value is the JSON form of
	 * params. The response is decoded because needDecrypt is passed as true.
	 */
	public static void getPostRequest(final Object params,Listener<String> listener,	ErrorListener errorListener, Context context) {
	    	String url="http://api.example";
	    	 RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
		     StringPostRequest myReq = new StringPostRequest(url,
		                listener,
		                errorListener, true) {
		            @Override
		            protected Map<String, String> getParams() {
		                // The body is built only when Volley asks for params, so the object is
		                // serialized at send time, not when the request is queued.
		                Map<String, String> map = new HashMap<String, String>();
		                map.put("Params", NetWotkTool.getParam(params));
		                return map;
		            }
		        };
		        mQueue.add(myReq);
		        
		}

	/**
	 * Variant for a body that is already serialized, sent to a caller-chosen URL. It uses
	 * StringRequest with POST rather than StringPostRequest.
	 */
	public static void getPostRequest(final String params2,String url2, Listener<String> listener,	ErrorListener errorListener, Context context) {
    	 RequestQueue mQueue = SingleRequestQueue.getRequestQueue(context);
	     StringRequest myReq = new StringRequest(Request.Method.POST ,url2,
	                listener,
	                errorListener, true) {
	            @Override
	            protected Map<String, String> getParams() {
	                Map<String, String> map = new HashMap<String, String>();
	                map.put("Params", params2);
	                return map;
	            }
	        };
	        mQueue.add(myReq);
	        
	}
	
	 /**
	  * Checks run in order and the first match wins: timeout, then server or auth error, then
	  * network error. Anything unmatched is only logged, with no toast.
	  */
	 public static void onErrorResponse(VolleyError error) {

	        // Timeouts are tested first, so a TimeoutError never reaches the broader checks below.
	        if (error instanceof TimeoutError) {

	          App.getInstance().showToast(R.string.linkTimeOut);

	        } else if (App.getInstance().isServerOrAuthError(error)) {

	         App.getInstance().showToast(R.string.linkServerDown);

	        } else if (App.getInstance().isNetworkError(error)) {

	           App.getInstance().showToast(R.string.linkNoNetWork);

	        } else if (App.getInstance().isServerOrAuthError(error)) {

	          App.getInstance().showToastText(App.getInstance().getErrorMessage(error));

	        } else {
	        	App.getInstance().logger.logError(error);
	        }

	    }
}
