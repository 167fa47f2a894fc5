/*
 * Serializable public-field record whose amounts differ in type, with funds and integral as
 * doubles but frostfunds as a String; iscoach is a String while state is an int.
 */
package com.obsatec.bean;

import java.io.Serializable;

/**
 * 存储账户信息
 */
public class UserInfoBean implements Serializable {

	private static final long serialVersionUID = -2865379966750746836L;

	public int uid;
	public String mobile;
	public String paypwd;
	public String username;
	public String icon;

	public int mshopid;
	public String realname;
	public int sex;
	public double funds;
	public String linkaddress;
	public String frostfunds;
	public String qq;

	public double integral;
	public String email;
	public String birthtime;

	public String area;
	public String idcard;//身份证号码	
	
	public String industry;
	/**0:未审核,1:审核通过,2:审核未通过*/
	public int state;
	/**0:非CMM教练,1:CMM教练*/
	public String iscoach;
	public String msg;

}
