package com.obsatec.bean;

/**
 * invitecode starts as "", so it is not null unless reassigned.
 */
public class InvitecodesBean {

	/**
	 * 此邀请码类型 为id  注册邀请码类型
	 */
	public String invitecode="";//邀请码
}
