/*
 * Public-field record of ints, strings and float amounts (discount, funds, Integral); shopapply is
 * a String, so its states compare as text.
 */
package com.obsatec.bean;

public class LoginBean {

	public String username;
	public int uid;
	public int status;
	public String msg;
	public int groupid;
	public String icon;
	public String paypwd;
	public float discount;
	public float funds;
	public float Integral;
	public String realname;
	//shopapply 为-1 未申请（此时该条不存在），为0，正在申请中，为1审核通过，为2审核未通过
	public String shopapply;
	//1：cmm 0：非cmm
	public int iscoach;
	public int mshopid;
	public String groupname;
}
