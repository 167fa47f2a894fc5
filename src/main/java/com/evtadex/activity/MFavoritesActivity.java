/*
 * Shows the user's favorites in a pull-to-refresh list with an edit checkbox, a select-all toggle
 * and a delete button, all acting through CollectAdapter. Loading is started through the refresh
 * listener, which can call the package-visible requestFavorites. Its StringRequest reports to
 * MFavoritesSuccessListener and MFavoritesErrorListener. This class opens no progress dialog.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.CollectAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

/**
 * 我的收藏
 */
public class MFavoritesActivity extends Activity implements View.OnClickListener {

	PullToRefreshListView refreshList;
	private ListView listView;
	List favoritesList;
	CollectAdapter adapter;
	int pageSize = 10;
	LinearLayout container;

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(R.string.myfavorites);
		TextView backBtn = (TextView) findViewById(R.id.back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		container = (LinearLayout) findViewById(R.id.cooect);
		CheckBox checkEdit = (CheckBox) findViewById(R.id.editor);
		checkEdit.setOnCheckedChangeListener(new MFavoritesCheckedListener(this));
		// Clicks on the editor checkbox reach onClick, which has no case for its id. Only the
		// checked-change listener acts on it.
		checkEdit.setOnClickListener(this);
		checkEdit.setVisibility(View.VISIBLE);
		TextView select_all = (TextView) findViewById(R.id.select_all);
		select_all.setOnClickListener(this);
		TextView delete = (TextView) findViewById(R.id.delte);
		delete.setOnClickListener(this);

		refreshList = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new MFavoritesRefreshListener(this));
		listView = refreshList.getRefreshableView();
		adapter = new CollectAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MFavoritesItemClickListener(this));
	}

	final void requestFavorites(String url) {
		SingleRequestQueue.getRequestQueue(MFavoritesActivity.this).add(new StringRequest(Request.Method.GET, url,
				new MFavoritesSuccessListener(this), new MFavoritesErrorListener(this), true));
	}

	/**
	 * Starts false, so the first tap on select_all selects every item and the next tap clears
	 * them. Only that button flips this flag.
	 */
	private boolean allSelected = false;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.select_all:
			if (!allSelected) {
				adapter.selectAll();
				allSelected = true;
			} else {
				adapter.deselectAll();
				allSelected = false;
			}
			break;
		case R.id.delte:
			adapter.deleteSelected();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_favorites_list);
		initViews();
		// favoritesList starts null, so the list is put into its refreshing state and the first
		// page is loaded through MFavoritesRefreshListener.
		if (favoritesList == null) {
			refreshList.setRefreshing();
		} else {
			// The page to resume from is the item count divided by pageSize plus one. For example,
			// 25 items give 25 / 10 + 1 = 3.
			adapter.setItems(favoritesList, adapter.getCount() / pageSize + 1);
		}
	}

}
