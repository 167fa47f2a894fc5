/*
 * Loads the language list for ChooseLanguageMode. The string reply is read as a MsgBean, and when
 * it is verified, its data becomes owner.languages. createLanguageCheckBox is then called for each
 * language with its index. The loading dialog is closed afterwards, including when parsing throws.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.LanguageBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class LanguageListResponseListener implements Response.Listener {
	final ChooseLanguageMode owner;

	LanguageListResponseListener(ChooseLanguageMode chooseLanguageMode) {
		owner = chooseLanguageMode;
	}

	@Override
	public void onResponse(Object paramT) {
		String response = (String) paramT;
		parseLanguages(response);
	}

	public void parseLanguages(String response) {
		App.getInstance().logger.log("==>" + response);

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response, MsgBean.class);

			if (parseString.verification) {
				System.out.println(parseString.data);
				owner.languages = FastJsonUtils.getBeanList(parseString.data, LanguageBean.class);
				for (int i = 0; i < owner.languages.size(); i++) {

					// The index passed equals the language's position in owner.languages.
					owner.createLanguageCheckBox(owner.languages.get(i), i);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
			owner.loadingDialog.cancel();
		}
	}
}
