package com.obsatec.bean;

import java.io.Serializable;

/**
 * 课程相关 *
 */
public class TraincourseBean implements Serializable {

	/**
	 * orginalprice and marketprice are strings, so parse both before comparing or computing a
	 * discount.
	 */
	public int traincourseid;// 课程id
	public String coursetime;// 课程小时
	public String orginalprice;// 课程原价
	public String marketprice;// 课程优惠价
	public int coursehours;// 课程学习时间（单位天）
	public String coursedetail;// 课程详情描述
	public String coursename;// 课程名称
	public String suitablefor;// 课程适用人群描述
	public int companyinfo;// 所属机构id
	public int discount;
	public String imgurl;// 课程图片地址
}
