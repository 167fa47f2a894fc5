/*
 * Builds ChooseAraeMode's city choices from the server reply. When verification is set, the data
 * field is parsed into CityBean items, and one checkbox is created for each city. The loading
 * dialog is then dismissed whether or not parsing succeeded.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class ChooseAreaModeResponseListener implements Response.Listener {
    final ChooseAraeMode mode;

    ChooseAreaModeResponseListener(ChooseAraeMode chooseaareamode) {
        this.mode = chooseaareamode;
    }

    public void handleResponse(String response) {
        App.getInstance().logger.log((new StringBuilder()).append("==>").append(response).toString());
        try {
            MsgBean msgbean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
            if (msgbean.verification) {
                System.out.println(msgbean.data);
                // The parsed list replaces mode.cities. Checkbox listeners later look cities up in
                // this list by index.
                this.mode.cities = FastJsonUtils.getBeanList(msgbean.data, CityBean.class);
                for (int i = 0; i < this.mode.cities.size(); i++) {
                    // Each checkbox is created with the city's index in cities, so index i here
                    // and cities.get(i) refer to the same city.
                    this.mode.createCityCheckBox((CityBean) this.mode.cities.get(i), i);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The dialog is closed after both the success path and the exception path.
        if (this.mode.loadingDialog != null && this.mode.loadingDialog.isShowing()) {
            this.mode.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
