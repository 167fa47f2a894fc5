/*
 * Public-field record with aid and state ints and eight string fields, no logic.
 */
package com.obsatec.bean;

public class FeekBackBean {
	public int aid;
	public int state;
	public String realname;
	public String telphone;
	public String message;
	public String hour;
	public String email;
	public String adminremark;
	public String title;
	public String admintime;
	
}
