/*
 * Shows an article in the premium screen's WebView, taken from a server reply. The JSON is logged
 * and parsed into a MsgBean. On a verified reply with data, the data becomes a list of
 * PreminumBean, and the first entry's articlecontent is loaded as HTML.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.PreminumBean;
import com.quarivia.tool.App;

import java.util.List;

class PremiumResponseListener2 implements Response.Listener {

	final UserPremiumActivity premiumActivity;
	
	PremiumResponseListener2(UserPremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	
	public void handleArticleResponse(String jsonStr) {
		App.getInstance().logger.log(jsonStr);
		MsgBean jsongetbean;
		List<PreminumBean> listGetinfos;
		try {
			jsongetbean = (MsgBean) FastJsonUtils.getSingleBean(jsonStr, MsgBean.class);
			if (jsongetbean.verification) {
				if (jsongetbean.data == null)
					return;
				listGetinfos = FastJsonUtils.getBeanList(jsongetbean.data, PreminumBean.class);
				// Only the first entry is shown. An empty list leaves the WebView as it was.
				if (listGetinfos.size() > 0) {
					// The content is rendered as UTF-8 HTML, and no history URL is recorded.
					premiumActivity.webView.loadDataWithBaseURL(null, listGetinfos.get(0).articlecontent, "text/html", "utf-8",null);
				}
			}
		} catch (Exception e) {
			// Parse failures are printed, and the page is left unchanged.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object response) {
		handleArticleResponse((String) response);
	}
	
}
