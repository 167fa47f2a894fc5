// Stand-in for JPush's JPushInterface: no push service; it records what the app asks for (debug mode,
// notification builders, the alias, whether push is stopped) so tests can read getAlias()/isPushStopped()/getPushNotificationBuilder().
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

	private static boolean debugMode;
	private static boolean stopped;
	private static String alias;
	private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<Integer, BasicPushNotificationBuilder>();

	public static void setDebugMode(boolean enable) {
		debugMode = enable;
	}

	/** Starts push for this run: nothing is stopped and no alias is set yet. */
	public static void init(Context context) {
		stopped = false;
		alias = null;
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	/** Records the alias; a callback, when given, hears success (0). */
	public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
		alias = newAlias;
		if (callback != null) {
			callback.gotResult(0, newAlias, null);
		}
	}

	/** The alias last set (null before any). */
	public static String getAlias() {
		return alias;
	}

	public static void setPushNotificationBuilder(int id, BasicPushNotificationBuilder builder) {
		builders.put(id, builder);
	}

	/** The builder last set under id (null before any). */
	public static BasicPushNotificationBuilder getPushNotificationBuilder(int id) {
		return builders.get(id);
	}
}
