/*
 * Collects a vehicle's plate, brand, gearbox, displacement, registration date, route and service
 * area, and submits them. Plate type, brand, gearbox and displacement are picked on ChoostCarMode,
 * launched for a result with a "type" extra. The returned CarTypeBean's name is written into the
 * TextView tied to the request code. The registration date comes from DateTimePicker. Confirm
 * toasts the first empty required field, or else builds a GET URL with GetData.setCarInfo and
 * queues it on the shared request queue.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CarTypeBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateTimePicker;
import com.star.edriver.R;

/**
 * 添加车辆信息
 */
public class AddCarActivity extends Activity implements View.OnClickListener {

    private TextView titleView;
    private EditText plateNumberEdit;
    /**
     * Shows the chosen plate type name. On submit this text is placed in front of the typed plate
     * number.
     */
    private TextView cardCarView;
    private TextView brandView;
    private TextView gearboxView;
    private TextView displacementView;
    private TextView registerTimeView;
    private EditText routeEdit;
    private EditText serviceAreaEdit;
    private TextView confirmView;
    private TextView backView;

    /**
     * The selector TextViews get click handlers. routeEdit and serviceAreaEdit are plain inputs
     * with no listener.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("车辆信息");

        backView = (TextView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);

        cardCarView = (TextView) findViewById(R.id.card_car);
        plateNumberEdit = (EditText) findViewById(R.id.card_car_e);
        cardCarView.setOnClickListener(this);

        brandView = (TextView) findViewById(R.id.car_brand);
        brandView.setOnClickListener(this);

        gearboxView = (TextView) findViewById(R.id.car_box);
        gearboxView.setOnClickListener(this);

        displacementView = (TextView) findViewById(R.id.car_ml);
        displacementView.setOnClickListener(this);

        registerTimeView = (TextView) findViewById(R.id.car_time);
        registerTimeView.setOnClickListener(this);

        routeEdit = (EditText) findViewById(R.id.car_path);

        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);

        serviceAreaEdit = (EditText) findViewById(R.id.car_are);

    }

    /**
     * No progress dialog is shown. The reply goes to AddCarResponseListener and errors go to
     * AddCarErrorListener.
     */
    private void sendRequest(String url) {
        RequestQueue requestQueue = SingleRequestQueue
                .getRequestQueue(this);

        requestQueue.add(new StringRequest(Method.GET, url, new AddCarResponseListener(
                this), new AddCarErrorListener(this), true));
    }

    /**
     * Request codes map to fields: 100 plate type, 200 brand, 300 gearbox, 400 displacement. Each
     * update depends only on data being non-null; resultCode is not consulted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CarTypeBean carTypeBean;
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:// 车牌类型
                if (data != null) {
                    // ChoostCarMode returns its choice as a Serializable CarTypeBean under
                    // "carBean"; only its name is kept.
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("carBean");
                    cardCarView.setText(carTypeBean.name);
                }
                break;

            case 200:// 品牌型号
                if (data != null) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("carBean");
                    brandView.setText(carTypeBean.name);
                }
                break;

            case 300:// 车辆变速器
                if (data != null) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("carBean");
                    gearboxView.setText(carTypeBean.name);
                }
                break;

            case 400:// 车辆排气量
                if (data != null) {
                    carTypeBean = (CarTypeBean) data.getSerializableExtra("carBean");
                    displacementView.setText(carTypeBean.name);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Checks run in a fixed order and stop at the first empty field, so one tap shows
                // at most one toast. The plate type is not among the checks; with none chosen,
                // only the typed number forms the plate.
                if (plateNumberEdit.getText().toString().equals("") || plateNumberEdit.getText().toString() == null) {
                    App.getInstance().showToastText("请输入车牌号");
                } else if (brandView.getText().toString().equals("") || brandView.getText().toString() == null) {
                    App.getInstance().showToastText("请选择品牌型号");
                } else if (gearboxView.getText().toString().equals("") || gearboxView.getText().toString() == null) {
                    App.getInstance().showToastText("请选择变速箱");
                } else if (displacementView.getText().toString().equals("") || displacementView.getText().toString() == null) {
                    App.getInstance().showToastText("请选车辆的排气量");
                } else if (registerTimeView.getText().toString().equals("") || registerTimeView.getText().toString() == null) {
                    App.getInstance().showToastText("请选车辆的注册时间");
                } else if (routeEdit.getText().toString().equals("") || routeEdit.getText().toString() == null) {
                    App.getInstance().showToastText("请输入车辆的行驶路程");
                } else if (serviceAreaEdit.getText().toString().equals("") || serviceAreaEdit.getText().toString() == null) {
                    App.getInstance().showToastText("请输服务范围");
                } else {
                    // The plate is the type text concatenated with the typed number; e.g. type "X"
                    // and number "12345" give "X12345". The user id comes from the login bean. The
                    // empty-string arguments are passed as they stand.
                    sendRequest(GetData.setCarInfo(App.getInstance().getLoginBean().uid, "", "", cardCarView.getText().toString() + plateNumberEdit.getText().toString(),
                            brandView.getText().toString(), gearboxView.getText().toString(), displacementView.getText().toString(), routeEdit.getText().toString(),
                            serviceAreaEdit.getText().toString(), "", registerTimeView.getText().toString()));
                }
                break;

            case R.id.card_car:
                // The request code, not the "type" extra, decides which field receives the result.
                // Types 3, 4, 2 and 5 pair with codes 100, 200, 300 and 400.
                startActivityForResult(new Intent(this, ChoostCarMode.class).putExtra("type", 3), 100);
                break;
            case R.id.car_brand:
                startActivityForResult(new Intent(this, ChoostCarMode.class).putExtra("type", 4), 200);
                break;

            case R.id.car_box:
                startActivityForResult(new Intent(this, ChoostCarMode.class).putExtra("type", 2), 300);
                break;

            case R.id.car_ml:
                startActivityForResult(new Intent(this, ChoostCarMode.class).putExtra("type", 5), 400);
                break;

            case R.id.car_time:
                // The picker writes its choice straight into registerTimeView, which the confirm
                // check then reads.
                DateTimePicker dateTimePicker = new DateTimePicker(this);
                dateTimePicker.showPicker(registerTimeView, 1);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_car);
        initViews();
    }
}
