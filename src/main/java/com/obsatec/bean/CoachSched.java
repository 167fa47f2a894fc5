/*
 * Serializable public-field record with int ids and flags (scheduled, hours) and two double
 * prices, instantprice and dateprice.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class CoachSched implements Serializable {
	public int trainerscheduleid;
	public String dates;
	public String duration;
	public int trainerinfo;
	public int scheduled;

	public double instantprice;// 立即价格 instantprice
	public double dateprice;// 约定价格 dateprice
	public int hours; // 是否整天
}
