/*
 * Handles the system-configuration reply. The body is parsed as a MsgBean, and when it is verified
 * its data is parsed as a list of SysotemBean whose first entry becomes app.systemConfig. Other
 * classes here read that field, so it stays null until a verified, non-empty reply arrives.
 */
package com.quarivia.tool;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.SysotemBean;

import java.util.List;

class ConfigResponseListener implements Response.Listener<String> {
    final App app;

    ConfigResponseListener(App app) {
        this.app = app;
    }

    @Override
    public void onResponse(String response) {
        handleConfigResponse(response);
    }

    public void handleConfigResponse(String response) {
        App.getInstance().logger.logDebugIfEnabled(response);
        MsgBean bean;
        try {
            System.out.println(response + "confirg>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            bean = (MsgBean) FastJsonUtils.getSingleBean(response,
                    com.obsatec.bean.MsgBean.class);
            if (bean.verification) {
                if (bean.data == null)
                    return;
                List<SysotemBean> systemConfigs = FastJsonUtils
                        .getBeanList(bean.data,
                                com.obsatec.bean.SysotemBean.class);
                // An empty list keeps any earlier configuration, and any parse error is printed
                // and swallowed.
                if (systemConfigs.size() > 0) {
                    this.app.systemConfig = systemConfigs.get(0);
                }
                System.out.println(bean.data + "system");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
