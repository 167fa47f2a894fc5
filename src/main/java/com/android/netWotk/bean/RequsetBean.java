/*
 * Common request fields: the device id and version code are copied from the app singleton when an
 * instance is created.
 */
package com.android.netWotk.bean;

import com.quarivia.tool.App;


public class RequsetBean {
	public String UniqueId = App.getInstance().uniqueId;
	public String AppVersion = App.getInstance().getVersionCode()+"";
	public String Sign ;
	public String Method;

}
