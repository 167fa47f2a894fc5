/*
 * Robolectric tests of the web portal MyFristTab and the demo screen MyWebDome. The file also
 * holds public static helpers that other tests import. page checks that a web view loaded a given
 * server page and that the server really serves that page. dispatch plays the page's side of the
 * bridge, and getLastSentMessage reads what the app sent back. tab and indicator read a tab screen
 * through its tabTags. openPortal reaches the portal the way a user does, through MainActivity.
 * The tests share login and city state through the App singleton and the EdriverServer tables.
 */
package com.quarivia.probrem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.android.netWotk.GetData;
import com.evtadex.activity.ActivityCity;
import com.evtadex.activity.ActivityRegister;
import com.evtadex.activity.LogionActivity;
import com.example.abstracts.BaseFragmentTab;
import com.example.edriver.FirstActivity;
import com.example.edriver.MainActivity;
import com.example.edriver.MyFristTab;
import com.example.shoping.MyShopingTab;
import com.example.studycar.MyStudyCarTab;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.LoginBean;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.tool.App;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

import edriver.server.EdriverServer;

/** W1 the web portal MyFristTab, W3 MyWebDome: the page's part is played by dispatching its bridge calls. */
public class PortalTest extends ServerTest {

    /** The web view of a screen: its page comes from the server setting and this machine's server serves it. */
    public static BridgeWebView page(View root, String name, String content) throws Exception {
        // The view's last loaded URL must be the server URL plus the page name. The same URL is
        // then fetched over HTTP, and Scanner with the \A delimiter reads the whole body as one
        // token, which must contain the given text.
        BridgeWebView web = (BridgeWebView) root.findViewById(R.id.web_view);
        assertEquals(GetData.getServerUrl() + name, shadowOf(web).getLastLoadedUrl());
        assertTrue(new Scanner(new java.net.URL(GetData.getServerUrl() + name).openStream(), "UTF-8")
                .useDelimiter("\\A").next().contains(content));
        return web;
    }

    public static String next(Activity from) {
        // Pops the next started intent from the activity's shadow. If none was started, it fails
        // with a NullPointerException.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** clicks 500 ms apart, as ClickThrottle lets them through */
    public static void click(View view) throws InterruptedException {
        // Waits 500 ms so the click throttle lets this click through. Idling afterwards runs
        // whatever the click posted.
        Thread.sleep(500);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** taps the latest dialog's positive button */
    static void yes() {
        // Fails with a NullPointerException if no alert dialog has been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** shows tab i of a tab screen and gives its fragment */
    public static Fragment tab(BaseFragmentTab screen, int i) {
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(i);
        // Selecting a tab queues its fragment transaction. Idling commits it, so the tag lookup
        // finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag(screen.tabTags[i]);
    }

    /** the icon-font title (R.id.imageview) or the label (R.id.textview) of tab i */
    public static String indicator(BaseFragmentTab screen, int i, int id) {
        TabHost tabs = (TabHost) screen.findViewById(android.R.id.tabhost);
        // The spec is found through the tab host's shadow by the screen's tag for tab i. Its
        // indicator view is then read by the given child id.
        return text(shadowOf(shadowOf(tabs).getSpecByTag(screen.tabTags[i])).getIndicatorAsView(), id);
    }

    /** logs in with the saved account, as the app does at start */
    static void logIn() throws Exception {
        // The account is saved, and App.onCreate is run again so the start-up login uses it. The
        // wait ends once a login bean is set.
        App.getInstance().saveUserInfo("13800000001", "123456", 0);
        App.getInstance().onCreate();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return App.getInstance().getLoginBean() != null;
            }
        });
    }

    /** opens the portal as a user does, by the tel view of MainActivity's tab (0 Home, 1 Coach, 4 More) */
    static ActivityController<MyFristTab> openPortal(int tab) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The tel view of the chosen tab starts the portal and finishes the main screen. The main
        // screen is paused and stopped, and the portal is built from the popped intent.
        click(main.get().getSupportFragmentManager().findFragmentByTag(main.get().tabTitles[tab]).getView()
                .findViewById(R.id.tel));
        assertTrue(main.get().isFinishing());
        Intent portal = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        return Robolectric.buildActivity(MyFristTab.class, portal).setup();
    }

    /** W1: icon-font tabs; home: city sent, city label, mismatch dialog, hotline, moduleJump 1-5; Advice/Join/More pages. */
    @Test
    public void portalHomeJumpsAndPages() throws Exception {
        // The saved city differs from the located one. The portal's home therefore shows the saved
        // name, sends it to the page, and raises the switch dialog.
        CityBean city = new CityBean();
        city.cityid = 440100;
        city.abc = "G";
        city.name = "广州市";
        App.getInstance().saveCity(city);
        shadowOf(Looper.getMainLooper()).idle(); // the located city, 北京市, arrives
        ActivityController<MyFristTab> controller = openPortal(0);
        MyFristTab portal = controller.get();
        View home = tab(portal, 0).getView();
        BridgeWebView web = page(home, "home.aspx", "moduleJump");
        // The selected tab shows the _n variant of its icon. At the start tab 0 shows
        // first_icon_n. At the end tab 4 is selected, so it shows more_icon_n and tab 0 is back to
        // first_icon.
        assertEquals(portal.getString(R.string.first_icon_n), indicator(portal, 0, R.id.imageview));
        assertEquals(portal.getString(R.string.advice_icon), indicator(portal, 1, R.id.imageview));
        assertEquals("广州市", text(home, R.id.home_title));
        assertEquals("广州市", web.getLastSentMessage());

        // Accepting the mismatch dialog opens the city picker.
        yes();
        assertEquals(ActivityCity.class.getName(), next(portal));
        click(home.findViewById(R.id.home_title));
        assertEquals(ActivityCity.class.getName(), next(portal));
        click(home.findViewById(R.id.tel));
        yes();
        Intent dial = shadowOf(portal).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Actions run from 1 to 5 and map to modules[action - 1]. Action 2, for example, opens
        // MyShopingTab.
        Class<?>[] modules = { MyStudyCarTab.class, MyShopingTab.class, MainActivity.class, MainActivity.class,
                MainActivity.class };
        for (int action = 1; action <= 5; action++) {
            web.dispatch("moduleJump", "{\"action\":" + action + "}", null);
            assertEquals(modules[action - 1].getName(), next(portal));
            // a second tap before the portal shows again jumps nowhere
            web.dispatch("moduleJump", "{\"action\":2}", null);
            assertNull(shadowOf(portal).getNextStartedActivity());
            // Pausing and resuming makes the portal accept jumps again. Without it, the next
            // round's jump would start nothing.
            controller.pause().resume();
        }

        // pages and titles are indexed by tab, and only tabs 1, 3 and 4 are visited. Tabs 1 and 3
        // use their tag as the title, and tab 4 uses the page_more string.
        String[] pages = { "home.aspx", "common_advice.aspx", "", "common_join.aspx", "common_more.aspx" };
        String[] titles = { "", portal.tabTags[1], "", portal.tabTags[3], portal.getString(R.string.page_more) };
        for (int i : new int[] { 1, 3, 4 }) {
            View page = tab(portal, i).getView();
            page(page, pages[i], "<h3>");
            assertEquals(titles[i], text(page, R.id.title));
        }
        assertEquals(portal.getString(R.string.more_icon_n), indicator(portal, 4, R.id.imageview));
        assertEquals(portal.getString(R.string.first_icon), indicator(portal, 0, R.id.imageview));
    }

    /** W1: the member page gets the login state on resume; jumpToRemember 1 login, 2 register, 0 logout. */
    @Test
    public void memberPageLoginStateAndJumps() throws Exception {
        // Opened from the coach tab. The member page is tab 2, and with no login it is told
        // isLogin "0".
        ActivityController<MyFristTab> controller = openPortal(1);
        MyFristTab portal = controller.get();
        BridgeWebView web = page(tab(portal, 2).getView(), "common_member.aspx", "jumpToRemember");
        assertEquals("{\"isLogin\":\"0\"}", web.getLastSentMessage());
        web.dispatch("jumpToRemember", "{\"action\":1}", null);
        assertEquals(LogionActivity.class.getName(), next(portal));
        web.dispatch("jumpToRemember", "{\"action\":2}", null);
        assertEquals(ActivityRegister.class.getName(), next(portal));

        // After a login bean is set, a resume resends the state: isLogin "1", with the username
        // under data.
        LoginBean user = new LoginBean();
        user.uid = 1;
        user.username = "13800000001";
        App.getInstance().setLoginBean(user);
        controller.pause().resume();
        JSONObject sent = new JSONObject(web.getLastSentMessage());
        assertEquals("1", sent.getString("isLogin"));
        assertEquals("13800000001", sent.getJSONObject("data").getString("username"));
        // a call the page garbles changes nothing
        web.dispatch("jumpToRemember", "action=0", null);
        // The garbled call is not valid JSON, and the same bean object must still be logged in
        // afterwards.
        assertEquals(user, App.getInstance().getLoginBean());
        web.dispatch("jumpToRemember", "{\"action\":0}", null);
        assertEquals("{\"isLogin\":\"0\"}", web.getLastSentMessage());
        assertNull(App.getInstance().getLoginBean());
    }

    /** W1: uploadHeadPic → PhotoActivity: camera, crop, upload to UserPhoto; the new icon is stored; a cancelled gallery pick closes. */
    @Test
    public void headPictureFromCameraIsUploaded() throws Exception {
        logIn();
        MyFristTab portal = openPortal(4).get();
        BridgeWebView web = page(tab(portal, 2).getView(), "common_member.aspx", "uploadHeadPic");
        // The bridge call starts PhotoActivity, which is built from that intent. Its choice dialog
        // is showing by the time it is set up.
        web.dispatch("uploadHeadPic", "{}", null);
        final PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class,
                shadowOf(portal).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera result comes back with no data. The crop request follows, and its 150 by 150
        // bitmap in the "data" extra is uploaded before the screen finishes.
        shadowOf(photo).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return photo.isFinishing();
            }
        });
        String icon = App.getInstance().getLoginBean().icon;
        // The new icon URL lies under the server's files/ path with the prefix 1_ and ends in
        // .jpg. The server stores the same URL for the current user.
        assertTrue(icon.startsWith(GetData.getServerUrl() + "files/1_") && icon.endsWith(".jpg"));
        assertEquals(icon, EdriverServer.currentUser().getString("icon"));
        // A positive content length shows that the uploaded file is served.
        assertTrue(new java.net.URL(icon).openConnection().getContentLengthLong() > 0);

        // A second PhotoActivity is built without an intent. Cancelling the gallery pick closes
        // it.
        PhotoActivity again = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(again.isFinishing());
    }

    /** W3: MyWebDome's page: jumpToLogin 1 login screen, jumpToObsaTec the first screen, 0 logs out on the server. */
    @Test
    public void demoPageLogsOutAndOpensScreens() throws Exception {
        logIn();
        MyWebDome demo = Robolectric.setupActivity(MyWebDome.class);
        // MyWebDome has no tab host, so its web view is found from the window's decor view.
        BridgeWebView web = page(demo.getWindow().getDecorView(), "home.aspx", "jumpToObsaTec");
        web.dispatch("jumpToLogin", "{\"login\":1}", null);
        assertEquals(LogionActivity.class.getName(), next(demo));
        web.dispatch("jumpToObsaTec", "{}", null);
        assertEquals(FirstActivity.class.getName(), next(demo));
        // A jumpToLogin call with no login key leaves the login in place, both in App and on the
        // server.
        web.dispatch("jumpToLogin", "{}", null);
        assertTrue(App.getInstance().getLoginBean() != null && EdriverServer.currentUser() != null);
        // login 0 clears the local bean at once. The server's logout happens asynchronously, so
        // the test waits for it.
        web.dispatch("jumpToLogin", "{\"login\":0}", null);
        assertNull(App.getInstance().getLoginBean());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return EdriverServer.currentUser() == null;
            }
        });
    }
}
