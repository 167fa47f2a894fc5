/*
 * Public-field record with traincourseid and stars as ints and five string fields.
 */
package com.obsatec.bean;

public class AppraiseBean {
	
	public int traincourseid;
	public String coursename;
	public String contents;
	public int stars;
	public String commenttime;
	public String reply;
	public String membername;
}
