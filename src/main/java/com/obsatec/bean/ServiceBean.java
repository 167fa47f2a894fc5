/*
 * Three string fields, servicetel, QQservice and CompanyEmail, null until set.
 */
package com.obsatec.bean;

public class ServiceBean {
	
	public String servicetel;
	public String QQservice;
	public String CompanyEmail;
	
}
