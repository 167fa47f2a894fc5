/*
 * Confirm button of the pay-password dialog in CoachOrderActivity. It hashes the typed password
 * with Algorithm.Md5Encrypt16 and compares the result to the logged-in user's paypwd. On a match
 * it gathers the order fields from the activity, builds the request with GetData.setSubmitOrder
 * and passes the first two returned strings to submitOrder.
 */
package com.evtadex.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.netWotk.Algorithm;
import com.android.netWotk.GetData;
import com.quarivia.tool.App;

class PayPasswordConfirmListener implements DialogInterface.OnClickListener {

	final CoachOrderActivity activity;

	PayPasswordConfirmListener(CoachOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 提交订单
		activity.canSubmit = true;
		String paypassword = activity.passwordEdit.getText().toString();
		// An empty password shows a prompt and cancels the dialog. A wrong password only shows an
		// error toast and leaves the dialog open.
		if (!TextUtils.isEmpty(paypassword)) {
			if (Algorithm.Md5Encrypt16(paypassword).equals(App.getInstance().getLoginBean().paypwd)) {
				String address1 = "";
				// A stored address is joined as province, city and county separated by spaces,
				// with the street appended directly. Without one, the text shown in addressView is
				// sent.
				if (activity.address != null) {
					address1 = activity.address.province + " " + activity.address.city
							+ " " + activity.address.county
							+ activity.address.address;
				} else {
					address1 = activity.addressView.getText().toString();
				}
				// The city is the text after the first full-width colon in cityView; with no
				// colon, indexOf returns -1 and the whole text is used. coachId must parse as an
				// int. Pay type 5 is sent as "5", and any other type sends payMode's paycode.
				String[] str = GetData.setSubmitOrder(
						activity.trainCourse.traincourseid, activity
								.getIntent().getIntExtra("companyinfoid", 0)
								+ "", activity.cityView.getText().toString()
								.substring( activity.cityView.getText().toString().indexOf("：") + 1),
						address1, activity.carInfo.carinfoid,
						Integer.parseInt(activity.coachId),
						App.getInstance().getLoginBean().uid,
						activity.schedule.dates, "",
						"", activity.schedule.duration, "", "",
						activity.schedule.dateprice + "", "", "",
						activity.phoneEdit.getText().toString(),
						activity.idCardEdit.getText().toString(),
						activity.totalPay, 0d, activity.couponAmount, activity.couponId,
						activity.cashAmount, activity.couponValue,
						activity.orderPrice, activity.payType==5?activity.payType + "":activity.payMode.paycode,
								activity.opinionEdit.getText().toString());
				activity.submitOrder(str[0], str[1]);
			} else {
				App.getInstance().showToastText("支付密码错误");
			}
		} else {
			App.getInstance().showToastText("请输入支付密码");
			dialog.cancel();
		}
	}
}
