/*
 * For message code 1, compares the Result's string form with the two status codes named in the
 * comments and shows one of three toasts. It then closes the recharge page whatever the outcome,
 * while other codes neither show a toast nor close the page.
 */
package com.evtadex.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.alipay.Result;
import com.quarivia.tool.App;

/**
 * The internal handler that shows the recharge payment result and closes
 * the recharge page.
 */
class RechargePaymentHandler extends Handler {

	final ActivityRecharge activity;

	RechargePaymentHandler(ActivityRecharge activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result = new Result((String) msg.obj);
		switch (msg.what) {
		case 1:
			Result resultObj = new Result((String) msg.obj);
			String resultStatus = resultObj.toString();

			// 判断resultStatus 为“9000”则代表支付成功
			
			  	if (TextUtils.equals(resultStatus, "9000")) {
					App.getInstance().showToast("支付成功");
				} else {
					// "8000"代表支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
							
						App.getInstance().showToast("支付结果确认中");
						

					} else {
						// 其他值视为支付失败
						
						App.getInstance().showToast("支付失败");

					}
				}
			
			// finish runs after every toast branch, so a result still being confirmed also closes
			// the page.
			activity.finish();
			break;
		}
	}
}
