/*
 * Builds the app's home screen: a banner gallery loaded from the server, six lesson shortcuts,
 * three coach-range shortcuts, booking and call buttons, and the current city. onCreateView
 * inflates and caches the layout once, warns when the saved city differs from the located one, and
 * requests banners sized to the screen width. BannerSuccessListener and BannerErrorListener then
 * call back into showBanners or show a toast. The address text is filled by onResume and by
 * LocationChangeListener, which App notifies after locating. onStart and onStop start and stop
 * banner auto-scroll, and onPause and onResume release and restore the lesson images.
 */
package com.obsatec.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.evtadex.activity.ActivityCity;
import com.evtadex.activity.ActivityCoachList;
import com.evtadex.activity.LessionDetail;
import com.quarivia.tool.App;
import com.quarivia.tool.CallDialogFragment;
import com.quarivia.tool.ClickThrottle;
import com.quarivia.view.CircleImageView;
import com.quarivia.view.MyAdGallery;
import com.example.edriver.MyFristTab;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private MyAdGallery adGallery;
	private CircleImageView lesson1View;
	private CircleImageView lesson2View;
	private CircleImageView lesson3View;
	private CircleImageView lesson4View;
	private CircleImageView lesson5View;
	private CircleImageView lesson6View;
	private TextView telPhoneView, bookingView;
	private TextView ds15View, ds10View, ds5View;
	private LinearLayout dotLayout;
	/**
	 * Screen size in pixels, read once when the view is first inflated; only the width is used, to
	 * pick the banner size.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Package-visible so LocationChangeListener can write the located city into it.
	 */
	TextView addressView;

	/**
	 * initialize the ui objects.
	 */
	private void initViews() {
		adGallery = (MyAdGallery) rootView.findViewById(R.id.adgallery);
		dotLayout = (LinearLayout) rootView.findViewById(R.id.ovalLayout);
		// Shows the bundled default banner at once, so the gallery is not empty while the server
		// request is in flight.
		showBanners(null);
		TextView title = (TextView) rootView.findViewById(R.id.title);
		title.setBackgroundResource(R.drawable.pic2);
		bookingView = (TextView) rootView.findViewById(R.id.booking);
		bookingView.setOnClickListener(this);
		telPhoneView = (TextView) rootView.findViewById(R.id.tel_phone_a);
		telPhoneView.setOnClickListener(this);
		rootView.findViewById(R.id.tel).setOnClickListener(this);
		lesson1View = (CircleImageView) rootView.findViewById(R.id.less_1);
		lesson1View.setOnClickListener(this);
		lesson2View = (CircleImageView) rootView.findViewById(R.id.less_2);
		lesson2View.setOnClickListener(this);
		lesson3View = (CircleImageView) rootView.findViewById(R.id.less_3);
		lesson3View.setOnClickListener(this);
		lesson4View = (CircleImageView) rootView.findViewById(R.id.less_4);
		lesson4View.setOnClickListener(this);
		lesson5View = (CircleImageView) rootView.findViewById(R.id.less_5);
		lesson5View.setOnClickListener(this);
		lesson6View = (CircleImageView) rootView.findViewById(R.id.less_6);
		lesson6View.setOnClickListener(this);
		ds15View = (TextView) rootView.findViewById(R.id.ds_15);
		ds10View = (TextView) rootView.findViewById(R.id.ds_10);
		ds5View = (TextView) rootView.findViewById(R.id.ds_5);
		ds15View.setOnClickListener(this);
		ds10View.setOnClickListener(this);
		ds5View.setOnClickListener(this);
		// Registered once per inflated view; onDestroy removes it from App again.
		App.getInstance().setLocationCallback(new LocationChangeListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built only the first time, and later calls return the cached view. As a
		// result, initViews and the banner request also run only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, container,
					false);
			WindowManager wm = getActivity().getWindowManager();
			screenWidth = wm.getDefaultDisplay().getWidth();
			screenHeight = wm.getDefaultDisplay().getHeight();
			addressView = (TextView) rootView.findViewById(R.id.address_ding);
			addressView.setVisibility(View.VISIBLE);
			addressView.setOnClickListener(this);
			System.out.println(screenWidth + "*" + screenHeight);
			// The mismatch dialog needs both a saved city and a located city. It compares the
			// saved name with the located city name and cannot be dismissed without choosing Yes
			// or No.
			if (App.getInstance().getSavedCity() != null
					&& App.getInstance().location != null) {
				if (!App.getInstance().getSavedCity().name
						.equals(App.getInstance().location.getCity())) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							getActivity());
					builder.setMessage("不在当前城市，是否去切换").setCancelable(false)
							.setPositiveButton("Yes",
									new CityDialogPositiveListener(this))
							.setNegativeButton("No",
									new CityDialogCancelListener(this));
					AlertDialog alert = builder.create();
					alert.show();
				}
			}
			initViews();
			// Exactly one size is requested: a width of 600 falls in 480 to 719 and asks for
			// "480x800", while 1080 asks for "720x1280".
			if (screenWidth < 480) {
				loadBanners(GetData.getbanner(2, "320x108"));
			}
			if (480 <= screenWidth && screenWidth < 720) {
				loadBanners(GetData.getbanner(2, "480x800"));
			}
			if (screenWidth >= 720) {
				loadBanners(GetData.getbanner(2, "720x1280"));
			}
		} else {
			// A view can have only one parent, so the cached view is detached from its old
			// container before the framework attaches it again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * recycle the bitmap of the image view.
	 * 
	 * @param imageView
	 *            the image view.
	 */
	private void recycleBitmap(ImageView imageView) {
		// Null views, non-bitmap drawables and bitmaps that are already recycled are skipped, so
		// repeated calls do nothing further.
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable != null && drawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	/**
	 * load banners.
	 * 
	 * @param url
	 *            the url of request.
	 */
	private void loadBanners(String url) {
		// The request goes through the shared SingleRequestQueue, and its outcome arrives in
		// BannerSuccessListener or BannerErrorListener.
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new BannerSuccessListener(this), new BannerErrorListener(this),
				true);
		SingleRequestQueue.getRequestQueue(getActivity()).add(request);
	}

	/**
	 * show banners.
	 * 
	 * @param bannerList
	 *            the banner list.
	 */
	public void showBanners(List bannerList) {
		System.out.println("fdss");
		// One bundled drawable is always passed as the fallback image list.
		List imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.banner);
		// Null and empty lists both fall back to the default image without a click listener. Only
		// a non-empty list gets BannerItemClickListener, which maps taps to lessons.
		if (bannerList == null) {
			adGallery.setup(getActivity(), null, imageIds, 5000, dotLayout,
					R.drawable.dot_focused, R.drawable.dot_normal);
		} else {
			if (bannerList.size() > 0) {
				adGallery.setup(getActivity(), bannerList, imageIds, 5000,
						dotLayout, R.drawable.dot_focused,
						R.drawable.dot_normal);
				adGallery.setMyOnItemClickListener(new BannerItemClickListener(
						this, bannerList));
			} else {
				adGallery.setup(getActivity(), null, imageIds, 5000, dotLayout,
						R.drawable.dot_focused, R.drawable.dot_normal);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tel:
			// Throttled so a double tap starts MyFristTab once before this activity finishes.
			if (!ClickThrottle.isRapidRepeat()) {
				startActivity(new Intent(getActivity(), MyFristTab.class));
				getActivity().finish();
			}

			break;
		// Each range button opens the coach list with min and max as strings: 15 and 0, 10 and 15,
		// or 5 and 10.
		case R.id.ds_15:
			Intent in15 = new Intent(this.getActivity(),
					ActivityCoachList.class);
			in15.putExtra("min", "15");
			in15.putExtra("max", "0");
			this.startActivity(in15);
			break;
		case R.id.ds_10:
			Intent in10 = new Intent(this.getActivity(),
					ActivityCoachList.class);
			in10.putExtra("min", "10");
			in10.putExtra("max", "15");
			this.startActivity(in10);
			break;
		case R.id.ds_5:
			Intent in5 = new Intent(this.getActivity(), ActivityCoachList.class);
			in5.putExtra("min", "5");
			in5.putExtra("max", "10");
			this.startActivity(in5);
			break;
		// The lesson views map to ids out of order: less_1 to less_6 open lessons 2, 1, 3, 6, 5
		// and 4.
		case R.id.less_1:
			startActivity(new Intent(getActivity(), LessionDetail.class)
					.putExtra("lessionid", 2));
			break;
		case R.id.less_2:
			startActivity(new Intent(getActivity(), LessionDetail.class)
					.putExtra("lessionid", 1));
			break;
		case R.id.less_3:
			startActivity(new Intent(getActivity(), LessionDetail.class)
					.putExtra("lessionid", 3));
			break;
		case R.id.less_4:
			startActivity(new Intent(getActivity(), LessionDetail.class)
					.putExtra("lessionid", 6));
			break;
		case R.id.less_5:
			startActivity(new Intent(getActivity(), LessionDetail.class)
					.putExtra("lessionid", 5));
			break;
		case R.id.less_6:
			startActivity(new Intent(getActivity(), LessionDetail.class)
					.putExtra("lessionid", 4));
			break;
		case R.id.booking:
			startActivity(new Intent(getActivity(), ActivityCoachList.class));
			break;
		case R.id.tel_phone_a:
			new CallDialogFragment().show(getFragmentManager(), "tel");
			break;
		case R.id.address_ding:
			startActivityForResult(
					new Intent(getActivity(), ActivityCity.class), 100);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Frees the bitmaps behind the lesson images while paused; onResume sets their background
		// resources again.
		recycleBitmap(lesson1View);
		recycleBitmap(lesson2View);
		recycleBitmap(lesson3View);
		recycleBitmap(lesson4View);
		recycleBitmap(lesson5View);
		recycleBitmap(lesson6View);
	}

	@Override
	public void onResume() {
		// The saved city wins over the located one. With neither available, locating is started
		// and LocationChangeListener fills in the city when it succeeds.
		if (App.getInstance().getSavedCity() != null) {
			addressView.setText(App.getInstance().getSavedCity().name);
		} else {
			if (App.getInstance().location != null) {
				addressView.setText(App.getInstance().location.getCity());
			} else {
				App.getInstance().startLocation();
			}
		}
		lesson1View.setBackgroundResource(R.drawable.lesson01);
		lesson2View.setBackgroundResource(R.drawable.lesson02);
		lesson3View.setBackgroundResource(R.drawable.lesson03);
		lesson4View.setBackgroundResource(R.drawable.lesson04);
		lesson5View.setBackgroundResource(R.drawable.lesson05);
		lesson6View.setBackgroundResource(R.drawable.lesson06);
		super.onResume();
	}

	@Override
	public void onStart() {
		// Auto-scroll runs only while the fragment is started.
		adGallery.startAutoScroll();
		super.onStart();
	}

	@Override
	public void onStop() {
		adGallery.stopAutoScroll();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Clearing the callback stops App from calling into this fragment after it is destroyed.
		App.getInstance().setLocationCallback(null);
		super.onDestroy();
	}
}
