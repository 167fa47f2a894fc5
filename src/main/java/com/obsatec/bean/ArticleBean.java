/*
 * Two string fields, title and articlecontent, both null until assigned.
 */
package com.obsatec.bean;

public class ArticleBean {
	
	public String title;
	public String articlecontent;
	
}
