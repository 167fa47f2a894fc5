/*
 * Handles a failed city-list request made by ChooseAraeMode. It closes the loading dialog if one
 * is showing, then shows one toast chosen by error kind, or logs an error that matches no kind.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ChooseAreaModeErrorListener implements Response.ErrorListener {
    final ChooseAraeMode mode;

    ChooseAreaModeErrorListener(ChooseAraeMode chooseaareamode) {
        this.mode = chooseaareamode;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        // The null check comes before isShowing, so a request sent before any dialog existed does
        // not throw here.
        if (mode.loadingDialog != null && mode.loadingDialog.isShowing()) {
            this.mode.loadingDialog.cancel();
        }
        // The first match wins: timeout, then server or auth error, then no network.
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
