/*
 * Login request body that adds user name, password and a coach flag to the shared request fields.
 */
package com.android.netWotk.bean;

public class UserLoginBean  extends RequsetBean{
	public String UserName;
	public String Password;
	public int IsCoach;
}
