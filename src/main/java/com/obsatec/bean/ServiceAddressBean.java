/*
 * Serializable record with the same fields as AddressBean; the two types are distinct and not
 * interchangeable in code or in serialized form.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class ServiceAddressBean implements Serializable {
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
