/*
 * Public-field record; money values (cash, orderamount, paymoney) are doubles while coupon,
 * payment, integral and status codes are ints, and five pickupaddress strings are separate fields
 * rather than a list.
 */
package com.obsatec.bean;

public class OrderDetailBean {
	public String orderno;
	public String phone;
	public String selectarea;
	public String createtime;
	public String pickupaddress1;
	public String pickupaddress2;
	public String pickupaddress3;
	public String pickupaddress4;
	public String pickupaddress5;
	public int companyinfoid;
	public int trainerinfoid;
	public int memberid;
	public int coupon;
	public int orderstatus;
	public String ordertime;
	public String coursename;
	public int payment;// 支付方式id
	public int integral; // 积分
	public String remark;
	public double cash;
	public String membername;
	public String memberrealname;
	public double orderamount;// 订单金额
	public int paymentstatus;// 支付状态
	public double paymoney;
}
