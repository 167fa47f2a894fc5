/*
 * Four strings plus double lat and lon coordinates, no logic.
 */
package com.obsatec.bean;

public class FieldsBean {
	
	public String name;
	public String bewrite;
	public String pics;
	public String address;
	public double lat;
	public double lon;
}
