/*
 * Public-field record: areaid, headid and goodsnum ints with name and abc strings.
 */
package com.obsatec.bean;

public class AreaBean {
	public int areaid;
	public String name;
	public String abc;
	public int headid;
	public int goodsnum;
}
