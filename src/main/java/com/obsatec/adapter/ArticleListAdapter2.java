/*
 * Feeds a swipeable list of ArticleListBean entries, each showing a title, an add time and an HTML
 * message body in a WebView. Pages arrive through addArticles, where page 1 replaces the list and
 * other pages append; removeArticle drops one entry. getView binds each row and wires its second
 * action button to an ArticleDeleteListener, which reaches back through the shared swipeListView
 * field.
 */
package com.obsatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatec.bean.ArticleListBean;
import com.quarivia.swipeview.SwipeListView;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter2 extends BaseAdapter {

	private ArrayList items;
	Context context;
	/**
	 * Package-visible so that ArticleDeleteListener can close and dismiss rows through it.
	 */
	SwipeListView swipeListView;

	public ArticleListAdapter2(Context context, SwipeListView swipeListView) {
		this.context = context;
		this.swipeListView = swipeListView;
		items = new ArrayList();
	}
	
	public ArticleListBean getArticle(int position) {
		return (ArticleListBean)items.get(position);
	}

	/**
	 * Any pageNum other than 1 appends. Example: pages 1, 2 and then 1 again leave only the items
	 * of the last page 1.
	 */
	public void addArticles(List articles, int pageNum) {
		if (pageNum  == 1) {
			this.items.clear();
		}
		items.addAll(articles);
		notifyDataSetChanged();
	}
	
	/**
	 * Later indices shift down by one; listeners bound to later rows keep their old positions
	 * until getView rebinds them after the change notice.
	 */
	public void removeArticle(int position) {
		items.remove(position);
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView ( int position, View convertView, ViewGroup parent )  {
		ArticleViewHolder holder = null;
		if (convertView == null) {
			holder = new ArticleViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.article_item, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.timeView = (TextView)convertView.findViewById(R.id.timer);
			holder.webView = (WebView)convertView.findViewById(R.id.web);
			holder.actionButton3 = (Button)convertView.findViewById(R.id.example_row_b_action_3);
			holder.actionButton2 = (Button)convertView.findViewById(R.id.example_row_b_action_2);
			holder.frontLayout = (LinearLayout)convertView.findViewById(R.id.front);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder)convertView.getTag();
		}
		// A new listener is set on each bind because a recycled row would otherwise keep the
		// position of the row it showed before.
		holder.actionButton2.setOnClickListener(new ArticleDeleteListener(this, position));
		holder.titleView.setText(getArticle(position).title);
		holder.timeView.setText(getArticle(position).addtime);
		// Colour 0 is fully transparent, so the row background shows behind the page.
		holder.webView.setBackgroundColor(0);
		holder.webView.setWebViewClient(new ArticleWebViewClient(this));
		holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The message is rendered as UTF-8 HTML, with no base URL and no history URL.
		holder.webView.loadDataWithBaseURL(null, getArticle(position).message, "text/html", "utf-8", null);
		return convertView;
	}
	

}
