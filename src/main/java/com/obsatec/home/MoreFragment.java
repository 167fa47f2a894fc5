/*
 * The "more" tab fragment. onCreateView inflates the layout, and initViews binds each row to
 * onClick, which opens a screen, clears the cache or checks for updates. Cache work is shared with
 * helper classes through package fields: CacheSizeThread and CacheClearThread run on worker
 * threads and post UI changes through handler, and DialogTaskRunnable shows and dismisses
 * loadingDialog and writes cacheText. The voice switch is restored from the "sp" preferences and
 * saved by VoiceSwitchListener.
 */
package com.obsatec.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.evtadex.activity.ActivityCity;
import com.evtadex.activity.ActivityIntegralRules;
import com.evtadex.activity.ActivityQrCode;
import com.evtadex.activity.ArticleDetailActivity;
import com.evtadex.activity.ArticleTitleListActivity;
import com.evtadex.activity.FeedbackActivity;
import com.evtadex.activity.LogionActivity;
import com.quarivia.tool.ActivityShare;
import com.quarivia.tool.App;
import com.quarivia.tool.ClickThrottle;
import com.example.edriver.MyFristTab;
import com.star.edriver.R;
import com.solvefen.GetUpdate;

public class MoreFragment extends Fragment implements OnClickListener {

	private View rootView;
	/**
	 * Opened in initViews before the switch listener is attached, because VoiceSwitchListener
	 * writes ISCHECK through it.
	 */
	SharedPreferences prefs;

	/**
	 * Created by DialogTaskRunnable step 0 and cancelled by steps 1 and 2. It stays null until
	 * step 0 first runs.
	 */
	ProgressDialog loadingDialog;
	/**
	 * Written by CacheSizeThread on a worker thread and read on the main thread by the runnables
	 * it posts.
	 */
	String cacheSize;
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
	 * runnables posted from the worker threads run there.
	 */
	Handler handler = new Handler();
	/**
	 * Null until initViews runs; runnables posted by the worker threads write the size into it.
	 */
	TextView cacheText = null;
	private TextView versionText = null;
	Switch voiceSwitch;

     private TextView learnCarItem;

	private void initViews() {
		TextView title = (TextView) rootView.findViewById(R.id.title);
		title.setText(R.string.page_more);
		rootView.findViewById(R.id.tel).setOnClickListener(this);

		rootView.findViewById(R.id.relativelayout_item_feedback)
				.setOnClickListener(this); // 意见反馈
		rootView.findViewById(R.id.relativelayout_app_introduct)
				.setOnClickListener(this); // 应用介绍
		rootView.findViewById(R.id.relativelayout_site_news)
				.setOnClickListener(this); // 站内新闻
		cacheText = (TextView) rootView.findViewById(R.id.relativelayout_num_cache);// 清除缓存;
		versionText = (TextView) rootView.findViewById(R.id.version_number);// 版本信息
		rootView.findViewById(R.id.relativelayout_clear_cache)
				.setOnClickListener(this); // 清除缓存
		rootView.findViewById(R.id.relativelayout_shop_fav)
				.setOnClickListener(this); // 二维码
		rootView.findViewById(R.id.relativelayout_cherry_help)
				.setOnClickListener(this); // 帮助中心
		rootView.findViewById(R.id.relativelayout_share).setOnClickListener(
				this); // 分享
		rootView.findViewById(R.id.up_lay).setOnClickListener(this); // 检查更新
		rootView.findViewById(R.id.relativelayout_integral_rules)
				.setOnClickListener(this); // 积分规则

		rootView.findViewById(R.id.choice_city).setOnClickListener(this); // 城市选择

		learnCarItem = (TextView) rootView
				.findViewById(R.id.relativelayout_item_learncar);
		learnCarItem.setOnClickListener(this);

		voiceSwitch = (Switch) rootView.findViewById(R.id.voice);
		prefs = getActivity().getSharedPreferences("sp", Activity.MODE_PRIVATE);
		// The listener is attached before setChecked, so if the restored value differs from the
		// switch's current state, it fires once and stores the same value again.
		voiceSwitch.setOnCheckedChangeListener(new VoiceSwitchListener(
				this));
		// Defaults to true when nothing is stored, so notifications start with sound.
		boolean check = prefs.getBoolean("ISCHECK", true);
		voiceSwitch.setChecked(check);
	}

	@Override
	public void onClick(View view) {
		Intent intent;

		switch (view.getId()) {

		case R.id.tel:
			// Only this row uses ClickThrottle. It also finishes the current activity after
			// starting MyFristTab.
			if (!ClickThrottle.isRapidRepeat()) {
				intent = new Intent(getActivity(), MyFristTab.class);
				startActivity(intent);
				getActivity().finish();
			}
			break;
		case R.id.relativelayout_cherry_help:
			intent = new Intent(getActivity(), ArticleTitleListActivity.class);
			// Several rows reuse ArticleTitleListActivity and differ only in the category number
			// and the title extra.
			intent.putExtra("category", 1);
			intent.putExtra("title", "帮助中心");
			this.startActivity(intent);
			break;

		case R.id.relativelayout_item_learncar:
			intent = new Intent(getActivity(), ArticleTitleListActivity.class);
			intent.putExtra("category", 4);
			intent.putExtra("title", "学车问题");
			this.startActivity(intent);
			break;
		case R.id.relativelayout_item_feedback:
			intent = new Intent(getActivity(), FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.relativelayout_integral_rules:
			intent = new Intent(getActivity(), ActivityIntegralRules.class);
			intent.putExtra("category", 5);
			intent.putExtra("title", "积分规则");
			this.startActivity(intent);
			break;
		case R.id.choice_city:
			intent = new Intent(getActivity(), ActivityCity.class);
			startActivity(intent);
			break;
		case R.id.relativelayout_shop_fav:
			intent = new Intent(getActivity(), ActivityQrCode.class);
			startActivity(intent);
			break;
		case R.id.relativelayout_share:
			intent = new Intent(getActivity(), ActivityShare.class);
			intent.putExtra("type", 1);
			intent.putExtra("name", getString(R.string.app_name));
			intent.putExtra("more", getString(R.string.app_info));
			intent.putExtra("mobile", "400-0000000");
			startActivity(intent);

			break;
		case R.id.relativelayout_clear_cache:
			// CacheClearThread shows the dialog, clears the cache, and then refreshes the size
			// text.
			new CacheClearThread(this).start();
			break;
		case R.id.relativelayout_site_news:
			// The only row that checks login; guests get LogionActivity.
			if (App.getInstance().getLoginBean() == null) {
				Intent i = new Intent(getActivity(), LogionActivity.class);
				startActivity(i);
			} else {
				intent = new Intent(getActivity(), ArticleTitleListActivity.class);
				intent.putExtra("category", 6);
				intent.putExtra("title", "推荐信息");
				this.startActivity(intent);
			}
			break;
		case R.id.relativelayout_app_introduct:
			intent = new Intent(getActivity(), ArticleDetailActivity.class);
			intent.putExtra("category", 7);
			intent.putExtra("title", "应用介绍");
			this.startActivity(intent);
			break;
		case R.id.up_lay:
			// Hands the update check to GetUpdate with the URL from GetData.getMobleVersion(0).
			GetUpdate update = new GetUpdate(getActivity(), true);
			update.getEdriverUpdate(GetData.getMobleVersion(0));
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Unlike CoachMapFragment, this fragment inflates a new view on every call.
		rootView = inflater.inflate(R.layout.fragment_more, container, false);
		initViews();
		// Must follow initViews, which looks up versionText.
		versionText.setText("当前版本：" + App.getInstance().getVersionName());
		return rootView;
	}

	@Override
	public void onResume() {
		// Recomputes the cache size off the main thread each time the page resumes.
		new CacheSizeThread(this).start();
		super.onResume();
	}
}
