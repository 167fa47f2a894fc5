/*
 * Pages OldArticleBean entries into a list of integral_item rows. addArticles replaces the list on
 * page 1, appends for any other page number, then notifies the view. Each row shows only the
 * article's name, in the view held as addTimeView.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.OldArticleBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class OldArticleAdapter extends BaseAdapter {

	private Context context;
	private List articles;

	/**
	 * Starts with an empty list, so getCount is 0 until addArticles runs.
	 */
	public OldArticleAdapter(Activity context) {
		this.context = context;
		articles = new ArrayList();
	}

	public OldArticleBean getOldArticle(int position) {
		return (OldArticleBean)articles.get(position);
	}

	/**
	 * Example: calls with pages 1, 2 and 3 build one growing list, and calling page 1 again starts
	 * it over.
	 */
	public void addArticles(List articles, int pageNum) {
		if (pageNum  == 1) {
			this.articles.clear();
		}
		this.articles.addAll(articles);
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return getOldArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OldArticleViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.integral_item, null);
			holder = new OldArticleViewHolder(this);
			holder.addTimeView = (TextView) convertView.findViewById(R.id.addtime);
			holder.sourceView = (TextView) convertView.findViewById(R.id.source);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score);
			convertView.setTag(holder);
		} else {
			holder = (OldArticleViewHolder) convertView.getTag();
		}
		holder.addTimeView.setText(getOldArticle(position).name);
		return convertView;
	}
}
