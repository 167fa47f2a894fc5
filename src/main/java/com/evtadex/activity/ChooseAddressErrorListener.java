/*
 * Passes every failed address-list request straight to ChooseAddress.handleError.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChooseAddressErrorListener implements Response.ErrorListener {
    final ChooseAddress activity;

    ChooseAddressErrorListener(ChooseAddress chooseaddress) {
        this.activity = chooseaddress;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        this.activity.handleError(volleyerror);
    }
}
