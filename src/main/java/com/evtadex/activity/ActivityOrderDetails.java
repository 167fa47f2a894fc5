/*
 * Shows one order's detail and starts payment for it. onCreate reads the order id and the isshow
 * flag from the intent and wires the views. It then creates the WXAPI instance and queues the
 * order-hours request, plus the marketing-activity request when a location is known. onResume
 * queues the order detail request. Package-private fields such as orderDetail, orderHours,
 * alipayInfo and wxPayInfo are read by showOrderDetail, addHouseViews, buildAlipayOrderInfo and
 * sendWxPayReq. The confirm button starts the payment chosen by orderDetail.payment when
 * orderstatus is 1.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.AlipayBean;
import com.obsatec.bean.MarketingactivitiesBean;
import com.obsatec.bean.OrderDetailBean;
import com.obsatec.bean.OrderHouseBean;
import com.obsatec.bean.WxPayBean;
import com.quarivia.tool.ActivityShare;
import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;
import com.star.edriver.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.List;

public class ActivityOrderDetails extends Activity implements OnClickListener {

	private String logTag = "CH";
	OrderDetailBean orderDetail;
	private TextView orderStatusView;
	private TextView orderIdView, orderMoneyView;
	private TextView priceView, couponView, integrationView, cashView,
			totalView, consigneeView;
	private TextView phoneView, addressView, remarkView, deliverView;
	/**
	 * The three name arrays are filled from resources in initViews and indexed by 1-based codes
	 * from the detail, so code n reads element n - 1.
	 */
	private String orderId, orderStatusNames[], paymentStatusNames[],paymentNames[];
	private TextView titleView, backButton, confirmButton,driveCallButton,driveBackButton;
	/**
	 * Holds the isshow intent extra, which defaults to 0. Any value above 0 hides the confirm
	 * button and both drive buttons, and keeps the feedback button hidden after payment.
	 */
	private int isShow;
	List activityList;
	List orderHours;
	private LinearLayout houseList;
	AlipayBean alipayInfo;
	WxPayBean wxPayInfo;

	private void initViews() {
		orderStatusNames = getResources().getStringArray(R.array.order_status);
		paymentStatusNames = getResources().getStringArray(
				R.array.paymentstatus);
		paymentNames = getResources().getStringArray(R.array.paymen);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("订单详情");
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		orderStatusView = (TextView) findViewById(R.id.order_status);
		orderIdView = (TextView) findViewById(R.id.order_id);
		orderMoneyView = (TextView) findViewById(R.id.order_money);
		priceView = (TextView) findViewById(R.id.price);
		couponView = (TextView) findViewById(R.id.coupon_money);
		integrationView = (TextView) findViewById(R.id.integration_num);
		cashView = (TextView) findViewById(R.id.cash_money);
		totalView = (TextView) findViewById(R.id.all_amount);
		consigneeView = (TextView) findViewById(R.id.order_consignee);
		phoneView = (TextView) findViewById(R.id.order_phone);
		addressView = (TextView) findViewById(R.id.order_address);
		remarkView = (TextView) findViewById(R.id.remak);
		deliverView = (TextView) findViewById(R.id.cash_deliver);
		confirmButton = (TextView) findViewById(R.id.confirm);
		shareButton = (TextView) findViewById(R.id.btn_sher);
		shareButton.setVisibility(View.INVISIBLE);
		// This check relies on onCreate having read isShow from the intent before calling
		// initViews.
		if(isShow>0){
			confirmButton.setVisibility(View.GONE);
			findViewById(R.id.btn_drive01).setVisibility(View.GONE);
			findViewById(R.id.btn_drive02).setVisibility(View.GONE);
		}else{
			confirmButton.setVisibility(View.VISIBLE);
			findViewById(R.id.btn_drive01).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_drive02).setVisibility(View.VISIBLE);
		}
		
		driveBackButton =(TextView)findViewById(R.id.btn_drive02);
		driveCallButton =(TextView)findViewById(R.id.btn_drive01);
		driveBackButton.setOnClickListener(this);
		driveCallButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		houseList = (LinearLayout) findViewById(R.id.house_list);
		shareButton.setOnClickListener(this);
	}

	/**
	 * Fills every view from detail. orderstatus, payment and paymentstatus must each be at least 1
	 * and within their array's length; for example, orderstatus 1 reads orderStatusNames[0].
	 */
	void showOrderDetail(OrderDetailBean detail) {
		orderStatusView.setText(String.format(getString(R.string.orderstatu),
				orderStatusNames[detail.orderstatus - 1]));
		orderIdView.setText(String.format(getString(R.string.orderid),
				detail.orderno));
		orderMoneyView.setText("￥" + detail.orderamount);
		priceView.setText("￥" + detail.orderamount);
		integrationView.setText("￥" + detail.integral);
		couponView.setText("￥" + detail.coupon);
		cashView.setText("￥" + detail.cash);
		// The outstanding amount is orderamount minus paymoney, shown as zero when negative. An
		// amount of 50 with 30 paid shows the difference 20, while 50 with 80 paid shows ￥0.00.
		if(detail.orderamount-detail.paymoney>=0){
			totalView.setText("￥" + (detail.orderamount-detail.paymoney));
		}else{
			totalView.setText("￥0.00");
		}
		consigneeView.setText(String.format(getString(R.string.order_name),
				detail.memberrealname));
		phoneView.setText(detail.phone);
		addressView.setText(String.format(getString(R.string.order_address),
				detail.pickupaddress1));
		remarkView.setText(detail.remark);
		deliverView.setText(paymentStatusNames[detail.payment - 1]);
		confirmButton.setText(paymentNames[detail.paymentstatus-1]);
		// paymentstatus 3 disables confirm and, when isShow is 0, shows the button that opens
		// OrderFreekBackActivity. orderstatus 9 also disables confirm, whatever the paymentstatus.
		confirmButton
				.setEnabled(detail.paymentstatus == 3 ? false : true);
		if(detail.paymentstatus == 3 && isShow==0){
			driveBackButton.setVisibility(View.VISIBLE);
		}
		if (detail.orderstatus == 9) {
			confirmButton.setEnabled(false);
		}

	}
	
	/**
	 * This field is static, so it is shared by all instances and outlives this screen. The share
	 * click uses it only when it is non-null.
	 */
	static MarketingactivitiesBean shareActivity;
	void loadMarketingActivity(String url) {
		StringRequest request = new StringRequest(url,
				new MarketingActivitiesResponseListener(this),
				new OrderDetailsSecondaryErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	/**
	 * Appends one inflated row for each OrderHouseBean in orderHours, showing its dates and
	 * durationlist. houseList is not cleared first, so a second call adds the rows again.
	 * orderHours must be non-null.
	 */
	final void addHouseViews() {
		for (int i = 0; i < orderHours.size(); i++) {
			View houseView = LayoutInflater.from(this).inflate(
					R.layout.order_house_itm, null);
			TextView dateView = (TextView) houseView.findViewById(R.id.data); // 日期
			TextView durationView = (TextView) houseView
					.findViewById(R.id.durationlist); // 时间
			dateView.setText(((OrderHouseBean) orderHours.get(i)).dates);
			durationView
					.setText(((OrderHouseBean) orderHours.get(i)).durationlist);
			houseList.addView(houseView);
		}
	}

	private void loadOrderHours(String url) {
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new OrderHouseResponseListener(this),
				new OrderHouseErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	/**
	 * Builds the payment order string as key="value" pairs joined by &, with every value in double
	 * quotes, such as partner="P"&seller_id="S"&out_trade_no="T". alipayInfo must be non-null.
	 */
	final String buildAlipayOrderInfo() {
		StringBuilder orderInfoBuilder = new StringBuilder();
		orderInfoBuilder.append("partner=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append(alipayInfo.partner);
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append("&seller_id=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append(alipayInfo.seller);
		orderInfoBuilder.append("\"");
		// 商户网站唯一订单号
		orderInfoBuilder.append("&out_trade_no=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append(alipayInfo.out_trade_no);
		orderInfoBuilder.append("\"");
		// 商品标题
		orderInfoBuilder.append("&subject=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append(alipayInfo.subject);
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append("&body=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append(alipayInfo.body);
		orderInfoBuilder.append("\"");
		// 商品金额
		orderInfoBuilder.append("&total_fee=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append(alipayInfo.total_fee);
		orderInfoBuilder.append("\"");
		// 服务器异步通知页面路径
		orderInfoBuilder.append("&notify_url=");
		orderInfoBuilder.append("\"");
		// notify_url is the only value that is URL-encoded, as UTF-8. If encoding throws, the
		// trace is printed and the value stays empty between its quotes.
		try {
			orderInfoBuilder
					.append(URLEncoder.encode(alipayInfo.notify_url, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		orderInfoBuilder.append("\"");
		// 服务接口名称， 固定值
		orderInfoBuilder.append("&service=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append("mobile.securitypay.pay");
		orderInfoBuilder.append("\"");
		// 参数编码， 固定值
		orderInfoBuilder.append("&_input_charset=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append("UTF-8");
		orderInfoBuilder.append("\"");
		// 支付类型， 固定值
		orderInfoBuilder.append("&payment_type=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append("1");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append("&it_b_pay=");
		orderInfoBuilder.append("\"");
		orderInfoBuilder.append("1m");
		orderInfoBuilder.append("\"");
		return new String(orderInfoBuilder);
	}

	private void loadOrderDetail(String url) {
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new OrderDetailResponseListener(this),
				new OrderDetailErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	/**
	 * Returns the sign type in the same key="value" form as the pairs from buildAlipayOrderInfo.
	 */
	final String getAlipaySignType() {
		return "sign_type=\"RSA\"";
	}

	private void requestAlipayPay(String url) {
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new AlipayResponseListener(this), new OrderDetailsErrorListener(
						this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	/**
	 * When result_code is empty, this logs the code and message and sends nothing. Otherwise it
	 * copies the prepay fields from wxPayInfo into a PayReq with the fixed package value,
	 * registers the app id and sends. wxPayInfo must be set, and wxApi must already exist from
	 * onCreate.
	 */
	final void sendWxPayReq() {

		if (wxPayInfo.result_code.equals("")) {
			Log.e(logTag,
					"sendPayReq fail, retCode = " + wxPayInfo.result_code
							+ ", retmsg = " + wxPayInfo.return_msg);
			return;
		} else {
			PayReq request = new PayReq();
			request.appId = wxPayInfo.appid;
			request.partnerId = wxPayInfo.mch_id;
			request.prepayId = wxPayInfo.prepay_id;
			request.nonceStr = wxPayInfo.nonce_str;
			request.timeStamp = wxPayInfo.timestamp;
			request.packageValue = "Sign=WXPay";
			request.sign = wxPayInfo.sign;
			wxApi.registerApp(wxPayInfo.appid);
			wxApi.sendReq(request);
		}
	}

	/**
	 * This is the only request in this class sent with POST; the response goes to
	 * WxPayResponseListener.
	 */
	private void requestWxPay(String url) {
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new WxPayResponseListener(this),
				new OrderDetailsFallbackErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.confirm:
			
			// Payment starts only once the detail has loaded and orderstatus is 1. Payment codes 1
			// and 7 send a request, while codes 2 to 6 do nothing.
			if (orderDetail != null && orderDetail.orderstatus == 1) { // 订单状态
				switch (orderDetail.payment) {
				case 1:
					
					// The amount sent is the outstanding orderamount minus paymoney, not the full
					// order amount.
					requestAlipayPay(GetData.getPayAddress(1,
							orderDetail.orderno, orderDetail.memberid,
							orderDetail.orderamount-orderDetail.paymoney));
					
					break;
				case 2:
					
					break;
				case 3:

					break;
				case 4:

					break;
				case 5:

					break;
				case 6:

					break;
				case 7:	
					System.out.println("fsdfsdfs");
					// The outstanding amount is multiplied by 100 before sending, so an
					// outstanding 12 goes as 1200. The IP comes from CommonUtils.getWifiIp on the
					// application context.
					requestWxPay(GetData.getWxPay("精品陪驾一课时",CommonUtils.getInstance().getWifiIp(getApplicationContext()),
							 App.getInstance().getLoginBean().uid, (orderDetail.orderamount-orderDetail.paymoney)*100, orderDetail.orderno, 1));

					break;
				}
			}
			

			break;
		case R.id.btn_drive01:
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
			break;
		case R.id.btn_drive02:
			startActivity(new Intent(ActivityOrderDetails.this,OrderFreekBackActivity.class));
			break;
		case R.id.btn_sher:
			// The later empty "name" extra replaces the title put first. As a result, the title
			// reaches ActivityShare under "more" and the share content under "url".
			if (shareActivity != null) {
				Intent intent = new Intent(ActivityOrderDetails.this,
						ActivityShare.class);
				intent.putExtra("name", shareActivity.sharetitle);// 分享标题
				intent.putExtra("type", 1);
				intent.putExtra("name", "");
				intent.putExtra("more", shareActivity.sharetitle);
				intent.putExtra("url", shareActivity.sharecontent);
				intent.putExtra("mobile", "");
				intent.putExtra("shareno", "");
				startActivity(intent);
			}
			break;
		}

	}

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
		orderId = getIntent().getStringExtra("orderid");
		// isshow is read before initViews, which uses it to show or hide the buttons.
		isShow=getIntent().getIntExtra("isshow", 0);
		initViews();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

		loadOrderHours(GetData.getOrderHours(orderId));
		// The location callback is registered before the check, so it is in place when
		// startLocation runs in the else branch. When a location exists, the city sent is the
		// saved city's name if one is saved, otherwise the located city.
		App.getInstance().setLocationCallback(
				new MarketingActivityListener(this));
		if (App.getInstance().location != null) {
			loadMarketingActivity(GetData.getmarketingactivities(2,
					App.getInstance().getSavedCity() == null ? App
							.getInstance().location.getCity() : App
							.getInstance().getSavedCity().name, App
							.getInstance().getLoginBean().uid));
		} else {
			App.getInstance().startLocation();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The detail is reloaded on every resume rather than once in onCreate, so returning to
		// this screen shows the current status and payment state.
		loadOrderDetail(GetData.getOrderDetail(orderId));
	}

	Handler handler = new PaymentResultHandler(this);
	TextView shareButton;

}
