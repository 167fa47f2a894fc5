/*
 * Serializable pair of strings, payname and paycode.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class PayModeBean implements Serializable {

	public String payname;
	public String paycode;

}
