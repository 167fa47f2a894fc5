/*
 * Holds a verification flag, a data string, an int total and an error string.
 */
package com.obsatec.bean;

public class MsgBean {
	public boolean verification;
	public String data;
	public int total;
	public String error;
}
