/*
 * Serializable public-field record; memberid and companyinfoid are doubles here, unlike the int
 * ids in OrderDetailBean, and the money fields are doubles too.
 */
package com.obsatec.bean;

import java.io.Serializable;

/**
 * Has no declared serialVersionUID, so Java derives one from the fields.
 */
public class OrderListBean implements Serializable {

	public String orderno;
	public String trainername;
	public String username;
	public double memberid;
	public double companyinfoid;
	public String coursename;
	public String remark;
	public double orderamount;
	public int orderstatus;
	public String  createtime;
	public int paymentstatus;
	public double paymoney;
	public double cash;
	public int payment;
	public String orderdate;
	public String duration;
	public String settleaccounts;
	public int settleaccountsstatus;
	public String settleaccountsdate;
	public int integral;
	public int trainerinfoid;
	public int traincourseid;
	public int coupon;
	public double commissionamount;
	public int settleaccountsid;
	public boolean insurance;
	public boolean iscomment;
}
