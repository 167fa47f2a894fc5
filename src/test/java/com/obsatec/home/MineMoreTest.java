/*
 * Robolectric tests of the More tab and the Mine tab in MainActivity, run against the test server.
 * Each test lazily builds one main-screen controller through tab() and reuses it when switching
 * tabs. The tests log in, idle and build started screens through the helpers of
 * MessageContentTest. They check their results in three places: in toasts and dialogs, in the
 * activities that get started, and in the tables of EdriverServer that the app's requests change.
 */
package com.obsatec.home;

import static com.evtadex.activity.MessageContentTest.idle;
import static com.evtadex.activity.MessageContentTest.login;
import static com.evtadex.activity.MessageContentTest.row;
import static com.evtadex.activity.MessageContentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import com.evtadex.activity.*;
import com.example.edriver.MainActivity;
import com.quarivia.tool.ActivityShare;
import com.quarivia.tool.App;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

import edriver.server.EdriverServer;

/** Jobs M6-M8: sharing and invite codes, the More tab and the Mine tab. */
public class MineMoreTest extends ServerTest {

    /**
     * Null until tab() first builds it. JUnit makes a new test instance for every test method, so
     * each test starts with a fresh screen.
     */
    ActivityController<MainActivity> main;

    /** The main screen on tab (2 Mine, 4 More); its fragment. */
    <T> T tab(int tab) {
        if (main == null) {
            // Built only once per test. Later tab() calls just switch the tab on the same screen,
            // so pause and resume act on the screen that holds the fragment.
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        idle();
        // The unchecked cast gives the caller whatever type it assigns. A wrong type fails with a
        // ClassCastException at the caller.
        return (T) main.get().getSupportFragmentManager().findFragmentByTag(main.get().tabTitles[tab]);
    }

    String started() {
        // Pops the next started intent. If nothing was started, it fails with a
        // NullPointerException.
        return shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName();
    }

    static void waitToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() { public Boolean call() { return text.equals(ShadowToast.getTextOfLatestToast()); } });
    }

    /** M6: More's share by the share stand-in records a user's share (mode 1), by SMS opens the composer; invite codes. */
    @Test
    public void shareAndInviteCodes() throws Exception {
        MoreFragment more = tab(4);
        ActivityShare share = null;
        // Two rounds run: round 0 logged out and round 1 after a login. The table count is
        // expected to equal the round number, 0 and then 1, so only the logged-in share adds a
        // participation row.
        for (int user = 0; user < 2; user++) {
            if (user == 1) {
                login("13800000001", "123456", 0);
            }
            more.getView().findViewById(R.id.relativelayout_share).performClick();
            // start builds the intent that the More tab started into a live ActivityShare.
            share = start(ActivityShare.class, shadowOf(main.get()).getNextStartedActivity());
            share.findViewById(R.id.wechat).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The share text is the app_info string, then the hotline, each ending in a newline.
            assertEquals(share.getString(R.string.app_info) + "\n400-0000000\n",
                    ((TextView) dialog.findViewById(R.id.share_text)).getText().toString());
            dialog.findViewById(R.id.btn).performClick();
            idle();
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            // A final copy of the loop variable, so the anonymous Callable can read it.
            final int shares = user;
            waitUntil(new Callable<Boolean>() { public Boolean call() { return EdriverServer.table("participations").size() == shares; } });
        }
        // Sharing by SMS opens an ACTION_SENDTO composer whose body starts with app_info. The
        // participations count stays at 1, so this path records nothing.
        share.findViewById(R.id.ems).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        Intent sms = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").startsWith(share.getString(R.string.app_info)));
        assertEquals(1, EdriverServer.table("participations").size());

        final MineFragment mine = tab(2);
        mine.rootView.findViewById(R.id.invite).performClick();
        // A one-element array lets the anonymous Callable keep the intent it popped.
        // getNextStartedActivity removes the intent, so it could not be fetched a second time.
        final Intent[] invite = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                invite[0] = shadowOf(main.get()).getNextStartedActivity();
                return invite[0] != null;
            }
        });
        assertEquals(ActivityShare.class.getName(), invite[0].getComponent().getClassName());
        assertEquals(3, invite[0].getIntExtra("type", 0));
        assertEquals("邀请码：ED1001", invite[0].getStringExtra("more"));
        // Codes and expected toasts are paired by index. The first code is refused and the second
        // one is accepted.
        String[] codes = { "ED9999", "ED1002" };
        String[] replies = { "邀请码不存在", "邀请码填写成功" };
        for (int i = 0; i < 2; i++) {
            mine.rootView.findViewById(R.id.input_invite).performClick();
            AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(input).getView()).setText(codes[i]);
            input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitToast(replies[i]);
        }
        // The accepted code links uid 1 to fromuid 2. A single invites row shows that the refused
        // code added none.
        assertEquals(2, row("invites", "uid", 1).getIntValue("fromuid"));
        assertEquals(1, EdriverServer.table("invites").size());
    }

    /** M7: cache size shown and cleared, the voice switch saved and told to push, the update check. */
    @Test
    public void moreTabCacheVoiceAndUpdate() throws Exception {
        // opening the tab leaves the cache as it is
        final File junk = new File(App.getInstance().getCacheDir(), "junk.tmp");
        // A 2048-byte file in the app's cache directory gives the size display something to count.
        Files.write(junk.toPath(), new byte[2048]);
        final MoreFragment more = tab(4);
        // The pause gives any work that opening the tab starts time to run, before the check that
        // the file survived.
        Thread.sleep(200);
        assertTrue(junk.exists());
        more.getView().findViewById(R.id.relativelayout_clear_cache).performClick();
        // Clearing the cache must delete the file and reset the label to "0.00KB".
        waitUntil(new Callable<Boolean>() { public Boolean call() { return "0.00KB".equals(more.cacheText.getText().toString()) && !junk.exists(); } });
        Files.write(junk.toPath(), new byte[2048]);
        // Pausing and resuming recomputes the cache size. 2048 bytes / 1024 = 2, shown as
        // "2.00KB".
        main.pause().resume();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return "2.00KB".equals(more.cacheText.getText().toString()); } });

        // The voice switch starts checked. Turning it off stores ISCHECK false and sets push
        // builder 1 to vibrate. Turning it on stores true and sets builder 1 to sound.
        assertTrue(more.voiceSwitch.isChecked());
        more.voiceSwitch.performClick();
        assertTrue(!more.prefs.getBoolean("ISCHECK", true));
        assertEquals(Notification.DEFAULT_VIBRATE, JPushInterface.getPushNotificationBuilder(1).notificationDefaults);
        more.voiceSwitch.performClick();
        assertTrue(more.prefs.getBoolean("ISCHECK", false));
        assertEquals(Notification.DEFAULT_SOUND, JPushInterface.getPushNotificationBuilder(1).notificationDefaults);

        // The update check ends in a dialog whose title view shows the served version. The
        // condition tolerates both no dialog yet and a dialog without that view.
        more.getView().findViewById(R.id.up_lay).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                View title = ShadowDialog.getLatestDialog() == null ? null
                        : ShadowDialog.getLatestDialog().findViewById(R.id.title);
                return title instanceof TextView && "版本更新V2".equals(((TextView) title).getText().toString());
            }
        });
    }

    /** M8: logged out a menu asks for the login; a student's and a coach's header, badge, hotline and menus. */
    @Test
    public void mineTabHeaderBadgeAndMenus() throws Exception {
        final MineFragment mine = tab(2);
        // When logged out, the no-login layout shows. A menu item opens a dialog whose negative
        // button leads to the login screen.
        assertEquals(View.VISIBLE, mine.rootView.findViewById(R.id.layout_noLogin).getVisibility());
        mine.rootView.findViewById(R.id.my_order).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(LogionActivity.class.getName(), started());

        // login with type 0 logs in a student. Pausing and resuming reloads the header, so the
        // test waits for the user info, the message badge of 3 and the service info.
        login("13800000001", "123456", 0);
        main.pause().resume();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return mine.userInfo != null && "3".equals(mine.messageCountView.getText().toString()) && mine.serviceBean != null; } });
        assertEquals("积分：200", ((TextView) mine.rootView.findViewById(R.id.integral)).getText().toString());
        assertEquals("余额：500.00元", ((TextView) mine.rootView.findViewById(R.id.funds)).getText().toString());
        assertEquals("客服电话：4000000000", mine.serviceView.getText().toString());
        // The scheduling item stays hidden for a student.
        assertEquals(View.GONE, mine.rootView.findViewById(R.id.scheduling).getVisibility());
        // Menu items and expected screens are paired by index, eleven pairs in all. Each item must
        // be visible, and each click must start its screen. started() pops the intent, so every
        // check sees only its own click.
        int[] items = { R.id.layout_login, R.id.opinion, R.id.my_order, R.id.my_collect, R.id.item_01, R.id.item_02,
                R.id.item_08, R.id.item_03, R.id.item_04, R.id.address_manager, R.id.message1 };
        Class<?>[] screens = { ActivityUserMsg.class, FeedbackListActivity.class, ActivityMyOrder.class,
                MFavoritesActivity.class, UserRecordActivity.class, ActivityRecharge.class, ActivityIntegral.class,
                IntegralRecordActivity.class, CouponActivity.class, ActivityAddressManager.class, ActivityMessage.class };
        for (int i = 0; i < items.length; i++) {
            assertEquals(View.VISIBLE, mine.rootView.findViewById(items[i]).getVisibility());
            mine.rootView.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), started());
        }
        mine.serviceView.performClick();
        assertEquals("tel:4000000000", shadowOf(main.get()).getNextStartedActivity().getDataString());
        // Applying to be a coach adds a fragment tagged "apply" instead of starting an activity.
        mine.rootView.findViewById(R.id.apply_coach).performClick();
        idle();
        assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag("apply"));

        // login with type 1 logs in a coach. After a resume the scheduling item shows and the
        // address manager is hidden. The four coach items then each start their screen.
        login("13900000101", "123456", 1);
        main.pause().resume();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return mine.rootView.findViewById(R.id.scheduling).getVisibility() == View.VISIBLE; } });
        assertEquals(View.GONE, mine.rootView.findViewById(R.id.address_manager).getVisibility());
        int[] coachItems = { R.id.scheduling, R.id.hours_price, R.id.car_attrest, R.id.sett };
        Class<?>[] coachScreens = { SchedulingActivity.class, HoursePrice.class, CarInfoAttest.class,
                CoachListActivity.class };
        for (int i = 0; i < coachItems.length; i++) {
            mine.rootView.findViewById(coachItems[i]).performClick();
            assertEquals(coachScreens[i].getName(), started());
        }
    }
}
