/*
 * Shows the user's orders in a pull-to-refresh list, with radio groups for type, state, return and
 * check filters. initViews wires each group and the list to a listener class built with this
 * activity. onResume then queues a GET for the first page of orders, building the URL from the
 * user type, the uid and the three filter fields. The back label closes the screen, and tapping
 * the filter area clears the type group's check.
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
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.OrderAdapter;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

public class ActivityMyOrder extends Activity implements OnClickListener {

	List orders;
	OrderAdapter orderAdapter;
	LinearLayout filterLayout;
	RadioGroup filterGroup;
	RadioGroup stateGroup,returnGroup;
	RadioGroup checkGroup;
	RadioButton typeButton1, typeButton2, typeButton3;
	private RadioButton stateButton0, stateButton1, stateButton2,
			stateButton3,returnButton1,returnButton2;
	
	private RadioButton checkButton1, checkButton2, checkButton3,
			checkButton4;
	private ListView orderList;
	PullToRefreshListView refreshList;
	/**
	 * Filter values read on every onResume, starting as order id 0, status 0 and an empty keyword.
	 * They are package-private, so other classes in the package can change what the next load asks
	 * for.
	 */
	Object filterOrderId = 0;
	int filterStatus = 0;
	Object filterKeyword = "";
	/**
	 * Rows per page in each list request; onResume always asks for page 1.
	 */
	int pageSize = 10;
	EditText searchInput;

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.my_order);
		TextView backButton = (TextView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new OrderListRefreshListener(this));
		orderList = refreshList.getRefreshableView();
		orderAdapter = new OrderAdapter(this);
		orderList.setAdapter(orderAdapter);
		orderList.setOnItemClickListener(new OrderItemClickListener(this));
		filterGroup = (RadioGroup) findViewById(R.id.filter_group);
		filterGroup
				.setOnCheckedChangeListener(new OrderTypeCheckedListener(this));
		filterLayout = (LinearLayout) findViewById(R.id.filter_view);
		filterLayout.setOnClickListener(this);
		stateGroup = (RadioGroup) findViewById(R.id.order_state);
		stateGroup
				.setOnCheckedChangeListener(new OrderStateTabChangeListener(this));
        returnGroup = (RadioGroup) findViewById(R.id.order_return);
		returnGroup.setOnCheckedChangeListener(new ReturnTabChangeListener(this));
		checkGroup = (RadioGroup) findViewById(R.id.order_check);
		checkGroup
				.setOnCheckedChangeListener(new OrderFilterCheckedListener(this));
		typeButton1 = (RadioButton) findViewById(R.id.group01);
		typeButton2 = (RadioButton) findViewById(R.id.group02);
		typeButton3 = (RadioButton) findViewById(R.id.group03);
		stateButton0 = (RadioButton) findViewById(R.id.order_state0);
		stateButton1 = (RadioButton) findViewById(R.id.order_state01);
		stateButton2 = (RadioButton) findViewById(R.id.order_state02);
		stateButton3 = (RadioButton) findViewById(R.id.order_state03);
		returnButton1 =(RadioButton) findViewById(R.id.order_return01);
		returnButton2 =(RadioButton) findViewById(R.id.order_return02);
		checkButton1 = (RadioButton) findViewById(R.id.order_check01);
		checkButton2 = (RadioButton) findViewById(R.id.order_check02);
		checkButton3 = (RadioButton) findViewById(R.id.order_check03);
		checkButton4 = (RadioButton) findViewById(R.id.order_check04);
	}

	/**
	 * Queues a GET for the order list. The reply goes to OrderListResponseListener with the given
	 * type, and failures go to OrderListErrorListener. The method is package-private, so classes
	 * in the package can call it.
	 */
	final void loadOrders(String url, int type) {
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new OrderListResponseListener(this, type),
				new OrderListErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.filter_view:
			// clearCheck unchecks every button in filterGroup. It also fires
			// OrderTypeCheckedListener with checked id -1.
			filterGroup.clearCheck();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		initViews();
	}

	/**
	 * Orders are reloaded on every resume, so returning to this screen refreshes page 1 with the
	 * current filter values.
	 */
	@Override
	protected void onResume() {
		
		// The uid goes into a different argument depending on user type. For type 1 it is the
		// fourth argument with 0 third; for any other type it is third with 0 fourth. For example,
		// type 1 with uid 42 and pageSize 10 builds getOrderList(1, 10, 0, 42, 1, keyword, status,
		// id).
		if (App.getInstance().getUserType() == 1) {
			loadOrders(GetData.getOrderList(1, pageSize, 0, App.getInstance()
					.getLoginBean().uid, 1, filterKeyword, filterStatus,
					filterOrderId), 1);
		} else {
			loadOrders(GetData.getOrderList(1, pageSize,App.getInstance().getLoginBean().uid,  0,1,filterKeyword, filterStatus,
					filterOrderId), 1);
		}
		// super.onResume runs after the request is queued. The list fills only once the response
		// listener runs.
		super.onResume();
	}

}
