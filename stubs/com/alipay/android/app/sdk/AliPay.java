// Stand-in for Alipay's old SDK AliPay: no payment is made. pay(orderInfo) always answers unpaid
// (resultStatus 6001, cancelled). Only test code can set the package-private flag paid, which makes it
// answer paid (resultStatus 9000).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	/** Test code only (same package, test sources): when true, pay answers paid. */
	static boolean paid;

	public AliPay(Activity activity, Handler handler) {
	}

	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={支付成功};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
