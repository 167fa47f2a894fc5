/*
 * Reports a failed settlement POST from OrderAdapter.postWithParams with the same checks as the
 * list-loading error handler: timeout, then server or auth error, then network error, each shown
 * as its own toast.
 */
package com.obsatec.adapter;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class PostErrorListener implements Response.ErrorListener {
    final OrderAdapter adapter;

    PostErrorListener(OrderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof TimeoutError) {

            App.getInstance().showToast(R.string.linkTimeOut);
        } else if (App.getInstance().isServerOrAuthError(error)) {

            App.getInstance().showToast(R.string.linkServerDown);
        } else if (App.getInstance().isNetworkError(error)) {

            App.getInstance().showToast(R.string.linkNoNetWork);
        } else {

            // Errors that match none of the earlier checks land here; this branch repeats the
            // server check and shows getErrorMessage, and otherwise logs the error.
            if (App.getInstance().isServerOrAuthError(error)) {

                App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
            } else {

                App.getInstance().logger.log(error);
            }
        }
    }
}
