/*
 * Feeds a caller-supplied list of ActicleBean items to a list view, showing each item's name in
 * the one TextView of an article_class_list_item row. Recycled rows keep their TextViewHolder in
 * the view tag, so the lookup by id runs only when a row is first inflated.
 */
package com.obsatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.ActicleBean;
import com.star.edriver.R;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {

	private List articles2;
	private LayoutInflater inflater;
	private Context articles;

	public ArticleAdapter(Context articles, List articles2) {
		this.articles = articles;
		this.articles2 = articles2;
		inflater = LayoutInflater.from(articles);
	}

	public ActicleBean getArticle(int position) {
		// Every element of the list must be an ActicleBean, or this cast throws
		// ClassCastException.
		return (ActicleBean) articles2.get(position);
	}

	@Override
	public int getCount() {
		return articles2.size();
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
		TextViewHolder textViewHolder = new TextViewHolder(this);
		if (convertView == null) {
			// A null convertView means there is no row to reuse, so a fresh one is inflated and
			// its holder is stored as the tag.
			convertView = inflater.inflate(R.layout.article_class_list_item, null);
			textViewHolder.textView = (TextView) convertView.findViewById(R.id.article_text);
			convertView.setTag(textViewHolder);
		} else {
			textViewHolder = (TextViewHolder) convertView.getTag();
		}
		textViewHolder.textView.setText(getArticle(position).name);
		return convertView;
	}
}
