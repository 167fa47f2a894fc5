/*
 * Success listener for MyWebDome.postRequest. It parses the reply as a MsgBean, discards the
 * result, then logs the raw reply. A parse failure prints a stack trace and skips the log.
 */
package com.quarivia.probrem;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class ResponseSuccessListener implements Response.Listener<String> {
        final MyWebDome activity;

        ResponseSuccessListener(MyWebDome myWebDome) {
            activity = myWebDome;
        }

        public void handleResponse(String response) {
            try {
                FastJsonUtils.getSingleBean(response, MsgBean.class);
                App.getInstance().logger.log(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

		@Override
		public void onResponse(String response) {
			handleResponse(response);
		}
    }
