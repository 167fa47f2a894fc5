/*
 * Public-field record: name plus four int fields, classid, headid, taxis and level.
 */
package com.obsatec.bean;

public class ActicleBean {
	public int classid;
	public int headid;
	public String name;
	public int taxis;
	public int level;
}
