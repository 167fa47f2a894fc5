/*
 * Positive-button handler for the expiry dialog; it starts LogionActivity from the activity that
 * was on top when the expiry was found.
 */
package com.quarivia.tool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.evtadex.activity.LogionActivity;

class LoginRedirectListener implements DialogInterface.OnClickListener {
   final ActivityLoginMonitor monitor;
   private final Activity topActivity;

   LoginRedirectListener(ActivityLoginMonitor monitor,
         Activity activity) {
      this.monitor = monitor;
      topActivity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      topActivity.startActivity(new Intent(topActivity,
            LogionActivity.class));

   }

}
