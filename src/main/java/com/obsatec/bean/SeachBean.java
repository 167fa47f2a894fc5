/*
 * Serializable record of min/max pairs for int stars and double price, an int distance, and string
 * gearbox, coursename, dates and cartype.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class SeachBean implements Serializable{

	public String gearbox;// ☆变速箱☆
	public String coursename;
	public String begindate;//空闲时间开始时间
	public String enddate;//空闲时间结束时间
	public int minstars;
	public int maxstars;
	public double minprice;
	public double maxprice;
	public int distance;//远近
	public String cartype;//车型
}
