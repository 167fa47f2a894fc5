// Stand-in for JPush's BasicPushNotificationBuilder: holds the notification settings the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

	public int statusBarDrawable;
	public int notificationDefaults;

	public BasicPushNotificationBuilder(Context context) {
	}
}
