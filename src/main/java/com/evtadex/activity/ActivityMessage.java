/*
 * Lists the user's messages under three tabs and marks them read. onCreate builds the views,
 * highlights the first tab and queues two GETs on the shared queue, both keyed by the logged-in
 * uid: the type 1 message page and the unread count. A tab click changes messageType, the empty
 * hint and the header, then reloads. An item click marks one message read and opens MessageDetail.
 * Each request hands its result to a listener class built with this activity.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.MessageAdapter;
import com.obsatec.bean.MessageBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

public class ActivityMessage extends Activity implements OnClickListener,
		OnItemClickListener {

	private ListView listView;
	MessageAdapter adapter;
	ImageView dotFirst, dotSecond, dotThird;
	PullToRefreshListView refreshListView;
	/**
	 * Paging and type sent with every list request: pageSize rows per page, pageIndex starting at
	 * 1, and messageType 1, 2 or 3 to match the three tabs. Tab clicks change only messageType, so
	 * a reload reuses whatever pageIndex holds.
	 */
	int pageSize = 10, pageIndex = 1, messageType = 1;
	List messages;
	private TextView backButton;
	private RelativeLayout tabFirst;
	private RelativeLayout tabSecond;
	private RelativeLayout tabThird ;
	private LinearLayout emptyLayout;
	private Button msgBackButton;
	private CheckBox readAllBox; // 标注当前是否处于已选中状态
	private int selectedMessageId;
	private boolean markedRead;
	private TextView headerText;
	private TextView emptyHint;
	
	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Mode.BOTH allows refreshing from both the top and the bottom of the list, and
		// MessagePullListener handles both gestures.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new MessagePullListener(this));
		listView = refreshListView.getRefreshableView();
		adapter = new MessageAdapter(this);
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.no_msg));
		listView.setOnItemClickListener(this);// 监听标记为已读事件
		
		tabFirst = (RelativeLayout) findViewById(R.id.msg1btn);
		tabSecond = (RelativeLayout) findViewById(R.id.msg2btn);
		tabThird = (RelativeLayout) findViewById(R.id.msg3btn);
		emptyLayout = (LinearLayout) findViewById(R.id.no_msg);
		msgBackButton = (Button) findViewById(R.id.msg_back);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		msgBackButton.setOnClickListener(this);
		
		readAllBox = (CheckBox) findViewById(R.id.read_all);
		readAllBox.setOnClickListener(this);
		headerText = (TextView)findViewById(R.id.msgs);
		emptyHint = (TextView) findViewById(R.id.msghint);
		dotFirst = (ImageView)findViewById(R.id.point1);
		dotSecond = (ImageView)findViewById(R.id.point2);
		dotThird = (ImageView)findViewById(R.id.point3);
	}
	
	/**
	 * Queues a GET to the given mark-read URL. The reply goes to MessageRefreshResponseListener
	 * with the given type, and failures go to MessageRefreshErrorListener.
	 */
	private void markMessageRead(String url,int type){
		StringRequest request = new StringRequest(Request.Method.GET, url, new MessageRefreshResponseListener(this,type),
				new MessageRefreshErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	/**
	 * Follows the same request pattern aimed at the unread-count URL. Its listeners receive only
	 * this activity.
	 */
	final void loadUnreadCount(String url, int type) {
		StringRequest request = new StringRequest(Request.Method.GET, url, new MessageUnreadResponseListener(this),
				new MessageUnreadErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	public void loadMessages(String url, int type) {
		StringRequest request = new StringRequest(Request.Method.GET, url, new MessageListResponseListener(this,type),
				new MessageListErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
			
		// This branch acts only when the click leaves the box checked, so unchecking sends
		// nothing. Here setMessageMember gets the uid with message id 0, while onItemClick uses
		// the opposite pairing: uid 0 with a single message id.
		case R.id.read_all:
			if (readAllBox.isChecked()) {
				String url = GetData.setMessageMember(App.getInstance()
						.getLoginBean().uid, 0);
				markMessageRead(url,1);
			}
			break;
			
		// Each tab case follows the same steps. It sets messageType, swaps the empty hint and
		// header text, and reloads with the current pageIndex. It then gives only the chosen tab
		// its check background and the other two their unchecked ones.
		case R.id.msg1btn:
			messageType = 1;
			emptyHint.setText("您目前还没有订单消息哦!");
			headerText.setText("订单服务为您提供便捷的订单管理");
			loadMessages(GetData.getNumberMessage(App.getInstance()
					.getLoginBean().uid, messageType, pageIndex, pageSize), 1);
			
			tabFirst.setBackgroundResource(R.drawable.left_radio_check);
			tabSecond.setBackgroundResource(R.drawable.mid_radio_no);
			tabThird.setBackgroundResource(R.drawable.right_radio_no);
			
			break;
			
		case R.id.msg2btn:
			messageType = 2;
			emptyHint.setText("您目前还没有系统消息哦!");
			headerText.setText("系统服务为您提供便捷的系统管理");
			loadMessages(GetData.getNumberMessage(App.getInstance()
					.getLoginBean().uid, messageType, pageIndex, pageSize), 1);
			
			tabFirst.setBackgroundResource(R.drawable.left_radio_no);
			tabSecond.setBackgroundResource(R.drawable.mid_radio_check);
			tabThird.setBackgroundResource(R.drawable.right_radio_no);
			
			break;
			
		case R.id.msg3btn:
			messageType = 3;
			emptyHint.setText("您目前还没有活动消息哦!");
			headerText.setText("活动服务为您提供便捷的活动管理");
			loadMessages(GetData.getNumberMessage(App.getInstance()
					.getLoginBean().uid, messageType, pageIndex, pageSize), 1);
			
			tabFirst.setBackgroundResource(R.drawable.left_radio_no);
			tabSecond.setBackgroundResource(R.drawable.mid_radio_no);
			tabThird.setBackgroundResource(R.drawable.right_radio_check);
			
			break;
			
		case R.id.msg_back:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initViews must run before the lines below, because it assigns the tab fields they set
		// backgrounds on.
		setContentView(R.layout.fragment_message);
		initViews();
		tabFirst.setBackgroundResource(R.drawable.left_radio_check);
		tabSecond.setBackgroundResource(R.drawable.mid_radio_no);
		tabThird.setBackgroundResource(R.drawable.right_radio_no);
		loadMessages(GetData.getNumberMessage(
				App.getInstance().getLoginBean().uid, messageType, pageIndex,
				pageSize), 1);
		// onResume also requests the count, so on first start the unread count is fetched twice:
		// here and again right after in onResume.
		loadUnreadCount(GetData.setMessageUnreadnum(App.getInstance()
				.getLoginBean().uid), 1); // 登陆状态载入未读消息

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The adapter is read at position - 1, while the id and read flag come from
		// parent.getItemAtPosition(position). With one header row above the items, position 1
		// reads adapter index 0 in both cases.
		MessageBean bean = adapter.getMessage(position - 1);
		selectedMessageId = ((MessageBean) parent.getItemAtPosition(position)).membermessageid;
		markedRead = ((MessageBean) parent.getItemAtPosition(position)).isread;
		markedRead = true; // 标记为true状态改为已读
		// uid 0 paired with the message id targets only this message. The detail screen opens
		// right after the request is queued, without waiting for the reply.
		String url = GetData.setMessageMember(0, selectedMessageId);
		markMessageRead(url,1);
		Intent intent = new Intent(this, MessageDetail.class);
		intent.putExtra("bean", bean);
		startActivity(intent);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws rows from the data the adapter already holds and then reloads the unread count,
		// so coming back from MessageDetail refreshes both.
		adapter.notifyDataSetChanged(); // 刷新list列表数据
		loadUnreadCount(GetData.setMessageUnreadnum(App.getInstance()
				.getLoginBean().uid), 1);
	}

}
