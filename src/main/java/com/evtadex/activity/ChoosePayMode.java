/*
 * Lets the user pick a payment mode from a list fetched from the server and returns it to the
 * calling screen. On create it sets the title and hint text and starts the load; the response and
 * error listeners receive the result. The confirm button sends back whatever the inherited
 * selectedItem holds, and every other click goes to the base class.
 */
package com.evtadex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.abstracts.ChooseBase;
import com.star.edriver.R;

import java.io.Serializable;

public class ChoosePayMode extends ChooseBase {
    /**
     * 加载支付方式列表
     *
     * @param url 请求地址
     */
    private void loadPayModes(String url) {
        // The dialog is stored in the inherited progressDialog field so that other code holding
        // this activity can dismiss it once the request finishes.
        progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
        SingleRequestQueue.getRequestQueue(this).add(
                new StringRequest(Request.Method.GET, url, new
                        PayModeResponseListener(this), new PayModeErrorListener(this), true));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shure:
                // The selected item is cast to Serializable because it travels back to the caller
                // as the "payMode" extra.
                setResult(RESULT_OK, new Intent().putExtra("payMode", (Serializable) selectedItem));
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.pay_mode_title);
        modeText = getString(R.string.pay_mode_text);
        loadPayModes(GetData.getPayMode());
    }
}
