/*
 * Same fields as ArticleTitleBean plus a content string, all public with no logic.
 */
package com.obsatec.bean;

public class OldArticleBean {
	
	public int aid;
	public String addtime;
	public String name;
	public String notes;
	/*1:点击跳转到自定义链接（targluurl），0:点击后跳转到文章内容页（targluurl）*/
	public int istarget;
	/*   跳转网页   */
	public String targeturl;
	/*    英文备注 */
	public String urlalisa;
	public String content;
}
