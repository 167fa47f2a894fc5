/*
 * Adds a description to an existing car that arrives as a CarInfoBean in the "carinfo" extra.
 * Confirm resends every field of that bean unchanged, plus the text typed into descView, through
 * GetData.updateCarInfo as a GET request on the shared queue.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CarInfoBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * 添加车辆描述
 */
public class AddCarDescActivity extends Activity implements View.OnClickListener {

    private TextView titleView;
    private TextView confirmView;
    private TextView backView;
    private TextView descView;
    private CarInfoBean carInfo;

    public void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("车辆描述");

        backView = (TextView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);

        // The confirm view's id is R.id.comfirm, the same id onClick switches on.
        confirmView = (TextView) findViewById(R.id.comfirm);
        confirmView.setOnClickListener(this);
        descView = (TextView) findViewById(R.id.car_desc);
    }

    /**
     * The reply goes to AddCarDescResponseListener and errors go to AddCarDescErrorListener. No
     * progress dialog is shown.
     */
    public void sendRequest(String url) {
        RequestQueue requestQueue = SingleRequestQueue
                .getRequestQueue(this);

        requestQueue.add(new StringRequest(Method.GET, url, new AddCarDescResponseListener(this), new AddCarDescErrorListener(this), true));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comfirm:
                // Every value except the description comes from carInfo. If the activity was
                // started without a "carinfo" extra, carInfo is null and this line throws a
                // NullPointerException.
                sendRequest(GetData.updateCarInfo(carInfo.carinfoid, App.getInstance().getLoginBean().uid, carInfo.cartitle, carInfo.cartype, carInfo.platenumber, carInfo.brand, carInfo.gearbox,
                        carInfo.mL, carInfo.mileage, carInfo.servicearea, descView.getText().toString(), carInfo.regtime));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_car_desc);
        carInfo = (CarInfoBean) getIntent().getSerializableExtra("carinfo");
        initViews();
    }
}
