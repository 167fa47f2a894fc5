/*
 * Public-field record; score is kept as a String, flag as an int.
 */
package com.obsatec.bean;

public class IntegralBean {
	public int id;
	public String source;
	public String score;
	public String addtime;
	public String note;
	public int flag;	//状态（0：失败，1：成功）
}
