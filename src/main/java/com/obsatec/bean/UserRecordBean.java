/*
 * Public-field record: money kept as a String, flag as an int.
 */
package com.obsatec.bean;

public class UserRecordBean {
	public int id;
	public String source;       
	public String money;         
	public String addtime;    
	public String mote; 
	
	public int flag;	//状态（0：失败，1：成功）
}
