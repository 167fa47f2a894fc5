package com.obsatec.bean;

/**
 * An order of 100 refunds 90 on cancel; a course of 100 pays the coach 70.
 */
public class SysotemBean {
	
	public String set_activitydes;
	//set_cancel":0.9   取消订单时，返回的比例  （0.9 10%的违约金）
	public double set_cancel;//*
	//set_percentage":0.3   教练课程价格百分比分成（0.3 取70%，扣除30%）
	public double set_percentage;//*
	//1:使用 自己服务端 gps,0：使用高德
	public int set_lonlat;
	public double set_immediately;
	public boolean set_hasactivity;
}
