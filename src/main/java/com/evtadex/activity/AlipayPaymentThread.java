package com.evtadex.activity;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

/**
 * In case of Alipay payment it creates payment request thread on request.
 *
 */
class AlipayPaymentThread extends Thread {

	private final String payload;

	final AlipayResponseListener parent;

	AlipayPaymentThread(AlipayResponseListener parent, final String payload) {
		super();
		this.parent = parent;
		this.payload = payload;
	}

	@Override
	public void run() {
		// run the Alipay payment and pass the result to the order page's handler
		final AliPay alipay = new AliPay(parent.activity, parent.activity.handler);
		String result = alipay.pay(payload);
		System.out.println(result == null ? ">>>>>" : result);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		parent.activity.handler.sendMessage(msg);
	}
}
