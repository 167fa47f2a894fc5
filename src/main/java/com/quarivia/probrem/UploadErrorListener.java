/*
 * Error listener for PhotoActivity's upload. It closes the progress dialog if it is showing, then
 * shows a toast for a timeout, a server or auth error, or a network error, checked in that order.
 * Any other error is only logged, and the activity stays open either way.
 */
package com.quarivia.probrem;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class UploadErrorListener implements com.android.volley.Response.ErrorListener {
        final PhotoActivity activity;

        UploadErrorListener(PhotoActivity myWebDome) {
            activity = myWebDome;
        }

        @Override
        public void onErrorResponse(VolleyError volleyerror) {
            if(activity.progressDialog.isShowing()&&activity.progressDialog!=null)
            	activity.progressDialog.cancel();
            	if(volleyerror instanceof TimeoutError)
            		App.getInstance().showToast(R.string.linkTimeOut);
            	else if(App.getInstance().isServerOrAuthError(volleyerror))
                	App.getInstance().showToast(R.string.linkServerDown);
                else if (App.getInstance().isNetworkError(volleyerror))
                	App.getInstance().showToast(R.string.linkNoNetWork);
                else if(App.getInstance().isServerOrAuthError(volleyerror))
            	 	App.getInstance().showToastText(App.getInstance().getErrorMessage(volleyerror));
                else
                		App.getInstance().logger.log(volleyerror);
        }
    }
