/*
 * Serializable public-field record: numeric fields such as hourprice, lon, lat and the counts sit
 * beside string fields, plus a check flag.
 */
package com.obsatec.bean;

import java.io.Serializable;

/**
 * 教练详情
 */
public class CoachDeailBean implements Serializable {
	public int trainerinfoid;
	public double hourprice;
	public int trainerage;
	public int trainerattrid;
	public String trainerlevel;
	/**
	 * language and languageid are both strings, so any id list here is kept as text, not parsed.
	 */
	public String language;
	public String languageid;
	public String driveregdate;
	public String trainregdate;
	public boolean check;
	public String servicearea;
	public String serviceareaid;
	public int drivingyears;
	public String traintype;
	public String gradesno;
	public String trainno;
	public String onduty;// 是否在职
	public String companyinfo;
	public int commentcount;
	public double lon;
	public double lat;
	public int trainercount;
	public int commentsum;
	
	public String characteristics;//特色
	public String negativefeedback;//反馈
	
	public String praise;
	public String selfevaluating;
	public String successfulcases;
	
}
