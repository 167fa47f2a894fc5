/*
 * Builds and submits a coaching-lesson order from the coach, car, course and schedule passed in
 * the launching Intent, plus the user's choices made in sub-screens. onCreate sets the layout and
 * calls initData, which reads the extras, wires the views through initViews, and starts Volley
 * requests for the service address, marketing activities and account on the shared queue.
 * Sub-screens return through onActivityResult and update the fields and labels; the schedule
 * dialog reports back through onScheduleSelected. The commit tap checks that every label is filled
 * in, works out the coupon and cash split, then either asks for a payment password or posts the
 * order through submitOrder.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.AccountBean;
import com.obsatec.bean.AddressBean;
import com.obsatec.bean.CarInfoBean;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.CoachSched;
import com.obsatec.bean.MarketingactivitiesBean;
import com.obsatec.bean.OrderCouponBean;
import com.obsatec.bean.PayModeBean;
import com.obsatec.bean.ServiceAddressBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;
import com.quarivia.tool.ClickThrottle;
import com.quarivia.tool.DateUtils;
import com.quarivia.view.CircularImage;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.text.DecimalFormat;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class CoachOrderActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, ScheduleSelectListener {

	private DisplayImageOptions imageOptions;
	private TextView titleView;
	private TextView backView;
	/**
	 * Money taken off by the chosen coupon; for a type 1 coupon it can exceed orderPrice, which is
	 * why the commit step clamps with Math.max.
	 */
	double couponAmount;
	/**
	 * Part of the order paid from the cash balance, set on commit from the cashCheck label.
	 */
	double cashAmount;
	private TextView agreeText;
	private CheckBox useActivity;
	TextView commitButton;
	private TextView coachNameView;
	private CircularImage coachPhotoView;
	private TextView timeView;
	private TextView payModeView;
	EditText phoneEdit;
	EditText opinionEdit;
	EditText idCardEdit;
	private TextView couponView;
	TextView cityView;
	TextView addressView;
	CheckBox cashCheck;
	PayModeBean payMode;
	private TextView carView;
	CarInfoBean carInfo;
	private TextView lessonView;
	AddressBean address;
	private CityBean city;
	private CityBean selectedCity;
	/**
	 * 0 when no cash is used, 5 when cash covers the rest after the coupon, 6 when cash pays only
	 * part; only the commit handler sets it.
	 */
	int payType;
	TextView totalPriceView;
	DecimalFormat priceFormat = new DecimalFormat("0.00");
	CoachSched schedule;
	AccountBean account;
	private TextView couponTitleView;
	private OrderCouponBean coupon;
	/**
	 * Empty until a coupon is picked and reset to empty when the schedule changes, so the order
	 * can go out with no coupon.
	 */
	String couponId = "";
	private static final int REQUEST_CAR = 100;
	private static final int REQUEST_VIEW = 200;
	private static final int REQUEST_ADDRESS = 400;
	private static final int REQUEST_PAY = 500;
	private static final int REQUEST_COUPON = 600;
	private static final int REQUEST_CLASS = 700;
	/**
	 * Price before any coupon, set only by updateTotalPrice; coupon results and the cash split are
	 * all computed from it.
	 */
	double orderPrice = 0;
	/**
	 * The raw money value of a type 2 (tenths) coupon, sent with the order alongside couponAmount.
	 */
	double couponValue = 0;
	String coachId;
	MarketingactivitiesBean marketingActivity;
	private boolean pending = false;
	private boolean marketingPending = false;
	EditText passwordEdit;
	double totalPay;
	/**
	 * Set false after the first commit that passes every check, so later taps skip both the
	 * password dialog and the direct submit.
	 */
	boolean canSubmit = true;
	TraincourseBean trainCourse;

	/**
	 * Copies each listed field of a ServiceAddressBean into a new AddressBean, one to one, so a
	 * service address can stand where the order form expects an AddressBean.
	 */
	AddressBean toAddressBean(ServiceAddressBean bean) {
		AddressBean addr = new AddressBean();
		addr.aid = bean.aid;
		addr.uid = bean.uid;
		addr.provinceid = bean.provinceid;
		addr.cityid = bean.cityid;
		addr.countyid = bean.countyid;
		addr.storeid = bean.storeid;
		addr.realname = bean.realname;
		addr.idcard = bean.idcard;
		addr.province = bean.province;
		addr.city = bean.city;
		addr.county = bean.county;
		addr.address = bean.address;
		addr.phone = bean.phone;
		addr.mobilephone = bean.mobilephone;
		addr.store = bean.store;

		return addr;
	}

	/**
	 * Extras are read before initViews because it fills the course, car and time labels from
	 * trainCourse, carInfo and schedule.
	 */
	private void initData() {
		city = App.getInstance().getSavedCity();
		coachId = getIntent().getStringExtra("coachId");
		carInfo = (CarInfoBean) getIntent().getSerializableExtra("carInfo");
		schedule = (CoachSched) getIntent().getSerializableExtra("result");
		trainCourse = (TraincourseBean) getIntent().getSerializableExtra(
				"trainBean");
		initViews();
		loadServiceAddress(GetDat.serviceaddress(App.getInstance()
				.getLoginBean().uid));

		// Registered before the city check below, so if a new location fix is started there, its
		// result reaches this screen.
		App.getInstance().setLocationCallback(
				new MarketingRefreshListener(CoachOrderActivity.this));

		// The saved city wins over the current location; with neither, location is restarted and
		// the marketing request waits for that callback.
		if (city != null) {
			loadMarketingActivities(GetData.getmarketingactivities(1,
					city.name, App.getInstance().getLoginBean().uid));
		} else if (App.getInstance().location != null) {
			loadMarketingActivities(GetData.getmarketingactivities(1, App
					.getInstance().location.getCity(), App.getInstance()
					.getLoginBean().uid));
		} else {
			App.getInstance().startLocation();
			App.getInstance().showToastText("正在重新定位");
		}

		if (account == null) {
			loadUserAccount(GetDat.userAccount());
		}
	}

	/**
	 * The activity is handed to both listeners, which is how the response reaches this screen's
	 * fields.
	 */
	void loadMarketingActivities(String url) {
		StringRequest request = new StringRequest(url,
				new MarketingResponseListener(CoachOrderActivity.this),
				new CoachOrderErrorListener(CoachOrderActivity.this), true);
		SingleRequestQueue.getRequestQueue(CoachOrderActivity.this).add(
				request);
	}

	/**
	 * Method 1 is Volley's POST; the body string built by the commit handler travels as the
	 * request body.
	 */
	final void submitOrder(String url, String body) {
		RequestQueue mQueue = SingleRequestQueue
				.getRequestQueue(CoachOrderActivity.this);
		CoachOrderRequest strRequest = new CoachOrderRequest(
				CoachOrderActivity.this, 1, url,
				new SubmitOrderResponseListener(CoachOrderActivity.this),
				new SubmitOrderErrorListener(CoachOrderActivity.this), true,
				body);
		System.out.println(strRequest.getUrl());
		mQueue.add(strRequest);
	}

	/**
	 * Must run after setContentView, since every findViewById here expects the coach_order layout
	 * to be in place.
	 */
	private void initViews() {
		priceFormat.setMaximumFractionDigits(2);
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.info_photo_img)
				.showImageForEmptyUri(R.drawable.info_photo_img)
				.showImageOnFail(R.drawable.info_photo_img)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ALPHA_8)

				.displayer(new RoundedBitmapDisplayer(0)).build();
		lessonView = (TextView) this.findViewById(R.id.choose_lession);
		lessonView.setOnClickListener(this);
		if (trainCourse != null) {
			lessonView.setText(trainCourse.coursename);
		}
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText(this.getResources().getString(R.string.order_coach));
		if (App.getInstance().systemConfig != null) {
			if (App.getInstance().systemConfig.set_activitydes != null) {
				((TextView) findViewById(R.id.rebate)).setText(App
						.getInstance().systemConfig.set_activitydes);
			}
		}
		backView = (TextView) this.findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		agreeText = (TextView) this.findViewById(R.id.agree_text);
		agreeText.setText("《服务协议》");
		agreeText.setOnClickListener(this);
		commitButton = (TextView) this.findViewById(R.id.comit);
		commitButton.setOnClickListener(this);
		useActivity = (CheckBox) this.findViewById(R.id.agree_check);
		useActivity.setOnCheckedChangeListener(this);
		// The agreement link starts underlined and the commit button enabled only if the checkbox
		// begins checked; onCheckedChanged keeps both in step afterwards.
		if (useActivity.isChecked()) {
			agreeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		}
		commitButton.setEnabled(useActivity.isChecked());
		agreeText.setSelected(useActivity.isChecked());
		totalPriceView = (TextView) this.findViewById(R.id.total_price);
		couponView = (TextView) this.findViewById(R.id.coupon);
		couponView.setOnClickListener(this);
		couponTitleView = (TextView) this.findViewById(R.id.coupon_tatle);
		// Starts the coupon heading at zero money off, before any coupon is chosen.
		couponTitleView.setText(String.format(
				getString(R.string.coupon_text), 0d));
		cityView = (TextView) this.findViewById(R.id.text_city);
		cityView.setText("null");
		// The city label is never left as the "null" placeholder: it ends as the saved city name,
		// the formatted location city, or empty, and empty makes the commit check ask for a city.
		if (city != null) {
			cityView.setText(city.name);
		} else {

			if (App.getInstance().location == null) {
				cityView.setText("");
			} else {
				cityView.setText(String.format(
						CoachOrderActivity.this
								.getString(R.string.choose_city), App
								.getInstance().location.getCity()));
			}

		}
		addressView = (TextView) this.findViewById(R.id.choose_address);
		this.findViewById(R.id.layou_city).setOnClickListener(this);
		addressView.setOnClickListener(this);
		carView = (TextView) this.findViewById(R.id.choose_car);
		carView.setOnClickListener(this);
		carView.setText(carInfo == null ? "" : carInfo.cartitle);
		coachNameView = (TextView) this.findViewById(R.id.coach_name);
		String coachName = getIntent().getStringExtra("coachName");
		String coachNamePrefx = "已选择教练:";
		coachNameView.setText(coachName == null ? ""
				: coachNamePrefx + coachName);
		coachPhotoView = (CircularImage) this.findViewById(R.id.photo_coach);
		String coachPhotoUrl = getIntent().getStringExtra("coachPhoto");
		// A null photo URL is swapped for an empty string so the loader shows the empty-URI image
		// set in imageOptions.
		ImageLoader.getInstance().displayImage(
				coachPhotoUrl == null ? "" : coachPhotoUrl, coachPhotoView,
				imageOptions, new SimpleImageLoadingListener());
		timeView = (TextView) this.findViewById(R.id.time_text);
		if (schedule != null) {
			timeView.setText(schedule.dates + "  " + schedule.duration);
		}
		timeView.setOnClickListener(this);
		payModeView = (TextView) this.findViewById(R.id.pay_mody);
		payModeView.setOnClickListener(this);
		phoneEdit = (EditText) this.findViewById(R.id.tel_phone);
		phoneEdit.setText(App.getInstance().getLoginBean().username);
		idCardEdit = (EditText) this.findViewById(R.id.id_card);
		opinionEdit = (EditText) this.findViewById(R.id.opinion);
		cashCheck = (CheckBox) this.findViewById(R.id.cash_s);
		// Runs once the views exist because it writes totalPriceView; with no schedule passed in,
		// the total shows 0.00.
		updateTotalPrice();
	}

	private void loadServiceAddress(String url) {
		StringRequest dataRequest = new StringRequest(Method.GET, url,
				new ServiceAddressResponseListener(CoachOrderActivity.this),
				new ServiceAddressErrorListener(CoachOrderActivity.this), true);
		RequestQueue mQueue = SingleRequestQueue
				.getRequestQueue(CoachOrderActivity.this);
		mQueue.add(dataRequest);
	}

	/**
	 * With pending set and a marketing amount that is not zero, that amount is the price.
	 * Otherwise, if the schedule's date is today and compareTimeGap against the current time
	 * returns 1, instantprice is used, and in every other case dateprice. For a schedule dated
	 * tomorrow, dateprice is always chosen; with no schedule the price stays 0.
	 */
	private void updateTotalPrice() {
		double price = 0;
		if (pending) {
			if (marketingActivity != null && marketingActivity.amount != 0) {
				price = marketingActivity.amount;
			} else {
				if (schedule != null) {
					if (DateUtils.getInstance().isSameDate(
							DateUtils.getInstance().getToday(), schedule.dates)) {
						if (DateUtils.getInstance().compareTimeGap(
								DateUtils.getInstance().getCurrentTime(),
								schedule.duration) == 1) {
							price = schedule.instantprice;
						} else {

							price = schedule.dateprice;
						}
					} else {
						price = schedule.dateprice;
					}
				}
			}
		} else {
			if (schedule != null) {
				if (DateUtils.getInstance().isSameDate(
						DateUtils.getInstance().getToday(), schedule.dates)) {
					if (DateUtils.getInstance().compareTimeGap(
							DateUtils.getInstance().getCurrentTime(),
							schedule.duration) == 1) {
						price = schedule.instantprice;
					} else {

						price = schedule.dateprice;
					}
				} else {
					price = schedule.dateprice;
				}
			}
		}

		orderPrice = price;
		totalPriceView.setText(String.format(getString(R.string.total_text),
				priceFormat.format(orderPrice)));
	}

	/**
	 * POST with a null JSON body; the URL alone carries the request.
	 */
	private void loadUserAccount(String url) {
		JsonObjectRequest dataRequest = new JsonObjectRequest(Method.POST, url,
				null, new AccountResponseListener(CoachOrderActivity.this),
				new AccountErrorListener(CoachOrderActivity.this), true);

		RequestQueue mQueue = SingleRequestQueue
				.getRequestQueue(CoachOrderActivity.this);
		mQueue.add(dataRequest);
	}

	@Override
	public void onScheduleSelected(CoachSched schedule) {
		this.schedule = schedule;
		if (schedule != null) {
			timeView.setText(schedule.dates + " " + schedule.duration);
		} else {
			timeView.setText("");
		}
		couponAmount = 0d;
		couponValue = 0d;
		couponId = "";
		couponView.setText("");
		couponTitleView.setText(String.format(
				getString(R.string.coupons_m), 0d));
		updateTotalPrice();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each case ignores a null Intent, so backing out of a sub-screen keeps the earlier choice
		// and label.
		switch (requestCode) {
		case REQUEST_CAR:
			if (data != null) {
				carInfo = (CarInfoBean) data.getSerializableExtra("carInfoBean");
				if (carInfo != null) {
					carView.setText(carInfo.cartitle);
				}
			}
			break;
		case REQUEST_VIEW:
			if (data != null) {
				selectedCity = (CityBean) data.getSerializableExtra("cityBean");
				if (selectedCity != null) {
					// Only the label and selectedCity change; city, used for marketing and the
					// coupon screen, keeps its first value.
					cityView.setText(String.format(
							getString(R.string.choose_city), selectedCity.name));
				}
			}
			break;

		case REQUEST_ADDRESS:
			if (data != null) {
				address = (AddressBean) data.getSerializableExtra("bean");
				if (address != null) {
					addressView.setText(String.format(
							getString(R.string.business_address),
							address.province + " " + address.city + " "
									+ address.county + address.address));
				}
			}
			break;
		case REQUEST_PAY:
			if (data != null) {
				payMode = (PayModeBean) data.getSerializableExtra("payMode");
				if (payMode != null) {
					payModeView.setText(payMode.payname);
				}
			}
			break;

		case REQUEST_COUPON:
			if (data != null) {
				coupon = (OrderCouponBean) data
						.getSerializableExtra("bean");
				if (coupon != null) {
					couponId = coupon.id + "";
					switch (coupon.type) {
					// Type 1 is a fixed sum off. For orderPrice 50 and money 80, the total shows
					// 0.00 while couponAmount stays 80.
					case 1:
						couponAmount = Double.valueOf(coupon.money);
						couponView.setText(String.format(
								getString(R.string.coupons_m), couponAmount));
						couponTitleView.setText(String.format(
								getString(R.string.coupons_m), couponAmount));
						// The shown total is not written back to orderPrice, so later coupon picks
						// always start from the undiscounted price.
						double finalPrice = (couponAmount > orderPrice) ? 0
								: (orderPrice - couponAmount);
						totalPriceView
								.setText(String.format(
										getString(R.string.total_text),
										priceFormat.format(finalPrice)));
						break;
					case 2:
						couponValue = Double.valueOf(coupon.money);
						System.out.println(coupon.money);
						// Type 2 treats money as the tenths still to pay (折). For orderPrice 100 and
						// money 8, price is 80 and couponAmount is 20.
						double price = orderPrice * Double.valueOf(coupon.money)
								/ 10;
						couponAmount = orderPrice - price;
						couponView.setText(String.format(
								getString(R.string.coupons_d),
								10 - couponValue));
						couponTitleView.setText(String.format(
								getString(R.string.coupons_d), couponValue));
						totalPriceView.setText(String.format(
								getString(R.string.total_text),
								priceFormat.format(price)));
						break;
					default:
						break;
					}

				}
			}
			break;
		case REQUEST_CLASS:
			if (data != null) {
				trainCourse = (TraincourseBean) data
						.getSerializableExtra("trainBean");
				if (trainCourse != null) {
					lessonView.setText(trainCourse.coursename);
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		agreeText.setSelected(isChecked);
		commitButton.setEnabled(isChecked);
		if (isChecked) {
			agreeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		} else {
			agreeText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
		}
	}

	private String agreementTitle = "服务协议";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.layou_city:
			Intent viewIntent = new Intent(this, ActivityCity.class);
			startActivityForResult(viewIntent, REQUEST_VIEW);
			break;
		case R.id.choose_address:
			Intent addressIntent = new Intent(this, ChooseAddress.class);
			startActivityForResult(addressIntent, REQUEST_ADDRESS);
			break;
		case R.id.choose_car:
			Intent carIntent = new Intent(this, ActivityCarMode.class);
			carIntent.putExtra("coachId", coachId);
			startActivityForResult(carIntent, REQUEST_CAR);
			break;
		case R.id.choose_lession:
			System.out.println("coachId" + coachId);
			Intent classIntent = new Intent(this, TraincourseList.class);
			classIntent.putExtra("coachId", coachId);
			startActivityForResult(classIntent, REQUEST_CLASS);
			break;
		case R.id.time_text:
			CoachScheduleDialogFragment scheduleDialog = new CoachScheduleDialogFragment();
			scheduleDialog.setSchedule(schedule, coachId);
			scheduleDialog.show(getFragmentManager(), "chooseData");
			break;
		case R.id.coupon:
			// A coupon needs a chosen time first, because its amount depends on orderPrice, which
			// comes from the schedule.
			if ((!timeView.getText().toString().equals(""))
					&& (timeView.getText().toString() != null)) {
				Intent couponIntent = new Intent(this, OrderCouponActivity.class);
				couponIntent.putExtra("padis", "");
				couponIntent.putExtra("orderprices", orderPrice);
				// Same city choice as initData: the saved city, else the location city, else an
				// empty string.
				if (city != null) {
					couponIntent.putExtra("coachCity", city.name);
				} else {
					if (App.getInstance().location == null) {
						couponIntent.putExtra("coachCity", "");
					} else {
						couponIntent.putExtra(
								"coachCity",
								String.format(App.getInstance().location
										.getCity()));
					}
				}
				startActivityForResult(couponIntent, REQUEST_COUPON);
			} else {
				App.getInstance().showToast(R.string.choose_data_alt);
			}
			break;
		case R.id.pay_mody:
			Intent payIntent = new Intent(this, ChoosePayMode.class);
			startActivityForResult(payIntent, REQUEST_PAY);
			break;
		case R.id.agree_text:
			Intent intent = new Intent();
			intent.setClass(CoachOrderActivity.this,
					ArticleDetailActivity.class);
			intent.putExtra("category", 2);
			intent.putExtra("title", agreementTitle);
			startActivity(intent);
			break;
		case R.id.comit:
			// Fast repeated taps are ignored before any checks run.
			if (!ClickThrottle.isRapidRepeat()) {
				// The checkbox label holds the cash balance as a number. For orderPrice 100,
				// couponAmount 20 and cash 50: 50 is below 80, so cashAmount is 50 and payType 6.
				// With cash 90, cashAmount is 80 and payType 5. With cash 0, cashAmount is 0 and
				// payType keeps whatever value it had.
				if (cashCheck.isChecked()) {
					double cash = Double.parseDouble(cashCheck.getText()
							.toString());
					if (cash >= (orderPrice - couponAmount)) {
						cashAmount = Math.max(0d, orderPrice - couponAmount);
						payType = 5;
					} else {
						cashAmount = cash;
						if (cash > 0) {
							payType = 6;
						}
					}
				} else {
					cashAmount = 0;
					payType = 0;
				}
				// The part of the order not paid through the chosen pay mode: coupon discount plus
				// cash.
				totalPay = couponAmount + cashAmount;
				// Each failed check shows a toast and breaks out of the switch before canSubmit is
				// touched, so the user can fix the field and tap again.
				if ((cityView.getText().toString().equals(""))
						|| (cityView.getText().toString() == null)) {
					App.getInstance().showToastText(
							getString(R.string.choose_city_alt));
					break;
				}
				if ((addressView.getText().toString().equals(""))
						|| (addressView.getText().toString() == null)) {
					App.getInstance().showToastText(
							getString(R.string.choose_address_alt));
					break;
				}
				if ((carView.getText().toString().equals(""))
						|| (carView.getText().toString() == null)) {
					App.getInstance().showToastText(
							getString(R.string.choose_car));
					break;
				}
				if ((timeView.getText().toString().equals(""))
						|| (timeView.getText().toString() == null)) {
					App.getInstance().showToastText(
							getString(R.string.choose_data_alt));
					break;
				}
				// A pay mode may be left empty only when cash covers the whole remaining price
				// (payType 5).
				if ((payModeView.getText().toString().equals(""))
						&& payType != 5) {
					App.getInstance().showToastText(
							getString(R.string.pay_mode_text));
					break;
				}
				if ((phoneEdit.getText().toString().equals(""))
						|| (phoneEdit.getText().toString() == null)) {
					App.getInstance().showToastText(getString(R.string.phone_alt));
					break;
				}
				if ((lessonView.getText().toString().equals(""))
						|| (lessonView.getText().toString() == null)) {
					App.getInstance().showToastText(
							getString(R.string.lession_alt));
					break;
				}
				if (canSubmit) {
					// With cash in use, the order goes through the password dialog's listeners
					// instead of being posted here.
					if (cashCheck.isChecked()) {
						passwordEdit = (EditText) LayoutInflater.from(this)
								.inflate(R.layout.edittext, null);
						AlertDialog dialog = new AlertDialog.Builder(this)
								.setTitle("请输入支付密码")
								.setIcon(R.drawable.ic_launcher)
								.setView(passwordEdit)
								.setPositiveButton("确定",
										new PayPasswordConfirmListener(
												CoachOrderActivity.this))
								.setNegativeButton("取消",
										new PayPasswordCancelListener(
												CoachOrderActivity.this))
								.create();
						dialog.show();
					} else {
						// A picked address is spelled out from its parts; otherwise the label text
						// is sent as it stands.
						String selAddress = (address != null) ? (address.province
								+ " " + address.city + " "
								+ address.county + address.address) : (addressView
								.getText().toString());
						// The city text after the full-width colon is sent; with no colon, indexOf
						// gives -1 and substring(0) keeps the whole label. setSubmitOrder returns
						// the URL at index 0 and the body at index 1.
						String[] postData = GetData.setSubmitOrder(trainCourse.traincourseid, getIntent()
								.getIntExtra("companyinfoid", 0)
								+ "", 
								cityView.getText()
										.toString()
										.substring(
												cityView.getText().toString()
														.indexOf("：") + 1), // 上课城市
								selAddress, // 上课地点
								carInfo.carinfoid,
								Integer.parseInt(coachId), 
								App.getInstance().getLoginBean().uid, 
								schedule.dates, "", "",
								schedule.duration, "", "",
								schedule.dateprice + "", "", "",
								phoneEdit.getText().toString(), idCardEdit
										.getText().toString(),
								totalPay, 0, couponAmount, couponId, cashAmount, couponValue, orderPrice, payMode.paycode,
								opinionEdit.getText().toString()
								);
						// The button is made unclickable and relabelled before the request goes
						// out, so the order cannot be sent twice while it is in flight.
						commitButton.setClickable(false);
						commitButton.setText("下单中");
						commitButton
								.setBackgroundResource(R.drawable.order_content_btn01_n);
						submitOrder(postData[0], postData[1]);
					}
					canSubmit = false;
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.coach_order);
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
}
