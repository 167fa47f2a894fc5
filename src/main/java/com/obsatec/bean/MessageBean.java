package com.obsatec.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageBean implements Serializable {

	/**
	 * 未读消息总条数
	 */
	public int unreadnum;
	/**
	 * 课程未读消息条数
	 */
	public int messagetype1unreadcount;// 课程未读消息条数
	/**
	 * 活动未读消息条数
	 */
	public int messagetype2unreadcount;// 活动未读消息条数
	/**
	 * 系统未读消息条数
	 */
	public int messagetype3unreadcount;// 系统未读消息条数
	/**
	 * 每页返回的最大条数
	 */
	public int pagesize;
	/**
	 * 当前页
	 */
	public int pageindex;
	/**
	 * 数据总数（当前类型）
	 */
	public int total;
	/**
	 * 会员ID
	 */
	public int memberid;

	/**
	 * Fields above hold counts and paging for the list; these hold one message. No
	 * serialVersionUID is declared.
	 */
	public String message;// 消息内容
	public int membermessageid;
	public boolean isread;
	public String createtime;// 创建时间
	public int messagetype;
}
