package com.obsatec.bean;

/**
 * Prices are doubles and duration stays a string.
 */
public class SetSchedulingBean {
	
	public int trainerscheduleid;
	public double instantprice;// instantprice
	public double dateprice;// dateprice
	public String duration;
	public int scheduled;//  scheduled: 0/1  0：不上课（可以提高课绑） 1：可以上课
}
