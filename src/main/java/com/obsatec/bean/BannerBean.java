package com.obsatec.bean;

/**
 * Fields only; unset strings stay null, so check before loading images.
 */
public class BannerBean {
	public int bannersid;// 轮播ID
	public String fileaddr;// 图片地址
	public String bannerlink;// 链接地址
	public String remark;// 备注（描述）
}
