/*
 * Shows the logged-in coach's list of entries in a pull-to-refresh list. initViews sets up pulling
 * in both directions, the OrderAdapter and three radio groups, giving each listener class this
 * activity. Each onResume builds a URL with GetData.getSettleaccounts from the login uid and the
 * current filterStatus, filterValue and pageIndex. loadOrders then sends a GET request whose
 * response goes to OrderListListener together with a refresh mode. The filter and page fields are
 * package-visible rather than private, and they start at status 0, an empty value and page 0.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.OrderAdapter;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

public class CoachListActivity extends Activity implements OnClickListener {
	PullToRefreshListView refreshList;
	private ListView listView;
	OrderAdapter adapter;
	List dataList;
	RadioGroup filterGroup;
	RadioGroup orderReturnGroup;
	RadioGroup orderCheckGroup;
	RadioButton group02;
	RadioButton group03;
	LinearLayout filterView;// 筛选条件
	private RadioButton orderReturn01;
	EditText searchEdit;

	/**
	 * Together with filterValue and pageIndex, this is passed into the URL each time onResume
	 * runs.
	 */
	int filterStatus = 0;
	Object filterValue = "";
	int pageIndex = 0;

	private void initViews() {
		// 标题
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.sett);
		// 返回
		TextView backTv = (TextView) findViewById(R.id.back);
		backTv.setOnClickListener(this);
		backTv.setVisibility(View.VISIBLE);

		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Mode.BOTH enables both the pull-down and the pull-up gesture, and both are reported to
		// RefreshListener.
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new RefreshListener(this));
		// The wrapper hosts an inner ListView, and the adapter must be set on that inner view.
		listView = refreshList.getRefreshableView();
		adapter = new OrderAdapter(this);
		listView.setAdapter(adapter);
		// 筛选条件
		filterGroup = (RadioGroup) findViewById(R.id.filter_group);
		filterGroup.setOnCheckedChangeListener(new CoachListFilterListener(
				this));
		filterView = (LinearLayout) findViewById(R.id.filter_view);
		// onClick only handles back, so a click on filterView falls into the default branch and
		// does nothing.
		filterView.setOnClickListener(this);

		orderReturnGroup = (RadioGroup) findViewById(R.id.order_return);
		orderReturnGroup.setOnCheckedChangeListener(new ReturnCheckListener(
				this));

		orderCheckGroup = (RadioGroup) findViewById(R.id.order_check);
		orderCheckGroup.setOnCheckedChangeListener(new OrderCheckListener(this));
		group03 = (RadioButton) findViewById(R.id.group03);
		group02 = (RadioButton) findViewById(R.id.group02);
		orderReturn01 = (RadioButton) findViewById(R.id.order_return01);
	}

	/**
	 * refreshMode is handed to OrderListListener unchanged; onResume passes 1. Any error goes to
	 * OrderListErrorListener2.
	 */
	final void loadOrders(final String url, int refreshMode) {
		RequestQueue queue = SingleRequestQueue.getRequestQueue(this);
		// 显示订单
		StringRequest requset = new StringRequest(Request.Method.GET, url,
				new OrderListListener(this, refreshMode),
				new OrderListErrorListener2(this), true);
		queue.add(requset);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_myorder);
		initViews();
	}

	@Override
	protected void onResume() {
		// This runs on every resume, including the first one after onCreate and each return from
		// another screen, so the list reloads with whatever filter and page values are current.
		final String orderUrl = GetData.getSettleaccounts(App.getInstance()
				.getLoginBean().uid, filterStatus, filterValue, pageIndex);
		loadOrders(orderUrl, 1);
		super.onResume();
	}
}
