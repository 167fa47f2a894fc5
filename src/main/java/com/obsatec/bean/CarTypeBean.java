/*
 * Serializable pair of a display name and an int code.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class CarTypeBean implements Serializable {
	public String name;
	public int code;
}
