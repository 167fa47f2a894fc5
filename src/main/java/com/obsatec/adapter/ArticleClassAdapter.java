/*
 * Backs a list view with ArticleTitleBean items and shows each item's name in an inflated row. The
 * adapter stores the caller's list itself, not a copy, so any change the caller makes to that list
 * is what getCount and getView read.
 */
package com.obsatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.ArticleTitleBean;
import com.star.edriver.R;

import java.util.List;

public class ArticleClassAdapter extends BaseAdapter {
	private List items;
	private Context context;
	private LayoutInflater inflater;


	public ArticleClassAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public ArticleTitleBean getArticle(int position) {
		return (ArticleTitleBean)items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id names a slot in the list and not a particular
		// article.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is built on every call but kept only when a row is inflated; a recycled row
		// swaps it for the holder in its tag, whose titleView was looked up when that row was
		// created.
		ArticleClassViewHolder holder = new ArticleClassViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_class_list_item, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.article_text);
			convertView.setTag(holder);
		} else {
			holder = (ArticleClassViewHolder)convertView.getTag();
		}
		holder.titleView.setText(getArticle(position).name);
		return convertView;
	}
}
