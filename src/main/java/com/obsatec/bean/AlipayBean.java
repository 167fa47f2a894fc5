/*
 * Holds nine string fields, including privateKey and mysign, with no code that builds or checks
 * them.
 */
package com.obsatec.bean;

public class AlipayBean {
	
	public String partner;
	public String seller;
	public String privateKey;
	public String out_trade_no;
	public String subject;
	public String body;
	public String total_fee;
	public String notify_url;
	public String mysign;
	
}
