/*
 * Three string fields, articlecontent, msg and title, with no logic.
 */
package com.obsatec.bean;

public class PreminumBean {
	
	public String articlecontent;
	public String msg;
	public String title;
}
