/*
 * Watches activity lifecycle callbacks to tell when the app comes back to the foreground and, at
 * that moment, checks whether the login has expired. A counter goes up on each resume and down on
 * each stop, and a flag records whether the last stop came from a configuration change. On a real
 * return from the background, checkLoginExpired compares two time strings from App. If they are
 * more than 12 hours apart, it clears the login bean and shows a dialog whose button opens the
 * login screen.
 */
package com.quarivia.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

import com.obsatec.bean.LoginBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityLoginMonitor implements Application.ActivityLifecycleCallbacks {
   
   /**
    * Goes up in onActivityResumed and down in onActivityStopped, so it drops to 0 only when the
    * last visible activity stops.
    */
   private int activityCount;
   private String loginTimeText;
   private String lastTimeText;
   /**
    * Stays false until the first resume, so the cold start of the app never runs the expiry check.
    */
   private boolean resumedOnce;
   /**
    * Set on each stop from isChangingConfigurations, so the stop and resume caused by a rotation
    * is not taken as a return from the background; it is cleared after every resume.
    */
   private boolean changingConfig;
   
   
   /**
    * Both strings must match the pattern below. loginTimeText holds the value of getCurrentTime
    * and lastTimeText the value of getLoginTime, so diff is current minus login time.
    */
   private void checkLoginExpired(Activity topActivity) {
      this.loginTimeText = App.getInstance().getCurrentTime();
      this.lastTimeText = App.getInstance().getLoginTime();
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      try {
         Date d1 = format.parse(loginTimeText);
         Date d2 = format.parse(lastTimeText);
         long diff = d1.getTime() - d2.getTime();
         // Integer division truncates, so expiry needs 13 whole hours: 12h59m gives 12, which is
         // not expired, while 46,800,000 ms gives 13, which is.
         long hours = diff / (60 * 60 * 1000);
         if(hours > 12){//过期
            //用户失效
            App.getInstance().setLoginBean(null);
            
            new AlertDialog.Builder(topActivity).setTitle("提示")
             .setMessage("登录失效，请重新登录")
             .setPositiveButton("确定", new LoginRedirectListener(this,topActivity)).show();
         }
      } catch (Exception e) {
         // If either string fails to parse, the expiry check is skipped and the login stays in
         // place.
         e.printStackTrace();
      }
     
   }
   
   
   /**
    * Called when the counter reaches 0; it currently does nothing.
    */
   private void onAllActivitiesStopped(Activity top_activity) {

   }

   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   public void onActivityDestroyed(Activity activity) {
   }

   public void onActivityPaused(Activity activity) {
   }

   public void onActivityResumed(Activity activity) {
      this.activityCount++;
      // Switching from A to B resumes B before A stops, so the counter goes 1→2→1 and no check
      // runs. Pressing Home and returning goes 1→0→1 with resumedOnce true and changingConfig
      // false, so the check runs.
      if (this.resumedOnce && this.activityCount == 1 && !this.changingConfig)
         this.checkLoginExpired(activity);
      this.resumedOnce = true;
      this.changingConfig = false;
   }

   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   public void onActivityStarted(Activity activity) {
   }

   public void onActivityStopped(Activity activity) {
      this.activityCount--;
      if (this.activityCount==0) {//no activity in foreground
         this.onAllActivitiesStopped(activity); 
      }
      // Read after the decrement so that the next resume sees how this stop came about.
      this.changingConfig = activity.isChangingConfigurations();
   }

}
