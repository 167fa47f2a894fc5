/*
 * Serializable public-field record with a static copy helper that builds a fresh instance from
 * another.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
	public int areaid;
	public String name;
	public String abc;
	public int num;
	/**城市id*/
	public int cityid;
	
	/**
	 * Carries over cityid, num, name and abc only; a null argument throws NullPointerException.
	 */
	public static CityBean copy(CityBean cityBean){
		CityBean cb=new CityBean();
		cb.cityid=cityBean.cityid;
		cb.num=cityBean.num;
		cb.name=cityBean.name;
		cb.abc=cityBean.abc;
		return cb;
	}
}
