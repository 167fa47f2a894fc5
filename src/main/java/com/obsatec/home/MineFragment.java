package com.obsatec.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.evtadex.activity.ActivityAddressManager;
import com.evtadex.activity.ActivityIntegral;
import com.evtadex.activity.ActivityMessage;
import com.evtadex.activity.ActivityMyOrder;
import com.evtadex.activity.ActivityRecharge;
import com.evtadex.activity.ActivityUserMsg;
import com.evtadex.activity.ApplyCoachActivity;
import com.evtadex.activity.CarInfoAttest;
import com.evtadex.activity.CoachListActivity;
import com.evtadex.activity.CouponActivity;
import com.evtadex.activity.FeedbackListActivity;
import com.evtadex.activity.HoursePrice;
import com.evtadex.activity.IntegralRecordActivity;
import com.evtadex.activity.LogionActivity;
import com.evtadex.activity.MFavoritesActivity;
import com.evtadex.activity.SchedulingActivity;
import com.evtadex.activity.UserRecordActivity;
import com.obsatec.bean.ServiceBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;
import com.quarivia.view.CircularImage;
import com.star.edriver.R;

import java.text.DecimalFormat;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Title:我的
 */
public class MineFragment extends Fragment implements View.OnClickListener {
	View rootView;
	private RelativeLayout loginLayout;// 已登陆的界面
	private LinearLayout noLoginLayout;// 未登录的界面
	private Button loginButton;// 登陆按钮
	// 我的收藏
	private TextView collectView;
	// 我的订单
	private TextView orderView;
	private TextView item01View, item02View, item03View, item04View, item08View;
	// 头像
	CircularImage photoView;
	DisplayImageOptions displayOptions;
	// 消息
	TextView messageView, messageCountView;
	private TextView addressView, opinionView, logoutView, inviteView,
			schedulingView, carAttestView, hoursPriceView, applyCoachView,
			settingsView, inputInviteView;
	TextView serviceView;
	// 消息数量，用户信息
	String  messageCount;
	UserInfoBean userInfo;
	DecimalFormat moneyFormat = new DecimalFormat("0.00"), integerFormat = new DecimalFormat(
			"0");
	ServiceBean serviceBean;

	// ///////////////////////////////////////////界面初始化接口和数据获取接口////////////////////////////////////////

	/**
	 * Title:MineFragment.java Description: 主界面相关控件集合
	 */
	private void initViews() {
		
		messageView =(TextView)rootView.findViewById(R.id.message1);
		messageView.setVisibility(View.VISIBLE);
		messageView.setOnClickListener(this);
		messageCountView = (TextView)rootView.findViewById(R.id.msgnum);
		messageCountView.setVisibility(View.VISIBLE);
		moneyFormat.setMaximumFractionDigits(2);
		TextView titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.mine));
		loginLayout = (RelativeLayout) rootView.findViewById(R.id.layout_login);
		noLoginLayout = (LinearLayout) rootView
				.findViewById(R.id.layout_noLogin);
		loginButton = (Button) rootView.findViewById(R.id.loginBtn);
		loginButton.setOnClickListener(this);
		collectView = (TextView) rootView.findViewById(R.id.my_collect);
		collectView.setOnClickListener(this);
		orderView = (TextView) rootView.findViewById(R.id.my_order);
		orderView.setOnClickListener(this);
		item01View = (TextView) rootView.findViewById(R.id.item_01);
		item01View.setOnClickListener(this);
		item02View = (TextView) rootView.findViewById(R.id.item_02);
		item02View.setOnClickListener(this);
		item03View = (TextView) rootView.findViewById(R.id.item_03);
		item03View.setOnClickListener(this);
		item04View = (TextView) rootView.findViewById(R.id.item_04);
		item04View.setOnClickListener(this);
		item08View = (TextView) rootView.findViewById(R.id.item_08);
		item08View.setOnClickListener(this);
		addressView = (TextView) rootView.findViewById(R.id.address_manager);
		addressView.setOnClickListener(this);
		opinionView = (TextView) rootView.findViewById(R.id.opinion);
		opinionView.setOnClickListener(this);
		serviceView = (TextView) rootView.findViewById(R.id.kefu);
		serviceView.setOnClickListener(this);
		inviteView = (TextView) rootView.findViewById(R.id.invite);
		inviteView.setOnClickListener(this);
		schedulingView = (TextView) rootView.findViewById(R.id.scheduling);
		schedulingView.setOnClickListener(this);
		logoutView = (TextView) rootView.findViewById(R.id.logout);
		logoutView.setOnClickListener(this);
		hoursPriceView = (TextView) rootView.findViewById(R.id.hours_price);
		hoursPriceView.setOnClickListener(this);
		applyCoachView = (TextView) rootView.findViewById(R.id.apply_coach);
		applyCoachView.setOnClickListener(this);
		settingsView = (TextView) rootView.findViewById(R.id.sett);
		settingsView.setOnClickListener(this);
		carAttestView =(TextView)rootView.findViewById(R.id.car_attrest);
		carAttestView.setOnClickListener(this);
		//邀请码
		inputInviteView = (TextView)rootView.findViewById(R.id.input_invite);
		inputInviteView.setOnClickListener(this);
		refreshUserInfo();

	}

	/**
	 * 
	 * Title:获取用户信息接口 Description:
	 * 
	 * @param url
	 */
	private void loadUserInfo(String url) {
		SingleRequestQueue.getRequestQueue(getActivity()).add(
				new StringRequest(Method.GET, url, new UserInfoListener(this),
						new UserInfoErrorListener(this), true));
	}
	/**
	 * 
	 * Title:退出登录 Description:
	 */
	private void logout() {
		App.getInstance().setLoginBean(null);
		App.getInstance().setToken(null);
		App.getInstance().stopLocation();
		logoutView.setVisibility(View.GONE);
		noLoginLayout.setVisibility(View.VISIBLE);
		loginLayout.setVisibility(View.GONE);
		App.getInstance().setUserType(0);
		updateMenu();
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
				new Intent("com.quarivia.patch").putExtra("state", 2));

	}
	
	/**
	 * 
	 * Title:获取消息数量 Description:
	 * @param url
	 */
	private void loadMessageCount(String url) {
		SingleRequestQueue.getRequestQueue(getActivity()).add(
				new StringRequest(Method.GET, url, new MessageCountListener(this),
						new MessageCountErrorListener(this), true));
	}
	private void refreshUserInfo() {
		// 如果已经登陆则显示除未登陆外的所有内容
		if (App.getInstance().getLoginBean() != null) {
			logoutView.setVisibility(View.VISIBLE);
			noLoginLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			loginLayout.setOnClickListener(this);// 切换到修改用户信息，显示不同的内容

			((TextView) rootView.findViewById(R.id.realname)).setText(App.getInstance()
					.getLoginBean().username);
			((TextView) rootView.findViewById(R.id.integral))
					.setText(String.format(getString(R.string.integral),
							integerFormat.format(App.getInstance().getLoginBean().Integral)));
			((TextView) rootView.findViewById(R.id.funds))
			.setText(String.format(getString(R.string.funds),
					moneyFormat.format(App.getInstance().getLoginBean().funds)));
			photoView = (CircularImage) rootView.findViewById(R.id.photo);
			loadMessageCount(GetData
					.setMessageUnreadnum(App.getInstance().getLoginBean().uid));
		}
	}
	
	/**
	 * 
	 * Title:获取邀请码 Description:
	 * 
	 * @param url
	 */
	private void loadInviteCodes(String url) {
		SingleRequestQueue.getRequestQueue(getActivity()).add(
				new JsonObjectRequest(Method.POST, url, null,
						new InviteCodeListener(this), new InviteCodesErrorListener(this),
						true));
	}
	/**
	 * 
	 * Title:更新用户类型显示 Description:
	 */
	final void updateMenu() {
		if(App.getInstance().getUserType()==1){
			addressView.setVisibility(View.GONE);
			schedulingView.setVisibility(View.VISIBLE);
			hoursPriceView.setVisibility(View.VISIBLE);
			carAttestView.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.addre).setVisibility(View.GONE);
			rootView.findViewById(R.id.scheduview).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.view06).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.view05).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.view01).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.view_sett).setVisibility(View.VISIBLE);
			settingsView.setVisibility(View.VISIBLE);
			applyCoachView.setVisibility(View.GONE);
			rootView.findViewById(R.id.apply_coach_view).setVisibility(View.GONE);
		}else{
			addressView.setVisibility(View.VISIBLE);
			schedulingView.setVisibility(View.GONE);
			hoursPriceView.setVisibility(View.GONE);
			carAttestView.setVisibility(View.GONE);
			rootView.findViewById(R.id.scheduview).setVisibility(View.GONE);
			rootView.findViewById(R.id.addre).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.view06).setVisibility(View.GONE);
			rootView.findViewById(R.id.view05).setVisibility(View.GONE);
			rootView.findViewById(R.id.view01).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.view_sett).setVisibility(View.GONE);
			settingsView.setVisibility(View.GONE);
			applyCoachView.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.apply_coach_view).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 
	 * Title:输入邀请码上传 Description:
	 * @param url
	 */
	final void submitInviteCode(String url) {
		SingleRequestQueue.getRequestQueue(getActivity()).add(
				new JsonObjectRequest(Method.POST, url, null,
						new SubmitInviteListener(this), new SubmitInviteErrorListener(this),
						true));
	}
	/**
	 * 
	 * Title:跳转登录界面 Description:
	 */
	final void goLogin() {
		Intent i = new Intent(getActivity(), LogionActivity.class);
		startActivity(i);
	}
	
	/**
	 * 
	 * Title:该用户没有登录 Description:
	 */
	private void showLoginPrompt(){
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		b.setMessage("您还没有登录，请先登录");
		b.setNegativeButton("确定", new LogoutDialogListener(this));
		b.setPositiveButton("取消", new CancelDialogListener(this));
		b.create().show();
	}
	
	/**
	 * 
	 * Title:获取客服电话 Description:
	 */
	private void loadServiceInfo() {
		SingleRequestQueue.getRequestQueue(getActivity()).add(
				new StringRequest(Method.GET,	GetDat.serviceInfo(), new ServiceInfoListener(this),
						new ServiceErrorListener(this), true));
	}
	/**
	 * 
	 * Title:填写邀请码 Description:
	 */
	private void showInviteDialog(){
		EditText ed=(EditText) LayoutInflater.from(getActivity()).inflate(R.layout.invite_edittextt, null);
		new AlertDialog.Builder(getActivity()).setTitle("输入邀请码")
		.setIcon(R.drawable.ic_launcher).setView(ed)
		.setPositiveButton("确定", new InviteDialogConfirmListener(this, ed))
		.setNegativeButton("取消", new InviteDialogCancelListener(this)).create().show();
		
	}
	
	// ///////////////////////////////////////////界面初始化接口和数据获取接口///////////////////////////////////////////////////////

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_login:
			// 跳转到二级用户界面
			startActivity(new Intent(getActivity(), ActivityUserMsg.class));
			break;
		case R.id.opinion:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), FeedbackListActivity.class));
			}
			break;
		case R.id.my_order:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), ActivityMyOrder.class));
			}

			break;
		case R.id.sett:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(),CoachListActivity.class).putExtra("issett", 5));
			}
			
			break;
		case R.id.my_collect:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), MFavoritesActivity.class));
			}

			break;

		case R.id.item_01:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), UserRecordActivity.class));
			}
			break;
		case R.id.item_02:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), ActivityRecharge.class));
			}

			break;
		case R.id.item_08:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), ActivityIntegral.class));
			}
			break;
		case R.id.item_03:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(),
						IntegralRecordActivity.class));
			}
			break;
		case R.id.item_04:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), CouponActivity.class));
			}
			break;
		case R.id.address_manager:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(),
						ActivityAddressManager.class));
			}
			break;
		case R.id.input_invite:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				showInviteDialog();
			}
			break;
		case R.id.scheduling:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), SchedulingActivity.class));
			}
			break;
		case R.id.car_attrest:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), CarInfoAttest.class));
			}
			break;
		case R.id.hours_price:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), HoursePrice.class));
			}

			break;
		case R.id.invite:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				loadInviteCodes(GetData.getInvitecodes(App.getInstance().getLoginBean().uid));
			}
			break;
		case R.id.apply_coach:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				ApplyCoachActivity coachApply = new ApplyCoachActivity();
				coachApply.show(getFragmentManager(), "apply");
			}


			break;
		case R.id.kefu:
			if(serviceBean!=null){
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+serviceBean.servicetel)));
			}
			break;
		case R.id.logout:
			logout();
			break;
			
		case R.id.message1:
			if (App.getInstance().getLoginBean() == null) {
				showLoginPrompt();
			} else {
				startActivity(new Intent(getActivity(), ActivityMessage.class));
			}
			
			break;
		case R.id.loginBtn:
			goLogin();
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.fragment_mine, container, false);
			initViews();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onResume() {
		if(serviceBean==null){
			loadServiceInfo();
		}
		if (App.getInstance().getLoginBean() == null) {
			logout();
		} else {
			refreshUserInfo();
			loadUserInfo(GetDat.UserInfo());
			loadMessageCount(GetData
					.setMessageUnreadnum(App.getInstance().getLoginBean().uid));
			
		}
		super.onResume();
	}

}
