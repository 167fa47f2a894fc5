/*
 * Runs an AliPay payment off the UI thread and hands the result string back to the recharge
 * activity's handler as message 1.
 */
package com.evtadex.activity;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

class AlipayPayThread extends Thread {
    private final String orderString;
    final RechargeOrderListener listener;

    AlipayPayThread(RechargeOrderListener rechargeOrderListener, String orderInfo) 
    {
        super();
        listener = rechargeOrderListener;
        orderString = orderInfo;
    }

    @Override
    public void run() {
        AliPay alipay = new AliPay(listener.activity, listener.activity.handler);

        String result = alipay.pay(orderString);

        // Setting what to 1 tells the handler that this message carries the payment result in obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        listener.activity.handler.sendMessage(msg);
    }
}
