/*
 * Shows a share screen whose back control closes the activity and whose six channel controls each
 * open a ShareDialog. onCreate reads the share type from the launching intent, then initViews
 * wires every control to this activity as its click listener. onClick passes the clicked view's
 * id, that type, and the intent's url, img, name, more and mobile extras to a new dialog.
 */
package com.quarivia.tool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.star.edriver.R;

public class ActivityShare extends Activity implements View.OnClickListener {

	/**
	 * Share type from the "type" intent extra, or 3 when the extra is absent; it is read once in
	 * onCreate and passed unchanged to every dialog.
	 */
	private int shareType;

	@Override
	public void onClick(View v) {
		// Only controls wired in initViews reach here. The view id doubles as the channel argument
		// of ShareDialog, so each case passes v.getId() rather than a constant.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.wechat:
			ShareDialog shareWechat = new ShareDialog(ActivityShare.this, v.getId(), shareType, getIntent()
					.getStringExtra("url"), getIntent().getStringExtra("img"), getIntent().getStringExtra("name"),
					getIntent().getStringExtra("more"), getIntent().getStringExtra("mobile"));
			shareWechat.show();
			break;
		case R.id.sina:
			ShareDialog shareSina = new ShareDialog(ActivityShare.this, v.getId(), shareType, getIntent()
					.getStringExtra("url"), getIntent().getStringExtra("img"), getIntent().getStringExtra("name"),
					getIntent().getStringExtra("more"), getIntent().getStringExtra("mobile"));
			shareSina.show();
			break;
		case R.id.friend:
			ShareDialog shareFriend = new ShareDialog(ActivityShare.this, v.getId(), shareType, getIntent()
					.getStringExtra("url"), getIntent().getStringExtra("img"), getIntent().getStringExtra("name"),
					getIntent().getStringExtra("more"), getIntent().getStringExtra("mobile"));
			shareFriend.show();
			break;
		case R.id.tengxun:
			ShareDialog shareTengXun = new ShareDialog(ActivityShare.this, v.getId(), shareType, getIntent()
					.getStringExtra("url"), getIntent().getStringExtra("img"), getIntent().getStringExtra("name"),
					getIntent().getStringExtra("more"), getIntent().getStringExtra("mobile"));
			shareTengXun.show();
			break;
		case R.id.qq:
			ShareDialog shareQQ = new ShareDialog(ActivityShare.this, v.getId(), shareType, getIntent()
					.getStringExtra("url"), getIntent().getStringExtra("img"), getIntent().getStringExtra("name"),
					getIntent().getStringExtra("more"), getIntent().getStringExtra("mobile"));
			shareQQ.show();
			break;
		case R.id.ems:
			ShareDialog shareEms = new ShareDialog(ActivityShare.this, v.getId(), shareType, getIntent()
					.getStringExtra("url"), getIntent().getStringExtra("img"), getIntent().getStringExtra("name"),
					getIntent().getStringExtra("more"), getIntent().getStringExtra("mobile"));
			shareEms.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_share);
		// Must run before any click, since onClick reads shareType; the string extras, by
		// contrast, are read from getIntent() again on each click.
		shareType = getIntent().getIntExtra("type", 3);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText("分享");
		// The back control is made visible and routed to onClick, where it finishes the activity.
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		findViewById(R.id.wechat).setOnClickListener(this);
		findViewById(R.id.sina).setOnClickListener(this);
		findViewById(R.id.tengxun).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.friend).setOnClickListener(this);
		findViewById(R.id.ems).setOnClickListener(this);

	}
}
