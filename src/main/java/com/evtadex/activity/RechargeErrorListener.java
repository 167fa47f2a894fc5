/*
 * Error handler for recharge requests: it closes the recharge progress dialog if it is showing,
 * then picks a toast by the kind of error.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class RechargeErrorListener implements ErrorListener {
    final ActivityRecharge activity;
    RechargeErrorListener(ActivityRecharge act)
    {
        activity = act;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed first so the screen is usable again, whatever kind of error
        // follows.
        if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
            activity.progressDialog.cancel();
        }
        // The order matters: timeout, then server/auth, then network. Errors that match none of
        // these are logged without a toast.
        if (error instanceof TimeoutError) {
            App.getInstance().showToast(R.string.linkTimeOut);
        } else if (App.getInstance().isServerOrAuthError(error)) {
            App.getInstance().showToast(R.string.linkServerDown);
        } else if (App.getInstance().isNetworkError(error)) {
            App.getInstance().showToast(R.string.linkNoNetWork);
        } else if (App.getInstance().isServerOrAuthError(error)) {
            String errorMessage = App.getInstance().getErrorMessage(error);
            App.getInstance().showToastText(errorMessage);
        } else {
            App.getInstance().logger.log(error);
        }

    }

}
