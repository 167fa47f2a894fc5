/*
 * Covers start-up: the App singleton loading the system config and logging in from saved
 * credentials, and the welcome screen choosing after a one-second delay between the guide and the
 * first screen. It also covers the first screen's update dialog and its way into the main screen,
 * then the main screen's tabs and Back handling. The main looper is advanced by hand with idle and
 * idleFor, so delayed posts run at a chosen point.
 */
package com.example.edriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.quarivia.tool.App;
import com.quarivia.welcom.ActivityGuide;
import com.quarivia.welcom.WelcomeActivity;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

public class StartTest extends ServerTest {

    /** S1: the system config arrives, and a saved account logs in by itself. */
    @Test
    public void appLoadsConfigAndLogsInWithTheSavedAccount() throws Exception {
        final App app = App.getInstance();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return app.systemConfig != null;
            }
        });
        // No login exists until credentials are saved.
        assertTrue(app.getLoginBean() == null);
        // Calling onCreate again reruns the start-up work, which now finds the saved account and
        // logs in with it.
        app.saveUserInfo("13800000001", "123456", 0);
        app.onCreate();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return App.getInstance().getLoginBean() != null;
            }
        });
        assertEquals(1, App.getInstance().getLoginBean().uid);
    }

    /** S2: the splash opens the guide on a version's first run, the first screen after that, nothing once left. */
    @Test
    public void splashOpensGuideOnceThenFirstScreen() {
        Activity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Advancing the looper one second runs the splash's delayed start; on the first run it
        // opens the guide and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityGuide.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // A second splash opens FirstActivity instead, since the guide has already been shown.
        welcome = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(FirstActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // left with Back within the second, the splash opens nothing
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The activity is destroyed before the second passes, so the delayed start finds nothing
        // to open.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    /** S3: the server's newer version gives the update dialog, whose button fetches the file. */
    @Test
    public void firstScreenOffersTheUpdateAndOpensMain() throws Exception {
        final FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The dialog appears once the version check reply has arrived.
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        final Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("版本更新V2", ((TextView) update.findViewById(R.id.title)).getText().toString());
        // The button leads to an ACTION_VIEW intent, waited for because it follows the file
        // download.
        update.findViewById(R.id.btn).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Intent install = shadowOf(first).getNextStartedActivity();
                return install != null && Intent.ACTION_VIEW.equals(install.getAction());
            }
        });

        // The edriver button opens the main screen and finishes the first screen.
        first.findViewById(R.id.edriver).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    /** S4: five tabs; Back goes to the first tab, then closes the screen. */
    @Test
    public void mainTabsAndBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        android.widget.TabHost tabs = (android.widget.TabHost) main.findViewById(android.R.id.tabhost);
        // Goes from tab 4 down to 1, so each tab's fragment is created and tab 1 is current when
        // Back is pressed.
        for (int i = 4; i >= 1; i--) {
            tabs.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag(main.tabTitles[i]));
        }
        // The first Back moves to tab 0 without closing the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(!main.isFinishing());
        // On tab 0, Back finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // stopping cancels the home banner's timer, which would otherwise run into later tests
        controller.pause().stop();
    }
}
