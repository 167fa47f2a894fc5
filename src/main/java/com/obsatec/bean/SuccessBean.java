/*
 * Public-field record: two int ids and three strings.
 */
package com.obsatec.bean;

public class SuccessBean {
	
	public int successfulcasesid;
	public int trainerinfoid;
	public String studentname;
	public String trainingcourse;
	public String growthexperience;
}
