/*
 * Checks for an active, available network connection, and shows a dialog asking the user whether
 * to open network settings.
 */
package com.quarivia.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is false and isAvailable is not called.
        boolean networkAvaliable = connectivity.getActiveNetworkInfo() != null ? connectivity
                .getActiveNetworkInfo().isAvailable() : false;
        return networkAvaliable;
    }

    public static void showNetworkSettingDialog(final Context context) {
        // The title and message say the network is unavailable and ask whether to set it up. The
        // positive button goes to OpenNetworkSettingsListener, and Cancel just dismisses the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle("网络设置提示")
                .setMessage("网络连接不可用,是否进行设置?")
                .setPositiveButton("设置", new OpenNetworkSettingsListener(context))
                .setNegativeButton("取消", new DismissClickListener())
                .show();
    }
}
