/*
 * Public-field record: ints mid, isread, fromid, mtype and strings addtime, title, message.
 */
package com.obsatec.bean;

public class ArticleListBean {
	
	public int mid;
	public String addtime;
	public String title;
	public String message;
	public int isread;
	public int fromid;
	public int mtype;
}
