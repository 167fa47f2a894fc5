/*
 * Fragment that shows nearby coaches either as a pull-to-refresh list or as markers on an AMap
 * map, switching between them with a ViewFlipper. onCreateView builds the view tree once and
 * reuses it, wiring the list, the map and a CityChangeListener registered on App. Coach pages are
 * fetched by requestCoaches through the shared Volley queue, and refreshMarkers redraws one bitmap
 * marker per entry of coaches. onResume picks the city and loads the first page while coaches is
 * still null. The lifecycle methods forward to the MapView and start or stop App's location
 * updates.
 */
package com.obsatec.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.CancelableCallback;
import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.evtadex.activity.CoachDetail;
import com.evtadex.activity.LogionActivity;
import com.obsatec.adapter.CoachListAdapter;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.SeachBean;
import com.quarivia.animation.AnimationFactory;
import com.quarivia.animation.AnimationFactory.FlipDirection;
import com.quarivia.tool.App;
import com.quarivia.tool.ViewUtil;
import com.quarivia.view.CircularImage;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.star.edriver.R;

import java.util.List;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class CoachMapFragment extends Fragment implements OnItemClickListener,
		AMapLocationListener, InfoWindowAdapter, OnCameraChangeListener,
		OnMarkerClickListener {

	/**
	 * Kept across onCreateView calls, so the same list, map and listeners survive the fragment
	 * being re-attached.
	 */
	private View rootView;

	private ViewFlipper flipper;
	private MapView mapView;
	private AMap aMap;

	PullToRefreshListView refreshList;
	CoachListAdapter coachAdapter;
	private ListView listView;

	/**
	 * Raw list of CoachBean. Null means nothing has loaded yet: onResume and CityChangeListener
	 * only request the first page while it is null.
	 */
	List coaches;

	int pageSize = 10;
	/**
	 * Last filter passed to loadCoaches. Reloads from onResume and CityChangeListener reuse it.
	 */
	int filterType = 0;
	SeachBean searchBean;
	/**
	 * Records the kind of query that ran last: loadCoaches sets 1, and searchCoaches sets 2 and
	 * keeps its filters in searchBean.
	 */
	int requestMode = 1;
	/**
	 * Starts empty. onResume fills it from the saved city, or else from the located city, and
	 * every list and search URL carries it.
	 */
	String city = "";

	/**
	 * Distance argument for list requests; CityChangeListener passes the same literal.
	 */
	private final int maxDistance = 1000000;

	/**
	 * Set to true when toggleListMap reveals the map and to false when it hides it. onResume reads
	 * it to decide whether location should keep running.
	 */
	private Boolean listShown = false;

	/**
	 * Renders a coach's custom_info_window layout off-screen and returns it as a bitmap, which
	 * refreshMarkers uses as the marker icon. The avatar goes through ImageLoader with a
	 * placeholder for stub, empty and failed images, cached in memory and on disc.
	 */
	private Bitmap buildInfoWindow(CoachBean coach){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.info_photo_img)
		.showImageForEmptyUri(R.drawable.info_photo_img)
		.showImageOnFail(R.drawable.info_photo_img).cacheInMemory(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.ALPHA_8)
		.displayer(new RoundedBitmapDisplayer(0)).build();
		View infoWindowView = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window, null);
		CoachViewHolder holder = new CoachViewHolder(this);
		holder.avatar = (CircularImage) infoWindowView.findViewById(R.id.photo);
		holder.ratingBar = (RatingBar) infoWindowView.findViewById(R.id.ratingBar);
		holder.nameView = (TextView) infoWindowView.findViewById(R.id.realname);
		holder.priceView = (TextView) infoWindowView.findViewById(R.id.integral);
		infoWindowView.setTag(holder);

		ImageLoader.getInstance().displayImage(coach.trainerpicture, holder.avatar, options, new SimpleImageLoadingListener());
		holder.ratingBar.setRating(coach.stars);

		SpannableString contentView = new SpannableString(coach.realname);
		// 0xFFFF0000 is opaque red, spanned over the whole name.
		contentView.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, contentView.length(), 0);
		holder.nameView.setTextSize(12.0f);
		holder.nameView.setText(contentView);

		// The second line of the icon shows the coach's mobile in black, in the view held as
		// priceView.
		SpannableString costView = new SpannableString(coach.mobile);
		costView.setSpan(new ForegroundColorSpan(Color.BLACK), 0, costView.length(), 0);
		holder.priceView.setTextSize(10.0f);
		holder.priceView.setText(costView);

		// The inflated view is never attached to a window; ViewUtil turns it straight into the
		// bitmap.
		return ViewUtil.getBitmapFromView(infoWindowView);
	}

	/**
	 * Needs rootView already inflated. The map's onCreate is forwarded before getMap, the AMap
	 * instance is taken only once, the my-location marker is styled, and the camera is centred on
	 * App's stored latitude and longitude.
	 */
	private void initMap(Bundle savedInstanceState) {
		// 设置地图定位与交互信息
		mapView = (MapView) rootView.findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		MyLocationStyle mLocationStyle = new MyLocationStyle();
		mLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));
		mLocationStyle.radiusFillColor(Color.argb(100, 255, 255, 255));// 设置圆形的填充颜色
		aMap.setMyLocationStyle(mLocationStyle);
		aMap.setOnCameraChangeListener(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.setMyLocationEnabled(true);

		CameraUpdate update = CameraUpdateFactory
				.newCameraPosition(new CameraPosition(new LatLng(App
						.getInstance().latitude, App.getInstance().longitude),
						9f, 0, 0));
		// Starts a one-second animated move to zoom 9. Because the callback is null, nothing waits
		// for the animation to end.
		animateCamera(update, null);

		// Issued immediately after the animation is started, not once it finishes.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
	}
	
	/**
	 * Every animated camera move in this fragment takes 1000 ms.
	 */
	private void animateCamera(CameraUpdate update, CancelableCallback cb) {
		aMap.animateCamera(update, 1000, cb);
	}

	/**
	 * All calls share the app's one Volley queue. The request value is handed to the success
	 * listener, and refreshMarkers treats 1 as a fresh first page.
	 */
	void requestCoaches(String url, int request) {
		// Failures go to CoachListErrorListener; both listeners get this fragment so they can
		// update it.
		SingleRequestQueue.getRequestQueue(getActivity()).add(
				new StringRequest(Request.Method.GET, url, new CoachListSuccessListener(
						this, request), new CoachListErrorListener(this), true));
	}

	/**
	 * Sets up the list to pull from both ends (Mode.BOTH), attaches the adapter and item clicks,
	 * and registers the city callback on App.
	 */
	private void initList() {
		flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
		refreshList = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new CoachPullListener(this));
		listView = refreshList.getRefreshableView();
		coachAdapter = new CoachListAdapter(getActivity());
		listView.setAdapter(coachAdapter);

		// Sets the refresh listener again and replaces the one set above.
		refreshList.setOnRefreshListener(new CoachPullListener(this));
		listView.setOnItemClickListener(this);

		// onDestroy sets this callback back to null, so App stops calling into the destroyed
		// fragment.
		App.getInstance().setLocationCallback(new CityChangeListener(this));
	}

	/**
	 * With request 1, for example a 10-coach first page, every marker is cleared and 10 new
	 * markers are drawn. Any other value adds a marker for every entry of coaches on top of the
	 * existing ones.
	 */
	final void refreshMarkers(int request) {
		if (request == 1) {
			aMap.clear();
		}
		aMap.setOnMarkerClickListener(this);
		for (int i=0; i < coaches.size(); i++) {
			CoachBean coach = (CoachBean) coaches.get(i);
			MarkerOptions otMarker = new MarkerOptions()
			.position(new LatLng(coach.lat, coach.lon))
			.title(coach.realname)
			.icon(BitmapDescriptorFactory.fromBitmap(buildInfoWindow(coach)));
			Marker marker = aMap.addMarker(otMarker);
			// onMarkerClick reads this CoachBean back to open the detail screen.
			marker.setObject(coach);
		}
	}

	/**
	 * Child 0 of the flipper counts as the list. Flipping away from it shows the map and turns on
	 * continuous location. Flipping back sets the MapView to GONE and stops location.
	 */
	public void toggleListMap() {
		if (flipper.getDisplayedChild() == 0) {
			AnimationFactory.flip(flipper, FlipDirection.LEFT_RIGHT);
			mapView.setVisibility(View.VISIBLE);
			listShown = true;

			App.getInstance().keepLocating = true;
			App.getInstance().startLocation();
		} else {
			AnimationFactory.flip(flipper, FlipDirection.RIGHT_LEFT);
			mapView.setVisibility(View.GONE);
			listShown = false;

			App.getInstance().keepLocating = false;
			App.getInstance().stopLocation();
		}
	}

	/**
	 * Always restarts from page 1 with the new filter and switches requestMode back to plain
	 * listing.
	 */
	public void loadCoaches(int type) {
		filterType = type;
		requestMode = 1;
		String url = GetData.getCoachList(pageSize, 1,
				maxDistance, App.getInstance().longitude,
				App.getInstance().latitude, filterType, "", "",
				"", "", city, "");
		requestCoaches(url, 1);
	}

	/**
	 * Sends every filter in bean with the current position and city, starting again at page 1.
	 */
	public void searchCoaches(SeachBean bean) {
		requestMode = 2;
		searchBean = bean;
		String url = GetData.getCoachSearch(pageSize, 1,
				App.getInstance().longitude, App.getInstance().latitude,
				bean.minprice, bean.maxprice, bean.distance, bean.begindate,
				bean.enddate, bean.minstars, bean.maxstars, bean.cartype,
				bean.coursename, bean.gearbox, city);
		// Request value 1 marks the search result as a fresh first page, just like loadCoaches.
		requestCoaches(url, 1);
	}

	@Override
	public View getInfoContents(Marker arg0) {
		return null;
	}

	/**
	 * Returns the bare custom_info_window layout with no coach data bound. The filled-in version
	 * exists only as marker icons drawn by buildInfoWindow.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		View infoWindow = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window, null);

		return infoWindow;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		LatLng position = cameraPosition.target;
	}

	/**
	 * The first call inflates the layout and runs initList, then initMap. Later calls reuse
	 * rootView and first detach it from its old parent, because a view that still has a parent
	 * cannot be added to a new container.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_coach_center,
					container, false);
			initList();
			initMap(savedInstanceState);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}

	/**
	 * Forwards destruction to the MapView and unhooks the city callback before the super call.
	 */
	@Override
	public void onDestroy() {
		mapView.onDestroy();
		App.getInstance().setLocationCallback(null);
		super.onDestroy();
	}

	/**
	 * Guests are sent to the login screen instead of the detail screen.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (App.getInstance().getLoginBean() == null) {
			Intent intent0 = new Intent(getActivity(), LogionActivity.class);
			startActivity(intent0);
		} else {
			// position - 1 skips the header row that PullToRefreshListView adds to its ListView.
			// Tapping the first coach gives position 1, which maps to adapter item 0.
			CoachBean bean = coachAdapter.getCoach(position - 1);
			Intent intent = new Intent(getActivity(), CoachDetail.class);
			intent.putExtra("bean", bean);
			startActivity(intent);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
	}

	/**
	 * Uses the same login check as onItemClick, but takes the coach from the marker's object set
	 * in refreshMarkers.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		if (App.getInstance().getLoginBean() == null) {
			Intent intent0 = new Intent(getActivity(), LogionActivity.class);
			startActivity(intent0);
		} else {
			CoachBean bean = (CoachBean) marker.getObject();
			Intent intent = new Intent(getActivity(), CoachDetail.class);
			intent.putExtra("bean", bean);
			startActivity(intent);
		}
		// Returning false leaves AMap's default marker-click handling in place.
		return false;
	}

	/**
	 * Pauses the map, then stops location whichever child is showing.
	 */
	@Override
	public void onPause() {
		mapView.onPause();

		App.getInstance().keepLocating = false;
		App.getInstance().stopLocation();

		super.onPause();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	/**
	 * City priority is the saved city first, then the located city; if neither exists, city keeps
	 * its previous value.
	 */
	@Override
	public void onResume() {
		mapView.onResume();

		if (App.getInstance().getSavedCity() != null) {
			city = App.getInstance().getSavedCity().name;
		} else if (App.getInstance().location != null) {
			city = App.getInstance().location.getCity();
		}

		// Location is started in both branches; only keepLocating differs, and it is true while
		// the map is showing.
		if (listShown) {
			App.getInstance().keepLocating = true;
			App.getInstance().startLocation();
		} else {
			App.getInstance().keepLocating = false;
			App.getInstance().startLocation();
		}

		// 刚启动没有数据时自动加载数据
		if (coaches == null) {
			String url = GetData.getCoachList(pageSize, 1,
					maxDistance, App.getInstance().longitude,
					App.getInstance().latitude, filterType, "", "", "",
					"", city, "");
			requestCoaches(url, 1);
		}

		super.onResume();
	}

	/**
	 * The MapView writes its state into the same bundle, after the fragment's own state.
	 */
	@Override
	public void onSaveInstanceState(Bundle paramBundle) {
		super.onSaveInstanceState(paramBundle);
		mapView.onSaveInstanceState(paramBundle);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
