/*
 * Public-field record whose fields match the first ones of CoachBean, except that balance is a
 * String and stars a double here, and it is not Serializable.
 */
package com.obsatec.bean;

public class CollectBean {
	
	public int trainerinfoid;
	public String trainername;
	public String trainerpicture;
	public int companyinfoid;
	public String traintype;
	public String realname;
	public String sex;
	public int trainerage;
	public String mobile;
	public int drivingyears;
	public String servicearea;
	public String address;
	public String trainno;
	public String idcard;
	public String gradesno;
	public double hourprice;
	public int age;
	public int trainercount;
	public int collectionid;
	public int collectiontype;
	public int mycollectionid;
	public String balance;
	public double stars;
}
