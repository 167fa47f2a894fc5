/*
 * For message code 1, wraps msg.obj as a string in a Result, then shows and logs its result text.
 * Other codes are ignored, though a Result is still built for them.
 */
package com.evtadex.activity;

import android.os.Handler;
import android.os.Message;

import com.android.alipay.Result;
import com.quarivia.tool.App;

class PaymentResultHandler extends Handler {

	final ActivityOrderDetails activity;

	PaymentResultHandler(ActivityOrderDetails activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Result result = new Result((String) msg.obj);
		switch (msg.what) {
		case 1:
			App.getInstance().showToast(result.getResult());
			App.getInstance().logger.log(result.getResult());
			break;
		}
	}
}
