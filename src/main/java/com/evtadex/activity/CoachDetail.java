/*
 * Shows one driving coach's profile, taken from a CoachBean passed in the starting intent. The
 * header and photo are filled at once, and requests on the shared Volley queue fetch detail,
 * favourites, car, schedule and reviews. Each request's listener is built with this activity, so
 * results can reach its package-private fields and methods. A single 24-cell time-slot grid is
 * built once and rebound for whichever day tab is shown, while per-day selection flags live in
 * daySlotStates. initViews must run before any request is queued, because the bind methods use the
 * views and lists it creates.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.AppraiseBean;
import com.obsatec.bean.CarInfoBean;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.CoachDeailBean;
import com.obsatec.bean.CoachSched;
import com.obsatec.bean.ExperienceBean;
import com.obsatec.bean.SuccessBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.ActivityShare;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;
import com.quarivia.view.CircularImage;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

/**
 * Acts as the click listener for back, share, favourite, praise, booking and review-paging views,
 * dispatching on view id in onClick.
 */
public class CoachDetail extends Activity implements View.OnClickListener{

	private CircularImage photo;//教练头像
	
	/*标题、返回、分享、收藏*/
	private TextView titleView, backButton, shareButton;
	/**
	 * On click, its checked state decides whether an add-favourite or a delete-favourite request
	 * is sent.
	 */
	CheckBox collectBox;
	
	
	/**
	 * Used for the coach photo; stub, empty-URI and failure images all fall back to the same
	 * placeholder drawable.
	 */
	private DisplayImageOptions imageOptions;
	
	/*教练姓名、年龄、教龄、驾龄、执教人次、得分*/
	private TextView nameView, ageView, teachYearView, driverAgeView, countView;
	private RatingBar coachRating;
	
	/*车名称、车图片、变速器、排量、里程数、服务范围*/
	private TextView carNameView, transmissionView, displacementView, mileageView, serviceAreaView;
	private ImageView carPicture;
	
	LinearLayout successList, appraiseList, experienceList;//成长经历、学员评价、教学经验
	TextView teachReasonView,selfAskView,negativeButton;//教学理念、对学员要求
	
	
	private TextView studentNextView, successNextButton;
	TextView studentNextButton;
	
	
	/**
	 * Review page number, 1 for the first load in onCreate; the "next" button recomputes it from
	 * how many reviews are already held.
	 */
	int pageIndex = 1;
	
	LinearLayout carGroup;
	private Intent intent;
	private RadioGroup checkGroup,dateGroup;//选择课程tab、日期
	private LinearLayout slotRow1, slotRow2, slotRow3, slotRow4, slotRow5, slotRow6;//时间段1-6
	RadioButton todayButton, tomorrowButton, dayAfterButton;//今天、明天、后天按钮
	
	/**
	 * Holds the 24 slot TextViews in creation order, so index i is the view whose id is i; all
	 * three day tabs share these views, and binding a day overwrites their text and state.
	 */
	private List timeSlotViews;//所有时间段的控件，相同任意按钮切换背景
	List praiseList;
	
	CarInfoBean carInfo;
	List<CarInfoBean> carInfoList;
	
	
	/**
	 * Schedule of the slot currently picked on today's grid, or null after it is deselected; sent
	 * as the "result" extra when booking.
	 */
	private CoachSched selectedSchedule;
	
	/**
	 * Read from the "bean" extra in onCreate; initViews and every URL builder dereference it, so
	 * it must be present.
	 */
	CoachBean coach;//传入的教练信息
	List coachList;
	private TraincourseBean trainCourse;
	
	
	CoachDeailBean coachDetail;//教练详情信息
	
	ProgressDialog loadingDialog;
	
	
	/**
	 * Created empty in initViews; its size drives the page number for the next review request.
	 */
	List appraiseData;
	
	/**
	 * Starts at 0; deleteCollect sends whatever value it holds when the favourite box is
	 * unchecked.
	 */
	int collectId = 0;
	/**
	 * Height of each slot cell in dp, converted to pixels per cell in initTimeSlots.
	 */
	int slotHeightDp=40;
	
	/**
	 * Created empty in initViews; updateScheduleDay binds entry i to cell i, so each list is
	 * expected to hold at most 24 entries.
	 */
	List todaySchedules,tomorrowSchedules,dayAfterSchedules;//教练排班信息
	
	
	List historyList;
	
	/*今天、明天、后天*/
	private final int tadyTab = 0,tomorrowTab = 1,dayAfterTab =2;
	/**
	 * Maps a day key to 24 Boolean selection flags; initTimeSlots creates the keys "tady",
	 * "tomorrow" and "bermorgen", and every lookup must use exactly these strings.
	 */
	private Map daySlotStates = new HashMap<String,List<Boolean>>();
	
	
	/**
	 * Inflates one review row and returns it unattached. The name line shows member name and
	 * comment time, and the field held as dateView shows the review text. bean.reply must not be
	 * null because equals is called on it; an empty reply hides the reply line.
	 */
	View createAppraiseView(AppraiseBean bean)
	{
		View view = null;
		ReviewViewHolder holder = null;
		holder = new ReviewViewHolder(this) ;
		view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.appraise_list_item, null);
		holder.nameView = (TextView) view.findViewById(R.id.app_name);
		holder.dateView = (TextView) view.findViewById(R.id.app_type);
		holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
		holder.contentView = (TextView) view.findViewById(R.id.repay);
		view.setTag(holder);
		holder.nameView.setText(bean.membername+"  "+bean.commenttime);
		holder.dateView.setText(bean.contents);
		
		holder.ratingBar.setRating(bean.stars);
		if (!bean.reply.equals(""))
		{
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(String.format(getString(R.string.replay), bean.reply));
		}
		else 
		{
			holder.contentView.setVisibility(View.GONE);
			
		}
		return view;
	}
	
	
	
	/**
	 * Builds one teaching-experience row from the shared coach_detail_item layout; the subtitle
	 * joins begin and end dates with fixed text.
	 */
	View createExperienceView(ExperienceBean bean)
	{
		View view = null;
		ItemViewHolder holder = null;
		
		view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.coach_detail_item, null);
		holder = new ItemViewHolder(this);
		holder.titleView = (TextView) view.findViewById(R.id.name);
		holder.subtitleView = (TextView) view.findViewById(R.id.lession);
		holder.detailView = (TextView) view.findViewById(R.id.dtail);
		view.setTag(holder);
		holder.titleView.setText(String.format(getString(R.string.comname), bean.companyname));
		holder.subtitleView.setText("时间："+bean.begindate+"至"+bean.enddate);
		holder.detailView.setText(bean.experience);
		return view;
	}
	
	
	
	/**
	 * Same layout as createExperienceView, filled with student name, course and growth text for
	 * one success story.
	 */
	View createSuccessView(SuccessBean bean)
	{
		View view = null;
		ItemViewHolder holder = null;
		view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.coach_detail_item, null);
		holder = new ItemViewHolder(this);
		holder.titleView = (TextView) view.findViewById(R.id.name);
		holder.subtitleView = (TextView) view.findViewById(R.id.lession);
		holder.detailView = (TextView) view.findViewById(R.id.dtail);
		view.setTag(holder);
		 holder.titleView.setText(String.format(getString(R.string.stuname), bean.studentname));
		 holder.subtitleView.setText(String.format(getString(R.string.trainingcourse), bean.trainingcourse));
		 holder.detailView.setText(bean.growthexperience);
		 return view;
	}
	
	
	
	/**
	 * Looks up and wires every view, then builds the slot grid and fills the header. coach must
	 * already be set, and timeSlotViews and the six row layouts must exist before initTimeSlots
	 * runs.
	 */
	private void initViews()
	{
		appraiseData = new ArrayList();
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(this.getResources().getString(R.string.coach_detail));
		
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		// For an offline coach only the label changes here; onClick then sends a wake-up request
		// instead of opening the booking screen.
		commitButton = (TextView) findViewById(R.id.coach_commit);
		commitButton.setOnClickListener(this);
		if(!coach.isonline){
			commitButton.setText("我要约车，唤起教练");
		}
		
		// Created here, before any schedule response can arrive, so updateScheduleDay never sees
		// null lists.
		todaySchedules = new ArrayList();
		tomorrowSchedules = new ArrayList();
		dayAfterSchedules = new ArrayList();
		/**收藏、分享*/
		collectBox = (CheckBox) findViewById(R.id.collect);
		shareButton = (TextView) findViewById(R.id.share);
		collectBox.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(this);
		collectBox.setOnClickListener(this);
		
		
		successList = (LinearLayout) findViewById(R.id.success_list);
		appraiseList= (LinearLayout) findViewById(R.id.app_lay_list);
		experienceList = (LinearLayout) findViewById(R.id.teach_exp_list);
		
		teachReasonView = (TextView) findViewById(R.id.teach_rea_des);
		selfAskView = (TextView) findViewById(R.id.self_ask_des);
		
		

		
		
		
		nameView = (TextView) findViewById(R.id.realname);
		ageView = (TextView) findViewById(R.id.age);
		teachYearView = (TextView) findViewById(R.id.teach_year);
		driverAgeView = (TextView) findViewById(R.id.dirver_age);
		countView = (TextView) findViewById(R.id.coach_count);
		coachRating = (RatingBar) findViewById(R.id.ratingBar);

		
	
		
	
		
		

		carNameView = (TextView) findViewById(R.id.car_name);
		carPicture = (ImageView) findViewById(R.id.car_pic);
		transmissionView = (TextView) findViewById(R.id.transmission);
		displacementView = (TextView) findViewById(R.id.displacement);
		mileageView = (TextView) findViewById(R.id.mileage);
		serviceAreaView = (TextView) findViewById(R.id.service_area);
		
		
		praiseButton = (TextView) findViewById(R.id.praise);
		praiseButton.setOnClickListener(this);
		negativeButton = (TextView) findViewById(R.id.praise_n);
		negativeButton.setOnClickListener(this);
	
	
	
		carGroup = (LinearLayout) findViewById(R.id.car_group);
		
		slotRow1 = (LinearLayout) findViewById(R.id.coach_pai);
		slotRow2 = (LinearLayout) findViewById(R.id.coach_pai1);
		slotRow3 = (LinearLayout) findViewById(R.id.coach_pai2);
		slotRow4 = (LinearLayout) findViewById(R.id.coach_pai3);
		slotRow5 = (LinearLayout) findViewById(R.id.coach_pai4);
		slotRow6 = (LinearLayout) findViewById(R.id.coach_pai5);
		todayButton = (RadioButton) findViewById(R.id.tady);
		tomorrowButton = (RadioButton) findViewById(R.id.tomorrow);
		dayAfterButton = (RadioButton) findViewById(R.id.bermorgen);
		

		// Both fields resolve to the same stu_next view, so that view ends with a single listener,
		// this activity.
		studentNextButton = (TextView) findViewById(R.id.stu_next);
		studentNextButton.setOnClickListener(this);
		studentNextView = (TextView) findViewById(R.id.stu_next);
		studentNextView.setOnClickListener(this);
		successNextButton = (TextView) findViewById(R.id.success_next);
		successNextButton.setOnClickListener(this);
		checkGroup = (RadioGroup) findViewById(R.id.check_group);
		// Switching course tabs is handled by TabCheckedListener, which receives this activity.
		checkGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

		
	
		
		// Must exist before initTimeSlots, which appends the 24 cells to it.
		timeSlotViews = new ArrayList();
		dateGroup = (RadioGroup) findViewById(R.id.dates);
		dateGroup.setOnCheckedChangeListener(new CarDayCheckedListener(this));
		
		/**教练图片*/
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.info_photo_img)
				.showImageForEmptyUri(R.drawable.info_photo_img)
				.showImageOnFail(R.drawable.info_photo_img)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ALPHA_8)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		
		// The photo uses memory and disk caching, power-of-two downsampling and ALPHA_8 bitmaps,
		// and is loaded from the coach's picture URL.
		photo = (CircularImage) findViewById(R.id.photo);
		ImageLoader.getInstance().displayImage(coach.trainerpicture, photo, imageOptions,
				new SimpleImageLoadingListener());
		
		
		
		// The grid is built before the header is bound; neither step waits for network data.
		initTimeSlots();
		bindCoachInfo();
		
	}
	
	
	/**
	 * Rebinds the shared grid for one day by walking that day's schedule list. Only as many cells
	 * as the list has entries are rewritten, and only the today tab passes true for isTady. Any
	 * other value of newDay changes nothing.
	 */
	void updateScheduleDay(int newDay)
	{	CoachSched sched;
		switch (newDay)
		{
		case tadyTab:
			for (int i = 0; i < todaySchedules.size(); i++)
			{
				sched = (CoachSched) todaySchedules.get(i);
				bindScheduleItem(sched, true, i, (List<Boolean>)daySlotStates.get("tady"));
			}
			break;
		case tomorrowTab:
			for (int i = 0; i < tomorrowSchedules.size(); i++)
			{
				sched = (CoachSched) tomorrowSchedules.get(i);
				bindScheduleItem(sched, false, i, (List<Boolean>)daySlotStates.get("tomorrow"));
			}
			break;
		case dayAfterTab:
			for (int i = 0; i < dayAfterSchedules.size(); i++)
			{
				sched = (CoachSched) dayAfterSchedules.get(i);
				bindScheduleItem(sched, false, i, (List<Boolean>)daySlotStates.get("bermorgen"));
			}
			break;

		}
	}
	
	
	TextView praiseButton;
	TextView commitButton = null;
	
	/**
	 * Each argument is a View visibility constant, in this order: reviews block, experience block,
	 * teaching philosophy, student requirements and success block.
	 */
	void setSectionsVisibility(int good,int extern,int reason,int ask,int success)
	{
		
		findViewById(R.id.stu_spk_lay).setVisibility(good);
		findViewById(R.id.teach_ext).setVisibility(extern);
		teachReasonView.setVisibility(reason);
		selfAskView.setVisibility(ask);
		findViewById(R.id.success_lay).setVisibility(success);
	}
	
	
	/**车辆信息*/
	void showCarInfo(CarInfoBean carInfo)
	{
		// The service area comes from the coach, not the car; the car image options are rebuilt on
		// every call and fall back to the car_banner drawable.
		carNameView.setText(String.format(getString(R.string.car_name), carInfo.cartitle));
		transmissionView.setText(String.format(getString(R.string.transmission), carInfo.gearbox));
		displacementView.setText(String.format(getString(R.string.displacement), carInfo.mL));
		mileageView.setText(String.format(getString(R.string.mileage), carInfo.mileage));
		serviceAreaView.setText(String.format(getString(R.string.server_are), coach.servicearea));
		DisplayImageOptions carImageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.car_banner)
		.showImageForEmptyUri(R.drawable.car_banner)
		.showImageOnFail(R.drawable.car_banner).cacheInMemory(true).cacheOnDisc(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.ALPHA_8)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		System.out.println("车辆图片"+carInfo.carimgurl);
		ImageLoader.getInstance().displayImage(carInfo.carimgurl, carPicture, carImageOptions,
				new SimpleImageLoadingListener());
		
		    
		
		
	}
	
	/**
	 * Here dayNum is the cell index, not a day. The text is the duration, a newline, then a price
	 * line, and the selected state is restored from daySlot. The cell starts enabled only when
	 * sched.scheduled is 0. Today's slots show the instant price when compareTimeGap returns 1,
	 * and otherwise the date price. A slot gets the date price, and is disabled when the gap
	 * result is 0 and its date equals today.
	 */
	private void bindScheduleItem(CoachSched sched,boolean isTady,int dayNum,List<Boolean> daySlot)
	{
		((TextView)timeSlotViews.get(dayNum)).setSelected((Boolean)daySlot.get(dayNum));
		SpannableString spanString = new SpannableString(sched.duration+"\n"+String.format(getString(R.string.ji_price), sched.instantprice));
		SpannableString spanString3 = new SpannableString(sched.duration+"\n"+String.format(getString(R.string.yu_price), sched.dateprice));
		
		((TextView)timeSlotViews.get(dayNum)).setEnabled(sched.scheduled==0);
		// Computed once and reused by both branches below.
		int c = DateUtils.getInstance().compareTimeGap(DateUtils.getInstance().getCurrentTime(), sched.duration);
			if(isTady){
				if(DateUtils.getInstance().compareTimeGap(DateUtils.getInstance().getCurrentTime(), sched.duration)==1){
					spanString = new SpannableString(sched.duration+"\n"+String.format(getString(R.string.ji_price), sched.instantprice));
					spanString.setSpan(new AbsoluteSizeSpan(8, true),sched.duration.length(),sched.duration.length()+String.format(getString(R.string.yu_price), sched.instantprice).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c969696)),sched.duration.length(), sched.duration.length()+String.format(getString(R.string.yu_price), sched.instantprice).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);						}
				else 
				{
					// Disables a slot dated today when the gap check gives 0; otherwise it falls
					// back to the booked test.
					if(c==0&&DateUtils.getInstance().getToday().equals(sched.dates))
					{
						((TextView)timeSlotViews.get(dayNum)).setEnabled(false);
					}
					else 
					{
						((TextView)timeSlotViews.get(dayNum)).setEnabled(sched.scheduled==0);
					}
					spanString3 = new SpannableString(sched.duration+"\n"+String.format(getString(R.string.yu_price), sched.dateprice));
					spanString = new SpannableString(sched.duration+"\n"+String.format(getString(R.string.yu_price), sched.dateprice));
					spanString.setSpan(new AbsoluteSizeSpan(8, true),sched.duration.length(),sched.duration.length()+String.format(getString(R.string.yu_price), sched.dateprice).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c969696)),sched.duration.length(), sched.duration.length()+String.format(getString(R.string.yu_price), sched.dateprice).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}else{
				
				if(c==0&&DateUtils.getInstance().getToday().equals(sched.dates)){
					((TextView)timeSlotViews.get(dayNum)).setEnabled(false);
				}else {
					((TextView)timeSlotViews.get(dayNum)).setEnabled(sched.scheduled==0);
				}
				spanString3 = new SpannableString(sched.duration+"\n"+String.format(getString(R.string.yu_price), sched.dateprice));
				spanString = new SpannableString(sched.duration+"\n"+String.format(getString(R.string.yu_price), sched.dateprice));
				spanString.setSpan(new AbsoluteSizeSpan(8, true),sched.duration.length(),sched.duration.length()+String.format(getString(R.string.yu_price), sched.dateprice).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c969696)),sched.duration.length(), sched.duration.length()+String.format(getString(R.string.yu_price), sched.dateprice).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			
		
		// Set after the branches so it applies to whichever string was chosen. Example: for a
		// duration "08:00-09:00" (11 chars), chars 0–10 get 12sp, and the earlier 8sp grey span
		// starts at 11, covering the newline and the price line.
		spanString.setSpan(new AbsoluteSizeSpan(12, true),0,sched.duration.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView)timeSlotViews.get(dayNum)).setText(spanString);
	
	
	}
	
	/**
	 * Response goes to CoachInfoResponseListener and failure to CollectStateErrorListener, both
	 * given this activity.
	 */
	private void loadCoachDetail(String url)
	{
		
		SingleRequestQueue.getRequestQueue(
				this).add(
				
				new StringRequest(Method.GET, url,
						new CoachInfoResponseListener(this),
						new CollectStateErrorListener(this), true));
	}
	
	/**
	 * Results are handled by AppraiseListListener; the URL already carries the page and a page
	 * size.
	 */
	final void loadAppraiseList(String url,int pageIndex)
	{
		SingleRequestQueue.getRequestQueue(
				this).add(
				new StringRequest(Method.GET, url,
						new AppraiseListListener(this),
						new CoachInfoErrorListener(this), true));
	}
	
	
	
	/**
	 * Walks all 24 cells for one day's flags. For today, the cell whose id equals the clicked
	 * view's id toggles, and every other cell and flag is cleared. For other days only the flags
	 * are cleared and their views are untouched. Example: clicking cell 5 while its flag is false
	 * sets flag 5 true, selects that view and takes entry 5 of selectSchedList. A non-empty
	 * selectSchedList must therefore reach that index.
	 */
	private void updateDaySelection(String day, View view, boolean isTady,List selectSchedList)
	{
		List<Boolean> slots = (List<Boolean>) daySlotStates.get(day);
		
		for (int i = 0; i < 24; i++)
		{
			if (isTady)
			{
				if (i == view.getId())
				{
				
					
					if (((Boolean) slots.get(i)).booleanValue())
					{
						selectedSchedule = null;
						((TextView)timeSlotViews.get(i)).setSelected(false);
						slots.set(i,  false);
					}
					else
					{
						if(selectSchedList.size()>0){
								selectedSchedule = (CoachSched)selectSchedList.get(i);
							}
						((TextView)timeSlotViews.get(i)).setSelected(true);
						slots.set(i,  true);
						
					}
					// Skips the clearing below so the clicked cell keeps its new state.
					continue;
				}
				((TextView) timeSlotViews.get(i)).setSelected(false);
				slots.set(i, false);
			}
			else
			{
				slots.set(i, false);
			}
		}
	}
	
	/**
	 * Only the first key is treated as today. After a click, any selection therefore lives only in
	 * that day's flags, and the other two days are reset.
	 */
	void updateAllDaySelection(String todayString, String tomorrowString, String afterTomorrowString, View view,List selectSchedList){
		
		updateDaySelection(todayString, view, true,selectSchedList);
		updateDaySelection(tomorrowString, view, false,selectSchedList);
		updateDaySelection(afterTomorrowString, view, false,selectSchedList);
	}
	
	
	/**
	 * Creates 24 cells with ids 0–23, four per row over six rows, each weighted 1 so cells in a
	 * row share its width equally. Example: i = 9 falls in 8–11 and goes to slotRow3. It also
	 * builds three parallel all-false flag lists, one per day key. The ids are what
	 * updateDaySelection compares with the clicked view.
	 */
	private void initTimeSlots()
	{
		List slotList1 = new ArrayList();
		List slotList2 = new ArrayList();
		List slotList3 = new ArrayList();
		for (int i = 0; i < 24; i++)
		{
			TextView view = new TextView(this);
			view.setId(i);
			view.setBackgroundResource(R.drawable.coach_radio_back);
			
			// Converted from dp per cell, so every cell has the same pixel height.
			int slotHeight= App.getInstance().dpToPx(this, slotHeightDp);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, slotHeight, 1.0F));
			view.setOnClickListener(new DayOptionClickListener(this));
			view.setGravity(Gravity.CENTER);
			timeSlotViews.add(view);
			if (i < 4)
			{
				slotRow1.addView(view);
			}
			else if ((i >= 4) && (i < 8))
			{
				slotRow2.addView(view);
			}
			else if ((i >= 8) && (i < 12))
			{
				slotRow3.addView(view);
			}
			else if ((i >= 12) && (i < 16))
			{
				slotRow4.addView(view);
			}
			else if ((i >= 16) && (i < 20))
			{
				slotRow5.addView(view);
			}
			else if ((i >= 20) && (i < 24))
			{
				slotRow6.addView(view);
			}
			slotList1.add(Boolean.valueOf(false));
			slotList2.add(Boolean.valueOf(false));
			slotList3.add(Boolean.valueOf(false));
		}
		daySlotStates.put("tady", slotList1);
		daySlotStates.put("tomorrow", slotList2);
		daySlotStates.put("bermorgen", slotList3);
	}
	
	/**
	 * Car details are handled by CarInfoListener.
	 */
	private void loadCarInfo(String url)
	{
		SingleRequestQueue.getRequestQueue(this).add(
				new StringRequest(Method.GET, url,
						new CarInfoListener(this), new CoachDetailErrorListener3(
								this), true));
	}
	
	
	
	
	
	/**
	 * good is 1 for praise and 2 for negative feedback, and is passed to the response listener
	 * along with this activity.
	 */
	private void submitPraise(String url,int good)
	{
		
		SingleRequestQueue.getRequestQueue(
				this).add(new StringRequest(Method.GET, url,
				new PraiseResponseListener (this,good),
				new PraiseErrorListener(this), true));
		
	}
	
	
	
	/**
	 * Fills the header only from the intent's CoachBean, with no network call.
	 */
	private void bindCoachInfo()
	{


		nameView.setText(coach.realname+"  "+coach.gradesno);
		ageView.setText(String.format(getString(R.string.coach_age), coach.age));
		teachYearView.setText(String.format(getString(R.string.teach_age), coach.trainerage));
		driverAgeView.setText(String.format(getString(R.string.driver_age), coach.drivingyears));
		countView.setText(String.format(getString(R.string.coach_count), coach.trainercount));
		
		
		coachRating.setRating(coach.stars);

	
	}
	
	/**
	 * Response goes to SuccessListListener.
	 */
	final void loadCoachStatus(String url)
	{
		SingleRequestQueue.getRequestQueue(
				this).add(
				new StringRequest(Method.GET, url,
						new SuccessListListener(this),
						new LoadErrorListener(this), true));
	}
	
	/**
	 * Holds success-story data; not written by any method in this activity.
	 */
	List successData;
	
	/**
	 * Response goes to ExperienceListListener.
	 */
	final void loadCoachOrders(String url)
	{
		SingleRequestQueue.getRequestQueue(
				this).add(
				new StringRequest(Method.GET, url,
						new ExperienceListListener(this),
						new ExperienceErrorListener(this), true));
	}
	
	
	/**
	 * Shows a modal loading dialog before queueing the schedule request; the dialog is kept in a
	 * field so it stays reachable after this method returns.
	 */
	private void loadSchedule(String url)
	{
		loadingDialog = ProgressDialog.show(this, null,  getResources().getString(R.string.loading));

		SingleRequestQueue.getRequestQueue(this).add(
				new StringRequest(Method.GET, url,
						new  CoachSchedResponseListener(this),
						new CoachSchedErrorListener(this),true));

	}
	
	/**
	 * POST with a null JSON body, so every parameter travels in the URL.
	 */
	private void postCollect(String url)
	{
		SingleRequestQueue.getRequestQueue(
				this).add(
				new JsonObjectRequest(Method.POST, url, null, new CollectAddResponseListener (
						this),
						new CollectAddErrorListener(this), true));
	
	}
	
	
	/**
	 * Same shape as postCollect, but with delete listeners.
	 */
	private void deleteCollect(String url)
	{
		SingleRequestQueue.getRequestQueue(
				this).add(
				new JsonObjectRequest(Method.POST, url, null, new CollectDeleteResponseListener (
						this),
						new CollectDeleteErrorListener(this), true));
	}
	
	/**
	 * Asks for the user's favourites; CollectStateResponseListener handles the result.
	 */
	private void loadCollectList(String url)
	{
		SingleRequestQueue.getRequestQueue(
				this).add(
				new JsonObjectRequest(Method.POST, url, null, new CollectStateResponseListener (
						this),
						new CoachDetailErrorListener2(this), true));
	}
	/**
	 * Request code 100 is the booking screen started from coach_commit; any result code for it
	 * closes this screen too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sends the wake-up request for an offline coach; DemandSubmitListener handles the reply.
	 */
	private void wakeupCoach(String url)
	{
		SingleRequestQueue.getRequestQueue(
				this).add(
				new JsonObjectRequest(Method.POST, url, null,  new DemandSubmitListener(this) ,
						new SubmitErrorListener(this), true));

	}
	
	/**
	 * Views without a matching case are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
			
		case R.id.praise:
			System.out.println(coach.trainerinfoid);
			submitPraise(GetData.setCoachPraise(coach.trainerinfoid),1);
			break;
			
			
			
		case R.id.praise_n://差评按钮
			System.out.println(coach.trainerinfoid);
			submitPraise(GetData.setCoachNagative(coach.trainerinfoid),2);
		
			break;
		case R.id.coach_commit:// 预约按钮
			// Without a login, the login screen opens and nothing else happens.
			if(App.getInstance().getLoginBean() == null )
					{
				      Intent intent= new Intent(this, LogionActivity.class);
					  startActivity(intent);
					  return;
					}
			if(!coach.isonline){// 无约车 唤醒约车
				// Disabled before sending so repeated taps can't queue more wake-ups; nothing in
				// this activity re-enables it.
				commitButton.setEnabled(false);
				wakeupCoach(GetData.setWakeupCoach(App.getInstance().getLoginBean().uid,coach.trainerinfoid));
				return;
			}
			// carInfo and selectedSchedule may still be null here; the coach id is sent as a
			// string.
			Intent intents = new Intent(this, CoachOrderActivity.class);
			intents.putExtra("coachName", coach.realname);
			intents.putExtra("coachPhoto", coach.trainerpicture);
			intents.putExtra("coachId", coach.trainerinfoid+"");
			intents.putExtra("companyinfoid", coach.companyinfoid);
			carNameView.getText().toString();
			intents.putExtra("carInfo", carInfo);
			intents.putExtra("result", selectedSchedule);
			if(trainCourse!=null){
				intents.putExtra("trainBean", trainCourse);
			}
		
			startActivityForResult(intents,100);
			break;
		
		case R.id.stu_next://获取评论列表
			// Page size is 5. Example: 7 reviews held gives 7/5+1 = 2, and 10 held gives 3.
			pageIndex =appraiseData.size()/5+1;
			loadAppraiseList( GetData.getAppraiseList(coach.trainerinfoid, pageIndex, 5),pageIndex);
			break;
		case R.id.collect://收藏
			// A CheckBox has already toggled when onClick runs, so checked means the user just
			// added a favourite.
			if (collectBox.isChecked())
			{
				
				// Assumes a login bean is present, since uid is read from it directly.
				postCollect(GetData.setCollect(App.getInstance().getLoginBean().uid,coach.trainerinfoid,2));
			}else 
			{
				deleteCollect(GetData.delCollect(collectId));
			}
			break;
		case R.id.share://分享
			// Extras carry type 3, plus the coach's mobile, name and service area under the keys
			// "more", "name" and "mobile".
			Intent share= new Intent(this,ActivityShare.class);
		    share.putExtra("type", 3);
            share.putExtra("more",coach.mobile);
 	        share.putExtra("name",coach.realname);
 		    share.putExtra("mobile",coach.servicearea);
 		    startActivity(share);
			break;
		
		
		}

	}
	
	
	/**
	 * Sets the layout, reads the coach and optional course from the intent, builds the views, then
	 * queues five requests. The favourites request reads the login bean's uid, so a logged-in user
	 * is assumed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.coach_details);
		intent = getIntent();
		
		coach =(CoachBean) intent.getSerializableExtra("bean");
		// trainBean may be absent; it is forwarded to booking only when non-null.
		trainCourse = (TraincourseBean) getIntent().getSerializableExtra("trainBean");
		initViews();
		loadCoachDetail(GetData.getCoachDeail(coach.trainerinfoid));
		
		/**查询收藏结果*/
		loadCollectList(GetData.CollectList(App.getInstance().getLoginBean().uid, 100, 1));
		loadCarInfo(GetData.getCarInfoDetail("",coach.trainerinfoid+""));// 	   加载车辆信息
		loadSchedule(GetData.getCoachSche(coach.trainerinfoid));  //加载可预约时间
		// Loads the first page of five reviews.
		loadAppraiseList( GetData.getAppraiseList(coach.trainerinfoid, pageIndex, 5),pageIndex);

	}
}
