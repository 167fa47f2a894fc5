/*
 * Reacts to a failed network request made by AttestationActivity. It first dismisses the progress
 * dialog, then picks one toast by error kind, and logs any error that matches none of the kinds.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class AttestationErrorListener implements Response.ErrorListener {
    final AttestationActivity activity;

    AttestationErrorListener(AttestationActivity attestationactivity) {
        this.activity = attestationactivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        // The dialog is cancelled before any toast, so the spinner never outlives the failed
        // request.
        if (this.activity.progressDialog.isShowing() && activity.progressDialog != null) {
            this.activity.progressDialog.cancel();
        }
        // The checks run in order, and the first match wins: timeout, then server or auth error,
        // then network error.
        if (paramVolleyError instanceof TimeoutError) {
            App.getInstance().showToast(R.string.linkTimeOut);
        } else if (App.getInstance().isServerOrAuthError(paramVolleyError)) {
            App.getInstance().showToast(R.string.linkServerDown);
        } else if (App.getInstance().isNetworkError(paramVolleyError)) {
            App.getInstance().showToast(R.string.linkNoNetWork);
        } else if (App.getInstance().isServerOrAuthError(paramVolleyError)) {
            App.getInstance().showToastText(App.getInstance().getErrorMessage(paramVolleyError));
        } else {
            App.getInstance().logger.log(paramVolleyError);
        }
    }
}
