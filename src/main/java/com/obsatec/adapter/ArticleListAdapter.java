package com.obsatec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.ArticleBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists article titles, one text row each (the article_class_list_item layout).
 */
public class ArticleListAdapter extends BaseAdapter {

	private Activity context;
	private List articles;

	public ArticleListAdapter(Activity context) {
		this.context = context;
		articles = new ArrayList();
	}

	public ArticleBean getArticle(int position) {
		return (ArticleBean) articles.get(position);
	}

	/**
	 * Keeps the caller's list by reference; the caller calls notifyDataSetChanged.
	 */
	public void setItems(List articles) {
		this.articles = articles;
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.article_class_list_item, null);
			holder = new TitleViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.article_text);
			convertView.setTag(holder);
		} else {
			holder = (TitleViewHolder) convertView.getTag();
		}
		holder.titleView.setText(getArticle(position).title);
		return convertView;
	}
}
