/*
 * Serializable public-field record: version, versionname and urltype are ints, while isupdate and
 * the other fields are strings.
 */
package com.obsatec.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int version;
	public int versionname;
	public String mame;
	public String bewrite;
	public String remark;
	public String url;
	public String Updatetime;
	public String isupdate;
	public String filepath;
	public int urltype;

}
