/*
 * Switch callback that sets the alert style for JPush notifications: checked means sound,
 * unchecked means vibrate. It stores the choice under ISCHECK in MoreFragment's preferences and
 * installs the builder as notification builder id 1.
 */
package com.obsatec.home;

import android.app.Notification;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

class VoiceSwitchListener implements OnCheckedChangeListener {

	final MoreFragment owner;

	VoiceSwitchListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				owner.getActivity()); // 新建一个builder

		// Reads the switch field directly instead of the isChecked argument; both refer to the
		// same switch.
		if (owner.voiceSwitch.isChecked()) {
			builder.notificationDefaults = Notification.DEFAULT_SOUND;
			owner.prefs.edit().putBoolean("ISCHECK", true).commit();

		} else {
			builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
			owner.prefs.edit().putBoolean("ISCHECK", false).commit();
		}

		JPushInterface.setPushNotificationBuilder(1, builder);
	}
}
