package com.obsatec.bean;

/**
 * 变速箱 *
 */
public class GearBoxBean {
	/**
	 * Fields only; an unset gearboxid stays 0.
	 */
	public String gearboxname;// 变速箱名称
	public int gearboxid;// 变速箱ID
}
