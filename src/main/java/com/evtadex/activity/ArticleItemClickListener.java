package com.evtadex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsatec.bean.OldArticleBean;

/**
 * 文章列表项点击监听事件处理
 */
class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityHelp activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the tapped article, passing its class (2, the help list's)
        // and its name as the "category" and "title" extras.
        Intent detailIntent = new Intent(activity,
                ArticleDetailActivity.class);
        // The cast assumes every list item is an OldArticleBean.
        OldArticleBean article = (OldArticleBean) parent
                .getItemAtPosition(position);
        detailIntent.putExtra("category", 2);
        detailIntent.putExtra("title", article.name);
        activity.startActivity(detailIntent);
	}
	
	ArticleItemClickListener(ActivityHelp activity) {
	    this.activity = activity;
	}
}
