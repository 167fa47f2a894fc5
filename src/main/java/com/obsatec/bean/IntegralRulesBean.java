package com.obsatec.bean;

/**
 * Every reward value is a string and is never parsed here.
 */
public class IntegralRulesBean {
	public String commentrevert;//Comment
	public String surveyRevert;//Survey
	public String registerrevert;//Register
	public String rechargeRevert;//Recharge
	public String fristloginRevert;//First login
	public String shareorderRevert;//Share order
	public String recommendRevert;//Recommend
}
