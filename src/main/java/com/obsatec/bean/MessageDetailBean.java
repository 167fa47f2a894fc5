/*
 * Public-field record: ints mtype, mid, fromid and strings addtime, title, message.
 */
package com.obsatec.bean;

public class MessageDetailBean {
	
	public int mtype;
	public int mid;
	public String addtime;
	public String title;
	public String message;
	public int fromid;
	
}
