package com.obsatec.bean;

/**
 * WeChat Pay prepay reply; every value is a string, as PayReq takes them.
 */
public class WxPayBean {
	public String appid;
	public String mch_id;
	public String prepay_id;
	public String nonce_str;
	public String timestamp;
	public String sign;
	public String result_code;
	public String return_msg;
}
