package com.obsatec.bean;

import java.io.Serializable;

/**
 * 订单可选优惠券
 */
public class OrderCouponBean implements Serializable {
	/**
	 * Fixed serialVersionUID keeps serialized coupons loadable; ccid is a string id while id is an
	 * int, and edriveusable and state are separate flags.
	 */
	private static final long serialVersionUID = 8356846506817120854L;

	/*
	 * 优惠券类型 1.计费优惠模式:填入新车费优惠券值，只有启用状态和当前时间在有效期范围内，未被使用的新车费优惠券
	 * 2.课时优惠模式:填入新课时，只有启用状态和当前时间在有效期范围内，未被使用的优惠券
	 * 3.系统优惠模式:自行设置，填入优惠券对应金额
	 * 4.平台优惠模式:自行设置，填入优惠券对应金额
	 */
	public int type;
	public String ccid; // 优惠券ID
	public String cityid;

	public String cityname;
	/*
	 * 已开始，当前时间在 开始至结束时间段内
	 */
	public String endtime;
	public String begintime;

	public String content;// 优惠券名称
	/*
	 * 是否可用 未使用，当前时间大于开始至结束时间段
	 */
	public boolean edriveusable;
	/*
	 * //优惠券使用类型（1:未使用，2:已使用）
	 */
	public int isused;
	/*
	 * 有效... 已结束 选不了
	 */
	public int state;
	public String msg;
	public String uselimit;
	public int coupontype;
	public int usenum;
	/**
	 * 优惠券金额
	 */
	public String money;
	/**
	 * 优惠券名称
	 */
	public String name;
	public int id;
}
