/*
 * Serializable public-field record keyed by uaid and uid, pairing region ids with names and adding
 * postalcode, a default01 flag and isdrving.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class AddressListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int uaid;
	public int uid;
	public String receivename;
	public int provinceid;
	public String province;
	public int cityid;
	public String city;
	public int countyid;
	public String county;
	public String address;
	public String postalcode;
	public String mobilephone;
	public String phone;
	public boolean default01;
	/*0：关闭1：打开  否开启美驾服务*/
	public int isdrving;
}
