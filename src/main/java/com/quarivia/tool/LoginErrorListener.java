/*
 * Turns a failed login request into user feedback. A timeout, a server or auth error and a network
 * error each get their own toast, checked in that order so the first match wins. An error that
 * matches none of these is only logged through App's logger.
 */
package com.quarivia.tool;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.star.edriver.R;

class LoginErrorListener implements Response.ErrorListener {
    final App app;

    LoginErrorListener(App app) {
        this.app = app;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof TimeoutError) {
            App.getInstance().showToast(R.string.linkTimeOut);
        } else if (App.getInstance().isServerOrAuthError(error)) {
            App.getInstance().showToast(R.string.linkServerDown);
        } else if (App.getInstance().isNetworkError(error)) {
            App.getInstance().showToast(R.string.linkNoNetWork);
        } else if (App.getInstance().isServerOrAuthError(error)) {
            App.getInstance().showToastText(
                    App.getInstance().getErrorMessage(error));
        } else {
            App.getInstance().logger.logErrorIfEnabled(error);
        }
    }
}
