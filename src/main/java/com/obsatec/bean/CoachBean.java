/*
 * Serializable public-field record mixing int ids, text profile fields, double price, balance,
 * position and distance, and an isonline flag; it has no methods.
 */
package com.obsatec.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any field change
 * alters it.
 */
public class CoachBean implements Serializable{
	/*
	 *collectiontype 学期：期数（0：学期,1:期数,2:学时），
	 *balance	账户余额
	 */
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
	public String servicearea; //服务区域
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
	public double balance;
	/** 当前位置 */
	public double lon, lat;
	public double distance;// 距离
	
	/**扩展字段 */
	public int stars;//收藏列表 评分
	public String pics;//教练照片 以|分割
	public String name;//星期几 etc:Thursday
	public String bewrite;//机构简介
	public boolean isonline;// 学员是否在线
	
}
