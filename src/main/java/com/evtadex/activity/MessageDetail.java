/*
 * Shows one system message, its text and creation time, taken from a MessageBean passed as the
 * Serializable "bean" extra.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.obsatec.bean.MessageBean;
import com.star.edriver.R;

/**
 * 系统消息详情页
 */
public class MessageDetail extends Activity implements OnClickListener {
	private TextView backButton;
	private Intent intent;
	private MessageBean message;
	private TextView titleView, dateView;

	private void initViews() {
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.m_title);
		titleView.setText(message.message);
		dateView = (TextView) findViewById(R.id.m_date);
		dateView.setText(message.createtime);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail);
		intent = getIntent();
		// The bean must be read before initViews, which dereferences it. A missing extra leaves it
		// null, and initViews then throws.
		message = (MessageBean) intent.getSerializableExtra("bean");
		initViews();
	}
}
