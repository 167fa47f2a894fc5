/*
 * Serializable trio of strings: date, duration and orderno.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class CoachHourOrder implements Serializable {

	public String date;
	public String duration;
	public String orderno;// 课时订单ID
}
