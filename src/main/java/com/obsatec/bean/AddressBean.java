/*
 * Serializable public-field record pairing ids with names (provinceid/province, cityid/city,
 * countyid/county, storeid/store) plus contact strings.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
	/**
	 * Changing this value makes already serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	public int aid;
	public int uid;
	public String realname;
	public String idcard;
	public String mobilephone;
	public String phone;
	public int storeid;
	public String store;
	public int provinceid;
	public String province;
	public int cityid;
	public String city;
	public int countyid;
	public String county;
	public String address;
}
