/*
 * Maps a Volley request error to user feedback. It checks for a timeout, a server or auth error
 * and a network error in that order, and the first match shows its toast. An error that matches
 * none of these is only logged through App's logger.
 */
package com.quarivia.tool;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.star.edriver.R;

class VolleyErrorHandler implements Response.ErrorListener {
    final App app;

    VolleyErrorHandler(App app) {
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
