/*
 * Wraps a single orderno string, null until set.
 */
package com.obsatec.bean;

public class OrderIdBean {
	public String orderno;// 订单ID
}
