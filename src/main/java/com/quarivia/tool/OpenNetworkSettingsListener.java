package com.quarivia.tool;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's wireless and network settings.
 */
class OpenNetworkSettingsListener implements DialogInterface.OnClickListener {
    final Context context;

    OpenNetworkSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
