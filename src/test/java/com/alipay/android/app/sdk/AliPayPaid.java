package com.alipay.android.app.sdk;

/** Test code only: lets a test try the paid branch of the Alipay stand-in. */
public class AliPayPaid {

    public static void set(boolean paid) {
        AliPay.paid = paid;
    }
}
