/*
 * Mutable public-field record: userid and integral as ints, funds and frostfunds as floats.
 */
package com.obsatec.bean;

public class AccountBean {
	public int userid;
	public float funds;
	public float frostfunds;
	public int integral;
	
}
