/*
 * Public-field record: int ids and string companyname, begindate, enddate and experience.
 */
package com.obsatec.bean;

public class ExperienceBean {
	
	public int  trainerinfoid;
	public String  companyname;
	public String  begindate;
	public String enddate;
	public int experienceid;
	public String experience;
	
}
