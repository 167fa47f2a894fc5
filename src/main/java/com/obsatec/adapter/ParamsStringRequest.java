/*
 * A Volley StringRequest for OrderAdapter.postWithParams that sends one form field.
 */
package com.obsatec.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ParamsStringRequest extends StringRequest {
    final OrderAdapter adapter;
    private final String params;

    ParamsStringRequest(OrderAdapter adapter, int method, String url,
            Response.Listener listener, Response.ErrorListener errorListener, boolean flag, String params) {
        super(method, url, listener, errorListener, flag);
        this.adapter = adapter;
        this.params = params;
    }

    /**
     * Volley calls getParams to build a POST body, so the body is the single field Params carrying
     * the string given to the constructor.
     */
    @Override
    protected Map getParams() {

        HashMap map = new HashMap();
        map.put("Params", this.params);
        return map;
    }
}
