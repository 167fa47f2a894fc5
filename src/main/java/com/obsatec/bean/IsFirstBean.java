/*
 * Wraps one boolean, isfirstorder, which stays false unless set.
 */
package com.obsatec.bean;

public class IsFirstBean {

	/**
	 * 0: false
	 */
	public boolean isfirstorder;//是否首次
}
