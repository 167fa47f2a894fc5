/*
 * Lets the user pick a car type from a list fetched from the server. The list depends on the int
 * "type" extra of the launching intent, which is passed into the request URL. The screen shows a
 * loading dialog while the request runs, and its listeners receive the result. Confirm returns the
 * inherited selectedItem as the "carBean" extra.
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

public class ChoostCarMode extends ChooseBase {
    /**
     * 加载车型列表
     *
     * @param url 请求地址
     */
    private void loadCarTypes(String url) {
        progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
        SingleRequestQueue.getRequestQueue(this).add(
                new StringRequest(Request.Method.GET, url, new
                        CarTypeResponseListener(this), new CarTypeErrorListener(this), true));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shure:
                // The cast to Serializable is needed to put the selection into the result intent.
                setResult(RESULT_OK, new Intent().putExtra("carBean", (Serializable) selectedItem));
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

        title = getString(R.string.car_type);
        modeText = getString(R.string.car_type_hint);

        // When the launching intent carries no "type" extra, -1 is passed to the URL builder.
        int order_id = getIntent().getIntExtra("type", -1);

        loadCarTypes(GetData.getCarType(order_id));
    }
}
