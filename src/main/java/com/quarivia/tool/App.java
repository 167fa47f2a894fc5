/*
 * Holds application-wide state and helpers: a static instance, login data (token, user type,
 * LoginBean), the last location fix, cache and preference helpers, and toast display. onCreate
 * sets the instance first, then starts push, location, image loading and a system-config request.
 * When a user name and password are saved it also sends a login request, and it finally registers
 * the time-tick receiver. Fixes arrive in onLocationChanged, which updates the shared coordinates,
 * records coach path points and stops updates unless keepLocating is set, while a 10-second timer
 * in run stops locating if no fix came. Toasts from any method go through ToastHandler via
 * messageHandler.
 */
package com.quarivia.tool;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.android.netWotk.GetDat;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.SysotemBean;
import com.obsatec.database.CoachPathDao;
import com.quarivia.broastreceiver.CoathPathReceiver;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.star.edriver.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class App extends Application implements AMapLocationListener,Runnable {

	/**
	 * Shared display options: the info_photo_img drawable is shown while loading, for empty URIs
	 * and on failure; images are cached in memory and on disc and decoded with power-of-two
	 * downsampling into ALPHA_8 pixels.
	 */
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.info_photo_img).showImageForEmptyUri(R.drawable.info_photo_img)
			.showImageOnFail(R.drawable.info_photo_img).cacheInMemory(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ALPHA_8)
			.displayer(new RoundedBitmapDisplayer(0)).build();
	/**
	 * Set by initImageLoader during onCreate; null before that.
	 */
	public static ImageLoader imageLoader;
	/**
	 * Assigned first in onCreate, so getInstance returns null until the application has been
	 * created.
	 */
	private static App instance;
	public Logger logger = LoggerHolder.getLogger();
	/**
	 * Default coordinates, kept until the first fix replaces latitude and longitude in
	 * onLocationChanged.
	 */
	public Double latitude = 39.91667;
	/**
	 * Last fix received; it stays null until the first onLocationChanged, and run relies on that
	 * null to tell that no fix has arrived.
	 */
	public AMapLocation location;
	
	public Double longitude = 116.41667;
	public String locationDesc = "";
	public Vibrator vibrator;
	public SysotemBean systemConfig;
	public String jpushAlias;
	public Typeface iconTypeface;
	public String uniqueId;
	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 1.5 gives
	 * 15.5, truncated to 15, and 1.3 dp at density 2.0 gives 3.1, truncated to 3.
	 */
	public static int dpToPx(Context c, float dp) {
		int px = (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
		return px;
	}

	public static App getInstance() {
		return instance;
	}

	private LocalBroadcastManager localBroadcastManager;
	private BroadcastReceiver patchReceiver;


	/**
	 * A single toast reused by ToastHandler, which replaces its text instead of creating a new
	 * toast per message.
	 */
	Toast toast;
	/**
	 * Non-null only while location updates are active; startLocation checks it so updates are not
	 * registered twice.
	 */
	private LocationManagerProxy locationManager = null;
	/**
	 * Created with the no-argument constructor while the application object is built on the main
	 * thread, so run is posted to the main looper.
	 */
	private Handler locationHandler = new Handler();

	/**
	 * Notified with true on each fix; it is cleared after a fix when keepLocating is false, so in
	 * that mode it fires once per startLocation.
	 */
	private OnResultListener locationCallback;

	public final String browserDir = "clzBrowser/";
	/**
	 * When false, the first fix drops the callback and stops location updates, unless a token is
	 * set.
	 */
	public Boolean keepLocating = false;
	private LoginBean loginBean;
	private String token;
	private int userType;

	/**
	 * Deletes a directory tree depth-first, so each directory is empty by the time it is removed.
	 * A null or missing argument does nothing, and a plain file passed in directly is not deleted.
	 */
	private void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory == null || !fileOrDirectory.exists())
			return;
		if (fileOrDirectory.isDirectory()) {
			for (File child : fileOrDirectory.listFiles()) {
				if (child.isDirectory())
					deleteRecursive(child);
				else
					child.delete();
			}
			fileOrDirectory.delete();
		}
	}

	/**
	 * Expects a two-element array, with the URL at index 0 and the request body at index 1, as
	 * built by GetDat.UserLogin. The response goes to LoginResponseListener and failures go to
	 * LoginErrorListener.
	 */
	private void fetchText(String[] urlAndBody) {
		SingleRequestQueue.getRequestQueue(this).add(
				new StringRequest(Request.Method.POST, urlAndBody[0], new LoginResponseListener(App.this), new LoginErrorListener(
						App.this), true, urlAndBody[1]));

	}

	/**
	 * Posts to the URL with a null JSON body; results go to UploadResponseListener and errors to
	 * ServiceErrorListener.
	 */
	final void fetchJson(String url) {
		SingleRequestQueue.getRequestQueue(App.this).add(
				new JsonObjectRequest(Request.Method.POST, url, null, new UploadResponseListener(App.this),
						new ServiceErrorListener(App.this), true));
	}

	private void saveUniqueId(String id) {
		getSharedPreferences("UniqueId", MODE_PRIVATE).edit().putString("uniqueId", id).commit();
	}

	/**
	 * Checks at most 30 running services, matching by exact class name; returns false when none of
	 * them matches.
	 */
	final boolean isServiceRunning(String serviceName) {
		boolean isWork = false;
		ActivityManager myAM = (ActivityManager) getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		ArrayList<ActivityManager.RunningServiceInfo> MyList = new ArrayList<ActivityManager.RunningServiceInfo>(myAM.getRunningServices(30));
		for (int i = 0; i < MyList.size(); i++) {
			System.out.println(MyList.get(i));
			String mName = MyList.get(i).service.getClassName().toString();
			if (mName.equals(serviceName)) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}

	/**
	 * Uses three loader threads and LIFO task order, so the most recently requested image loads
	 * first; disc files get MD5 names and are capped at 60 files.
	 */
	private void initImageLoader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPoolSize(3).denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).discCacheFileCount(60)
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}
	
	/**
	 * Registers the builder under id 1, with the launcher icon and the default sound only.
	 */
	private void initPush(){
		BasicPushNotificationBuilder basicPush = new BasicPushNotificationBuilder(this);
	    basicPush.statusBarDrawable = R.drawable.ic_launcher;
	    basicPush.notificationDefaults = Notification.DEFAULT_SOUND;
	    JPushInterface.setPushNotificationBuilder(1, basicPush);
	}

	/**
	 * Returns the default when nothing has been saved, which getUniqueId treats as a signal to
	 * generate an id.
	 */
	private String loadUniqueId() {
		return getSharedPreferences("UniqueId", MODE_PRIVATE).getString("uniqueId", "");
	}

	/**
	 * Registered with the local broadcast manager only, so PatchReceiver gets just those
	 * com.quarivia.patch broadcasts that are sent through LocalBroadcastManager.
	 */
	private void registerPatchReceiver() {
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.quarivia.patch");
		patchReceiver = new PatchReceiver(this);
		localBroadcastManager.registerReceiver(patchReceiver, filter);
	}
	
	/**
	 * ACTION_TIME_TICK arrives each minute. The coach first-login action is the one
	 * sendCoachFirstLoginBroadcast sends, so both events reach the same CoathPathReceiver.
	 */
	private void registerTimeReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction("com.star.obsatec.COACH_FRIST_LOGIN");
		registerReceiver(new CoathPathReceiver(), filter);
	}

	/**
	 * Sums file lengths recursively through subdirectories; a file that does not exist counts as
	 * 0.
	 */
	public long getFileSize(File file) {
		long size = 0;
		if (file.exists()) {
			if (file.isDirectory()) {
				for (File f : file.listFiles()) {
					if (f.isFile()) {
						size = size + getSingleFileSize(f);
					} else {
						size = size + getFileSize(f);
					}
				}
			} else {
				size = size + getSingleFileSize(file);
			}
		}

		return size;
	}

	/**
	 * Picks the unit whose range holds the size and formats it with two decimals: 500 gives
	 * "500.00B", 1536 gives "1.50KB" and 3145728 gives "3.00M". Zero is special-cased to "0.00KB".
	 */
	public String formatSize(long size) {
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (size == 0) {
			fileSizeString = "0.00KB";
		} else if (size < 1024L) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1048576L) {
			fileSizeString = df.format(size / 1024.0) + "KB";
		} else if (size < 1073741824L) {
			fileSizeString = df.format(size / 1048576.0) + "M";
		} else {
			fileSizeString = df.format(size / 1073741824.0D) + "G";
		}
		return fileSizeString;
	}

	/**
	 * Adds the image-loader cache only when it is a different directory from the app cache, so one
	 * directory is never counted twice. Any exception keeps the sum gathered so far.
	 */
	public String getCacheSize(Context context) {
		long cacheSize = 0;
		try {
			// image loader cache directory, when it is not the app cache directory
			if (!context.getCacheDir().equals(StorageUtils.getCacheDirectory(context))) {
				cacheSize = cacheSize + getFileSize(StorageUtils.getCacheDirectory(context));
			}
			// app cache fold
			cacheSize = cacheSize + getFileSize(context.getCacheDir());
		} catch (Exception e) {

		}
		return formatSize(cacheSize);
	}

	/**
	 * Responses with status 401, 404 or 422 return the error's own message, and any other status
	 * returns the linkServerDown string. With no network response, the literal "generic_error" is
	 * returned.
	 */
	public String getErrorMessage(VolleyError error) {
		String generic_error = "generic_error";
		String result = generic_error;
		if (error.networkResponse != null) {
			switch (error.networkResponse.statusCode) {
				case 401:
				case 404:
				case 422:
					result = error.getMessage();
					break;

				default:
					result = getResources().getString(R.string.linkServerDown);
					break;
			}
		}
		return result;
	}

	public int getUserType() {
		return userType;
	}

	/**
	 * Length in bytes, or 0 when the file does not exist.
	 */
	public long getSingleFileSize(File file) {
		long size = 0;
		if (file.exists()) {
			size = file.length();
		} else {
			System.out.println("文件不存在");
		}
		return size;
	}

	public void setUserType(int type) {
		userType = type;
	}

	/**
	 * Returns an empty string if the package lookup throws.
	 */
	public String getVersionName() {
		String versionName = "";
		try {
			versionName = getApplicationContext().getPackageManager().getPackageInfo(
					getApplicationContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
			logger.logDebugIfEnabled("获取应用版本失败");
		}
		return versionName;
	}

	/**
	 * Makes a ListView as tall as all its rows, so it does not scroll on its own. Each row is
	 * measured without constraints, then the dividers between rows are added: three 100-px rows
	 * with a 2-px divider give 304 px. Returns without change when there is no adapter.
	 */
	public void setListViewHeight(ListView listview) {
		ListAdapter adapter = listview.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = adapter.getCount(); i < len; i++) {
			View listItem = adapter.getView(i, null, listview);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listview.getLayoutParams();
		params.height = totalHeight + listview.getDividerHeight() * (adapter.getCount() - 1);
		listview.setLayoutParams(params);
	}

	/**
	 * Writes the three keys in separate commits; getSavedCity returns a city only when all three
	 * keys are present and valid.
	 */
	public void saveCity(CityBean bean) {
		SharedPreferences spf = this.getSharedPreferences("selected_city", MODE_PRIVATE);
		spf.edit().putInt("cityid", bean.cityid).commit();
		spf.edit().putString("abc", bean.abc).commit();
		spf.edit().putString("cityname", bean.name).commit();
	}

	public void setLoginBean(LoginBean bean) {
		loginBean = bean;
	}

	public void setLocationCallback(OnResultListener callback) {
		locationCallback = callback;
	}

	public void setToken(String _tokenString) {
		token = _tokenString;
	}

	/**
	 * iscoach is stored as an int and read back by getSavedUserInfo as a string; onCreate logs in
	 * automatically from these values.
	 */
	public void saveUserInfo(String user, String pass, int iscoach) {
		SharedPreferences spf = this.getSharedPreferences("user_info", MODE_PRIVATE);
		spf.edit().putString("user_name", user).commit();
		spf.edit().putString("password", pass).commit();
		spf.edit().putInt("iscoach", iscoach).commit();
	}

	/**
	 * Server errors and authentication failures count as one case; isServerProblem and
	 * isServerError both delegate here.
	 */
	public boolean isServerOrAuthError(Object error) {
		return (error instanceof ServerError) || (error instanceof AuthFailureError);
	}

	public void showToastRes(int id) {
		showToast(id);
	}

	public void showToast(String text) {
		showToastText(text);
	}

	public void showMessage(String text) {
		showToastText(text);
	}

	public boolean isServerProblem(Object error) {
		return isServerOrAuthError(error);
	}

	public boolean isServerError(Object error) {
		return isServerOrAuthError(error);
	}

	public boolean isNetworkProblem(Object error) {
		return isNetworkError(error);
	}

	/**
	 * Resolves the string resource at call time and hands it to messageHandler with what set to 1,
	 * the only code ToastHandler shows.
	 */
	public void showToast(int id) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = getString(id);
		messageHandler.sendMessage(msg);
	}

	 /**
	  * Removes both cache directories and the two WebView databases; the size reported by
	  * getCacheSize covers only the two directories.
	  */
	 public void clearCache(Context context){
		 deleteRecursive(context.getCacheDir());
		 deleteRecursive(StorageUtils.getCacheDirectory(context));
		 context.deleteDatabase("WebView.db");     
		 context.deleteDatabase("WebViewCache.db");
	 }

	public void saveLoginTime(String loginDate) {
		SharedPreferences spf = this.getSharedPreferences("login_time", MODE_PRIVATE);
		spf.edit().putString("login_Time", loginDate).commit();
	}

	/**
	 * isNetworkProblem delegates here.
	 */
	public boolean isNetworkError(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}

	public String getToken() {
		return token;
	}
	
	/**
	 * Posting through messageHandler lets callers on any thread request a toast, since the handler
	 * shows it on the thread it was created on.
	 */
	public void showToastText(String text) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = text;
		messageHandler.sendMessage(msg);
	}

	public LoginBean getLoginBean() {
		return loginBean;
	}

	/**
	 * The response is handled by ConfigResponseListener; onCreate calls this with
	 * GetData.getSystemConfig() on every start.
	 */
	public void fetchSystemConfig(String url) {
		SingleRequestQueue.getRequestQueue(this).add(
				new StringRequest(Request.Method.GET, url, new ConfigResponseListener(this), new VolleyErrorHandler(this), true));
	}

	/**
	 * Index 0 holds the user name, 1 the password and 2 the coach flag as a decimal string;
	 * missing values give empty strings and "0".
	 */
	public String[] getSavedUserInfo() {
		SharedPreferences spf = this.getSharedPreferences("user_info", MODE_PRIVATE);
		String[] info = new String[3];
		info[0] = spf.getString("user_name", "");
		info[1] = spf.getString("password", "");
		info[2] = spf.getInt("iscoach", 0) + "";
		return info;
	}

	public String getLoginTime() {
		SharedPreferences spf = this.getSharedPreferences("login_time", MODE_PRIVATE);
		String loginTime = new String(spf.getString("login_Time", ""));
		return loginTime;
	}

	/**
	 * Requests "lbs" updates with a 10 s minimum interval and a 10 m minimum distance, and
	 * schedules run after 10 s to stop locating if no fix has arrived. A second call while updates
	 * are active does nothing.
	 */
	public void startLocation() {
		if (locationManager == null) {
			App.getInstance().logger.logDebugIfEnabled("----------------------------开启定位--------------------------------------");
			locationManager = LocationManagerProxy.getInstance(App.this);
			locationManager.requestLocationUpdates("lbs", 10000L, 10.0F, this);
			locationHandler.postDelayed(this, 10000L);
		}
	}

	public String getCurrentTime() {
		SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf_now.format(new Date(System.currentTimeMillis()));
		return now;

	}

	/**
	 * Does nothing while a token is set, so a logged-in session keeps receiving fixes. Otherwise
	 * it removes this listener, destroys the proxy and clears locationManager, so startLocation
	 * can start again.
	 */
	public void stopLocation() {
		if (token == null) {
			if (locationManager != null) {
				App.getInstance().logger.logDebugIfEnabled("---------------------------停止定位--------------------------------------");
				locationManager.removeUpdates(this);
				locationManager.destory();
			}
			locationManager = null;
		}
	}

	/**
	 * Returns null unless all three keys exist and hold a city id other than -1 and two non-blank
	 * strings.
	 */
	public CityBean getSavedCity() {
		CityBean bean = null;
		SharedPreferences spf = this.getSharedPreferences("selected_city", MODE_PRIVATE);
		if (spf.contains("cityid") && spf.contains("abc") && spf.contains("cityname")) {
			bean = new CityBean();
			bean.cityid = spf.getInt("cityid", -1);
			bean.abc = spf.getString("abc", null);
			bean.name = spf.getString("cityname", null);
			if (bean.cityid == -1 || bean.abc == null || bean.name == null || bean.abc.trim().equals("")
					|| bean.name.trim().equals(""))
				bean = null;
		}
		return bean;
	}

	/**
	 * Returns 0 if the package lookup throws.
	 */
	public int getVersionCode() {
		int versionCode = 0;
		try {
			versionCode = getApplicationContext().getPackageManager().getPackageInfo(
					getApplicationContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			logger.logDebugIfEnabled("获取应用版本失败");
		}
		return versionCode;
	}

	/**
	 * Generates and saves an id on first use, so later launches return the same value.
	 */
	public String getUniqueId() {
		String id = loadUniqueId();
		if (id.equals("")) {
			id = generateUniqueId();
			saveUniqueId(id);
		}
		return id;
	}

	/**
	 * Joins 15 digits of the current time, down to milliseconds, with a random 0-999 padded to
	 * three digits, giving 18 characters; a random value of 7 gives the suffix "007".
	 */
	public String generateUniqueId() {
		DecimalFormat df = new DecimalFormat("000");
		Random r = new Random();
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssSSS");
		return sdf.format(new Date()) + df.format(r.nextInt(1000));
	}

	/**
	 * Returns the ANDROID_ID secure setting.
	 */
	public String getDeviceId2() {
		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		tm.getDeviceId();

		String ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		return ANDROID_ID;
	}

	/**
	 * instance is set first because later steps, such as the logging in startLocation, go through
	 * getInstance. jpushAlias comes from generateUniqueId, so it changes on every launch, unlike
	 * the saved uniqueId.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		jpushAlias = buildPushAlias();
		uniqueId = getUniqueId();
		registerPatchReceiver();
		iconTypeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		ShareSDK.initSDK(this);
		
		JPushInterface.setDebugMode(true); 
	    JPushInterface.init(this);  
	    initPush();
		// Saved credentials are read before the automatic login below. That login runs only when
		// both user name and password are non-empty, and it parses the coach flag back to an int.
		loginInfo = getSavedUserInfo();
		// location
		startLocation();
		vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
		initImageLoader();
		fetchSystemConfig(GetData.getSystemConfig());
		if (!loginInfo[0].equals("") && !loginInfo[1].equals("")) {
			fetchText(GetDat.UserLogin(loginInfo[0], loginInfo[1], Integer.parseInt(loginInfo[2])));
		}
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		registerActivityLifecycleCallbacks(new ActivityLoginMonitor());
		registerTimeReceiver();
	}

	/**
	 * Filled in onCreate from getSavedUserInfo.
	 */
	String[] loginInfo;

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		if (aLocation != null) {
			// A coach path point is stored only when a previous fix already exists, the user type
			// is 1, and a token and LoginBean are set; the first fix after startup is therefore
			// never stored.
			if (location != null && userType == 1 && token != null && loginBean != null) {
				SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String now = sdf_now.format(new Date());
				CoachPathDao.getInstance().insertPoint(loginBean.uid, aLocation.getLatitude(),
						aLocation.getLongitude(), now, token);
			}
			// Shared fields are updated before the callback runs, so the listener sees the new
			// coordinates and the desc extra.
			location = aLocation;
			latitude = aLocation.getLatitude();
			longitude = aLocation.getLongitude();
			locationDesc = aLocation.getExtras().getString("desc");
			if (locationCallback != null) {
				locationCallback.onResult(true);
			}
			App.getInstance().logger.logDebugIfEnabled(aLocation.getCity());
			// The callback is cleared even when stopLocation keeps updates running because a token
			// is set.
			if (!keepLocating) {
				stopLocation();
				locationCallback = null;
			}
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Created when the App object is constructed, before onCreate, so the toast methods work from
	 * the start.
	 */
	private Handler messageHandler = new ToastHandler(this);

	/**
	 * Prefixes a freshly generated id, so the alias changes with each call.
	 */
	private String buildPushAlias() {
		return "jpuse" + generateUniqueId();
	}
	
	
	public void stopPush(){
		 JPushInterface.stopPush(this); 
	}

	/**
	 * Sent as a global broadcast, which matches the filter that registerTimeReceiver registered
	 * for CoathPathReceiver.
	 */
	public void sendCoachFirstLoginBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.star.obsatec.COACH_FRIST_LOGIN");
		App.getInstance().sendBroadcast(intent);
	}

	/**
	 * Runs 10 s after startLocation. It stops locating only if no fix has arrived and, by the rule
	 * in stopLocation, no token is set.
	 */
	@Override
	public void run() {
		if(location == null)
			stopLocation();
	}
}
