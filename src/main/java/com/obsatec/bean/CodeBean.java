/*
 * Three string fields, state, msg and code, all null until assigned.
 */
package com.obsatec.bean;

public class CodeBean {
	
	public String state;
	public String msg;
	public String code;
	
}
