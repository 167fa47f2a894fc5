/*
 * Opens ArticleDetailActivity for a tapped article title, passing the activity's category and the
 * article's title as extras.
 */
package com.evtadex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsatec.bean.ArticleBean;
import com.quarivia.tool.ClickThrottle;

class ArticleTitleItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleTitleListActivity activity;

    ArticleTitleItemClickListener(ArticleTitleListActivity listactivity) {
        this.activity = listactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
        // ClickThrottle drops taps that follow each other too quickly, so one burst of taps starts
        // only one detail screen.
        if (!ClickThrottle.isRapidRepeat()) {
            Intent intent = new Intent(activity, ArticleDetailActivity.class);
            intent.putExtra("category", activity.category);
            // List positions are one ahead of the articles list: a tap at position 3 reads
            // articles index 2.
            ArticleBean article = (ArticleBean) activity.articles.get(position - 1);
            intent.putExtra("title", article.title);
            activity.startActivity(intent);
        }
    }
}
