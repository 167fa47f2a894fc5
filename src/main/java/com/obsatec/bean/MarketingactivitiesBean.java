/*
 * Public-field record: amount is a double and peoples an int, while integral, cities, coupons,
 * isuse and the times are strings.
 */
package com.obsatec.bean;

public class MarketingactivitiesBean {
	
	public int activitiesid;
	public double amount;
	public int peoples;
	public String begintime;
	public String endtime;
	public String integral;
	public String cities;
	public String citiesname;
	public String coupons;
	public String isuse;
	public String sharetitle;
	public String shareimg;
	public String sharecontent;
	
}
