/*
 * Same shape as CoachSched except that trainerinfoid replaces trainerinfo, and it is not
 * Serializable.
 */
package com.obsatec.bean;

public class SchedulingBean {
	public int trainerscheduleid;
	public String dates;
	public String duration;
	public int trainerinfoid;

	/**
	 * 1:预约，0：没有预约
	 */
	public int scheduled;
	public double instantprice;// instantprice
	public double dateprice;// dateprice
	public int hours; // 表示是否是 整天

}
