package com.obsatec.bean;

import java.io.Serializable;

/**
 * 优惠券实体类
 */
public class CouponBean implements Serializable {
	/**
	 * Fixed serialVersionUID keeps serialized coupons loadable; isused counts from 1, so 0 means
	 * never set; money and uselimit are strings.
	 */
	private static final long serialVersionUID = 835548491346356913L;

	/*
	 * 1.计费优惠:填入新车费优惠券,
	 * 只有启用状态、当前时间在有效期范围内、未被使用的新车费优惠券才能使用 
	 * 2.课时优惠:填入新课时包，
	 * 只有启用状态、当前时间在有效期范围内、未被使用的优惠券才能使用 3.系统优惠:自行设置对应金额 
	 * 4.平台优惠:自行设置对应金额
	 */
	public int coupontype;
	/*
	 * 优惠券使用时间：begintime 至 endtime
	 */
	public String endtime;
	public String begintime;
	public String cityid;
	public String cityname;
	public String coupon;
	/*
	 * 优惠券来源: 1.系统优惠 2.平台优惠
	 */
	public String source;
	public int usenum;
	public String usetime;
	public String money;
	public int id;
	// 优惠券取值范围
	public String uselimit;
	// 优惠券使用类型状态（1:未使用，2:已使用）
	public int isused;
	public String name;
}
