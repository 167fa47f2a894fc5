/*
 * Turns a failed car-info request from CarInfoAttest into a single user-facing toast, or a log
 * entry when the error matches none of the known kinds.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CarInfoErrorListener implements Response.ErrorListener {
    final CarInfoAttest attest;

    CarInfoErrorListener(CarInfoAttest carinfoattest) {
        this.attest = carinfoattest;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        // The first matching check wins: a timeout toast, then a server or auth toast, then a
        // no-network toast. Nothing here touches a dialog.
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
