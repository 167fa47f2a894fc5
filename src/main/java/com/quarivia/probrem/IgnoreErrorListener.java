/*
 * Error listener for MyWebDome.postRequest that does nothing with the error, so a failed request
 * has no visible effect.
 */
package com.quarivia.probrem;

import com.android.volley.VolleyError;

class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
        final MyWebDome activity;

        IgnoreErrorListener(MyWebDome myWebDome) {
            activity = myWebDome;
        }

        @Override
        public void onErrorResponse(VolleyError volleyerror) {
        }
    }
