/*
 * Starts or stops the CoachPathServer service when a "com.quarivia.patch" broadcast arrives. It
 * checks App.isServiceRunning by class name, so the service is not started twice or stopped when
 * it is not running.
 */
package com.quarivia.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obsatec.service.CoachPathServer;

/**
 * Reacts to "com.quarivia.patch" broadcasts. State 1 starts CoachPathServer and state 2 stops it. A
 * missing state reads as -1 and is ignored, as is any other value.
 */
class PatchReceiver extends BroadcastReceiver {
    final App app;

    PatchReceiver(App app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.quarivia.patch")) {
            switch (intent.getIntExtra("state", -1)) {
                case 1:
                    if (!app.isServiceRunning("com.obsatec.service.CoachPathServer")) {
                        // Starting also needs a loaded systemConfig with a nonzero set_lonlat.
                        // Otherwise the request is dropped and nothing here retries it.
                        if (App.getInstance().systemConfig == null || App.getInstance().systemConfig.set_lonlat == 0)
                            return;
                        app.startService(new Intent(app.getApplicationContext(), CoachPathServer.class));
                    }
                    break;
                case 2:
                    if (app.isServiceRunning("com.obsatec.service.CoachPathServer"))
                        app.stopService(new Intent(app.getApplicationContext(), CoachPathServer.class));
                    break;
                default:
                    break;
            }

        }
    }
}
