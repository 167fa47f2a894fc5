/*
 * Handles a failed SMS code request: the get-code button is enabled again so the user can retry,
 * and a toast names the kind of error.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class SendCodeErrorListener implements ErrorListener {
    final ActivityRegister listener;
    SendCodeErrorListener(ActivityRegister act)
    {
        listener = act;
    }
    public void onErrorResponse(VolleyError arg0) {
        listener.getCodeButton.setEnabled(true);
        // The first match wins among timeout, server/auth and network errors; any other error is
        // written to the logger, and the user sees no message.
        if (arg0 instanceof TimeoutError) {
            App.getInstance().showToast(R.string.linkTimeOut);
        } else if (App.getInstance().isServerOrAuthError(arg0)) {
            App.getInstance().showToast(R.string.linkServerDown);
        } else if (App.getInstance().isNetworkError(arg0)) {
            App.getInstance().showToast(R.string.linkNoNetWork);
        } else if (App.getInstance().isServerOrAuthError(arg0)) {
            String errorMessage = App.getInstance().getErrorMessage(arg0);
            App.getInstance().showToastText(errorMessage);
        } else {
            App.getInstance().logger.log(arg0);
        }
    }

}
