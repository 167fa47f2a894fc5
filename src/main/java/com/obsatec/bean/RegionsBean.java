/*
 * Same fields as AreaBean minus goodsnum: areaid, name, abc, headid.
 */
package com.obsatec.bean;

public class RegionsBean {
	public int areaid;
	public String name;
	public String abc;
	public int headid;
}
