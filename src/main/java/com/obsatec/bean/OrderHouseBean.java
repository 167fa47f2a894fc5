/*
 * Three strings; durationlist and hourpricelist are kept as text, not parsed lists.
 */
package com.obsatec.bean;

public class OrderHouseBean {
	
	public String dates;
	public String durationlist;
	public String hourpricelist;
	
}
