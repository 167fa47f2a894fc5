/*
 * Drives the message, article, feedback, address and QR-scan screens end to end against the server
 * set up by the ServerTest base class. Each test first calls login, which queries the server's
 * login URL and stores the returned user in the App singleton so that screens started afterward
 * act as that user. Screens are built with Robolectric through start, then driven by clicks, typed
 * text and direct listener calls. Because replies arrive asynchronously, each step waits with
 * waitUntil polls, and idle drains posted main-looper work such as toasts. Assertions check both
 * what the screens show and the rows the server has stored, which row reads.
 */
package com.evtadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.alibaba.fastjson.JSONObject;
import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetDat;
import com.android.netWotk.toolbox.StringByEncode;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.edriver.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.ServiceAddressBean;
import com.quarivia.tool.App;
import com.star.edriver.R;
import com.star.edriver.ServerTest;
import com.zbar.lib.camera.CameraManager;

import kankan.wheel.widget.WheelView;

import edriver.server.EdriverServer;

/** Jobs M1-M5: messages, articles, feedback, addresses and the QR scan. */
public class MessageContentTest extends ServerTest {

    /** Logs in on the server (which then knows the current user) and in the app. */
    public static LoginBean login(String user, String password, int coach) throws Exception {
        // UserLogin yields the address and the request body separately; joining them with "?"
        // sends the body as a GET query string.
        String[] urlAndBody = GetDat.UserLogin(user, password, coach);
        InputStream in = new URL(urlAndBody[0] + "?" + urlAndBody[1]).openStream();
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // stream as one token; an empty reply would throw NoSuchElementException.
        String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // The raw reply goes through StringByEncode.getStr first and is then URL-decoded as UTF-8
        // before FastJson parses it; the MsgBean's data field carries the list of logged-in users.
        MsgBean msg = FastJsonUtils.getSingleBean(URLDecoder.decode(StringByEncode.getStr(reply), "UTF-8"), MsgBean.class);
        // Only the first bean is kept; an empty data list would throw IndexOutOfBoundsException
        // here.
        LoginBean bean = FastJsonUtils.getBeanList(msg.data, LoginBean.class).get(0);
        // The bean and the user type are both stored on the App singleton, and the given coach
        // value is kept unchanged; every test here passes 0.
        App.getInstance().setLoginBean(bean);
        App.getInstance().setUserType(coach);
        return bean;
    }

    /** The stored row whose field is value, or null. */
    public static JSONObject row(String table, String field, Object value) {
        // Linear scan of the stored table; the first match wins, so if a value is duplicated the
        // earliest row is returned.
        for (Object row : EdriverServer.table(table)) {
            // Both sides pass through String.valueOf, so the Integer 13 matches a stored 13
            // whether it is held as a number or a string, and a missing field compares as "null".
            if (String.valueOf(((JSONObject) row).get(field)).equals(String.valueOf(value))) {
                return (JSONObject) row;
            }
        }
        // Null means no row matched, which the deletion checks assert on.
        return null;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so any load the screen begins in
     * those callbacks is already under way when it returns; a null intent is accepted.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen lacks it.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Runs the tasks already queued on the main looper, so posted toasts and dialogs exist before
     * the assertions read them.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** M1: a tab per type, a second page, badges as counted, one and then all marked read, both detail screens. */
    @Test
    public void messagesByTypePagedBadgedAndRead() throws Exception {
        login("13800000001", "123456", 0);
        final ActivityMessage screen = start(ActivityMessage.class, null);
        // the badges show until the unread counts arrive: the third one's hiding tells they have
        waitUntil(new Callable<Boolean>() { public Boolean call() { return screen.adapter.getCount() == 10 && screen.dotThird.getVisibility() == View.GONE; } });
        assertEquals("订单11已支付", screen.adapter.getMessage(0).message);
        assertEquals(View.VISIBLE, screen.dotFirst.getVisibility());
        assertEquals(View.VISIBLE, screen.dotSecond.getVisibility());
        // The pull-up listener is invoked directly instead of through a gesture; the next page is
        // appended, so index 10 holds the older message.
        new MessagePullListener(screen).onPullUpToRefresh(screen.refreshListView);
        waitUntil(new Callable<Boolean>() { public Boolean call() { return screen.adapter.getCount() == 11; } });
        assertEquals("订单1已下单", screen.adapter.getMessage(10).message);

        // Switching to the second type's tab replaces the adapter's rows with that type's two
        // messages.
        screen.findViewById(R.id.msg2btn).performClick();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return screen.adapter.getCount() == 2; } });
        screen.refreshListView.getRefreshableView().performItemClick(null, 1, 0);
        // The intent the list fired builds the detail screen, so the detail receives exactly the
        // extras the list sent.
        MessageDetail detail = start(MessageDetail.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("<p>新版本已发布</p>", text(detail, R.id.m_title));
        // the reload hides every badge until the unread counts arrive: wait for those
        waitUntil(new Callable<Boolean>() { public Boolean call() { return screen.dotSecond.getVisibility() == View.GONE && screen.dotFirst.getVisibility() == View.VISIBLE; } });
        // Opening message 13 marks it read in the store, while 10 on the first tab is still
        // unread.
        assertTrue(row("messages", "membermessageid", 13).getBooleanValue("isread"));
        assertFalse(row("messages", "membermessageid", 10).getBooleanValue("isread"));

        // read_all marks message 10 read, but 15 stays unread, so it does not clear every stored
        // message.
        screen.findViewById(R.id.read_all).performClick();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return screen.dotFirst.getVisibility() == View.GONE; } });
        assertTrue(row("messages", "membermessageid", 10).getBooleanValue("isread"));
        assertFalse(row("messages", "membermessageid", 15).getBooleanValue("isread"));

        // Two detail screens load at once, and the wait covers both dialogs; message 12 fills
        // title and time, while 15 leaves the title empty.
        final MessageDetailActivity letter = start(MessageDetailActivity.class,
                new Intent().putExtra("mid", 12));
        final MessageDetailActivity others = start(MessageDetailActivity.class,
                new Intent().putExtra("mid", 15));
        waitUntil(new Callable<Boolean>() { public Boolean call() { return !letter.loadingDialog.isShowing() && !others.loadingDialog.isShowing(); } });
        assertEquals("系统消息", letter.titleView.getText().toString());
        assertEquals("2015/03/02 09:00:00", letter.timeView.getText().toString());
        assertEquals("", others.titleView.getText().toString());
    }

    /** M2: More's three article rows (site news after a login) open their lists, a tapped title its article. */
    @Test
    public void articleListsFromMoreOpenTheirArticles() throws Exception {
        // Built before any login, so the first tap below must redirect.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        // Lets the tab change attach the More fragment before its view is looked up.
        idle();
        View more = main.getSupportFragmentManager().findFragmentByTag(main.tabTitles[4]).getView();
        // Without a logged-in user, site news starts LogionActivity instead of a list.
        more.findViewById(R.id.relativelayout_site_news).performClick();
        assertEquals(LogionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After logging in, the same More view is reused; each row's tap now starts its list
        // screen.
        login("13800000001", "123456", 0);
        int[] rows = { R.id.relativelayout_site_news, R.id.relativelayout_cherry_help, R.id.relativelayout_item_learncar };
        String[] firsts = { "夜间驾驶专题", "E陪驾正式上线", "第一次上路要注意什么" };
        ArticleTitleListActivity list = null;
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            final ArticleTitleListActivity shown = start(ArticleTitleListActivity.class,
                    shadowOf(main).getNextStartedActivity());
            // A non-null articles field marks the list's reply arriving; site news has one
            // article, the other two rows two each.
            waitUntil(new Callable<Boolean>() { public Boolean call() { return shown.articles != null; } });
            assertEquals(i == 0 ? 1 : 2, shown.adapter.getCount());
            assertEquals(firsts[i], ((com.obsatec.bean.ArticleBean) shown.articles.get(0)).title);
            list = shown;
        }
        // Clicks position 2 in the last list shown, the learn-car list, opening its article.
        list.refreshListView.getRefreshableView().performItemClick(null, 2, 0);
        final ArticleDetailActivity detail = start(ArticleDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitUntil(new Callable<Boolean>() { public Boolean call() { return detail.article != null; } });
        // The article body is checked as the HTML handed to loadDataWithBaseURL, read back through
        // the WebView shadow.
        assertEquals("<p>按自己的薄弱环节选课程。</p>", shadowOf(detail.webView).getLastLoadDataWithBaseURL().data);
    }

    /** M2: the screens nothing starts send the class the detail screen reads as "category"; the inbox deletes by swipe. */
    @Test
    public void classAndHelpListsMeetTheDetailAndInboxDeletes() throws Exception {
        login("13800000001", "123456", 0);
        final ActivityActicleClass classes = start(ActivityActicleClass.class, null);
        // A non-null adapter marks the class list's load arriving.
        waitUntil(new Callable<Boolean>() { public Boolean call() { return classes.articleAdapter != null; } });
        classes.articleList.performItemClick(null, 1, 0);
        final ArticleTitle titles = start(ArticleTitle.class, shadowOf(classes).getNextStartedActivity());
        waitUntil(new Callable<Boolean>() { public Boolean call() { return titles.articleAdapter != null; } });
        titles.listView.performItemClick(null, 1, 0);
        Intent detail = shadowOf(titles).getNextStartedActivity();
        // The detail intent carries the class under the "category" extra, here 4, together with
        // the tapped title.
        assertEquals(4, detail.getIntExtra("category", -1));
        assertEquals("如何选择陪驾课程", detail.getStringExtra("title"));
        final ActivityHelp help = start(ActivityHelp.class, null);
        // The help list holds three rows; tapping position 2 sends category 2 and that row's
        // title.
        waitUntil(new Callable<Boolean>() { public Boolean call() { return help.helpAdapter.getCount() == 3; } });
        help.helpList.getRefreshableView().performItemClick(null, 2, 0);
        detail = shadowOf(help).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("category", -1));
        assertEquals("教练注册协议", detail.getStringExtra("title"));

        // ArticleListsFragment is built as an activity through start.
        final ArticleListsFragment inbox = start(ArticleListsFragment.class, null);
        waitUntil(new Callable<Boolean>() { public Boolean call() { return inbox.isRefreshing && inbox.articleAdapter.getCount() == 14; } });
        // getView builds a fresh row for position 0; its second action button deletes that row's
        // message.
        inbox.articleAdapter.getView(0, null, inbox.swipeListView).findViewById(R.id.example_row_b_action_2)
                .performClick();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return inbox.articleAdapter.getCount() == 13; } });
        // Message 14 is gone from the store, and 13 now heads the list.
        assertNull(row("messages", "membermessageid", 14));
        assertEquals(13, inbox.articleAdapter.getArticle(0).mid);
    }

    /** M3: feedback needs its content; sent, it is stored and then listed first. */
    @Test
    public void feedbackSubmittedThenListed() throws Exception {
        login("13800000001", "123456", 0);
        final FeedbackListActivity list = start(FeedbackListActivity.class, null);
        // One stored feedback exists before the new one is sent.
        waitUntil(new Callable<Boolean>() { public Boolean call() { return list.adapter.getCount() == 1; } });
        list.findViewById(R.id.into_feekback).performClick();
        final FeedbackActivity form = start(FeedbackActivity.class, shadowOf(list).getNextStartedActivity());
        // Only the title is filled, so submitting must be refused for the missing content.
        type(form, R.id.feedback_title, "教练");
        form.findViewById(R.id.submit).performClick();
        // The toast is posted, so the looper must run before it can be read.
        idle();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.feedback_content, "希望能选女教练");
        type(form, R.id.feedback_phone, "13800000001");
        form.findViewById(R.id.submit).performClick();
        // The form finishes only after a successful submit, which makes isFinishing the completion
        // signal.
        waitUntil(new Callable<Boolean>() { public Boolean call() { return form.isFinishing(); } });
        // The new feedback is stored with aid 2.
        assertEquals("希望能选女教练", row("feedbacks", "aid", 2).getString("message"));
        final FeedbackListActivity again = start(FeedbackListActivity.class, null);
        waitUntil(new Callable<Boolean>() { public Boolean call() { return again.adapter.getCount() == 2; } });
        // A freshly started list shows the new feedback first.
        assertEquals("希望能选女教练", again.adapter.getFeedback(0).message);
    }

    /** M4: an address added on the region wheels (the confirmed region), edited (its wheels hidden and opened again), the first deleted; ChooseAddress offers it. */
    @Test
    public void addressAddedEditedDeletedAndOffered() throws Exception {
        login("13800000001", "123456", 0);
        // The controller is kept so that pause and resume can trigger a reload later.
        ActivityController<ActivityAddressManager> managing = Robolectric.buildActivity(ActivityAddressManager.class).setup();
        final ActivityAddressManager manager = managing.get();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return manager.addresses != null; } });
        manager.findViewById(R.id.add).performClick();
        final ActivityAddAddress add = start(ActivityAddAddress.class, shadowOf(manager).getNextStartedActivity());
        // The country wheel's data must arrive before the wheels are touched.
        waitUntil(new Callable<Boolean>() { public Boolean call() { return add.countries != null; } });
        // Submitting the empty form shows the nodata string as a toast.
        add.findViewById(R.id.submit).performClick();
        idle();
        assertEquals(add.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        // Gives the screen a focused view before the area tap.
        shadowOf(add).setCurrentFocus(add.findViewById(R.id.name));
        add.findViewById(R.id.area).performClick();
        // Scrolling by zero keeps the first entry selected; waiting on cities shows the next
        // wheel's data is loaded from that selection.
        add.countryWheel.scroll(0);
        waitUntil(new Callable<Boolean>() { public Boolean call() { return add.cities != null; } });
        add.cityWheel.scroll(0);
        waitUntil(new Callable<Boolean>() { public Boolean call() { return add.areas != null; } });
        WheelView area = (WheelView) add.findViewById(R.id.city_area);
        // Scrolling two steps selects the third district; confirming writes the three names,
        // province, city and district, into area_text.
        area.scroll(2);
        add.findViewById(R.id.city_sure).performClick();
        assertEquals("北京市北京市海淀区", text(add, R.id.area_text));
        // The wheel is moved after confirming, and the stored county is still the confirmed one,
        // so submit uses the confirmed region rather than the wheel's current item.
        area.scroll(-1);
        type(add, R.id.name, "王五");
        type(add, R.id.street, "中关村大街3号");
        type(add, R.id.link, "13800000003");
        type(add, R.id.idcard, "110108199003033333");
        add.findViewById(R.id.submit).performClick();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return add.isFinishing(); } });
        assertEquals("海淀区", row("addresses", "aid", 2).getString("county"));

        // Pause and resume make the manager load again, now with two addresses.
        managing.pause().resume();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return manager.addresses.size() == 2; } });
        ((ListView) manager.findViewById(R.id.list)).performItemClick(null, 1, 0);
        final ActivityEditAddress2 edit = start(ActivityEditAddress2.class, shadowOf(manager).getNextStartedActivity());
        // city_back hides the region wheels, and tapping area opens them again, as the visibility
        // check shows.
        edit.findViewById(R.id.city_back).performClick();
        edit.findViewById(R.id.area).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.choise_area).getVisibility());
        type(edit, R.id.link, "13811112222");
        edit.findViewById(R.id.submit).performClick();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return edit.isFinishing(); } });
        // Only the phone was changed, and the stored row for aid 2 reflects it.
        assertEquals("13811112222", row("addresses", "aid", 2).getString("mobilephone"));

        ((SwipeMenuListView) manager.findViewById(R.id.list)).performMenuItemClick(0, 0);
        // Swipe-menu item 0 on row 0 asks for confirmation; the positive button deletes address 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() { public Boolean call() { return manager.addresses.size() == 1; } });
        assertNull(row("addresses", "aid", 1));
        final ChooseAddress choose = start(ChooseAddress.class, null);
        waitUntil(new Callable<Boolean>() { public Boolean call() { return choose.addresses != null; } });
        // ChooseAddress lists only the remaining, edited address.
        assertEquals(1, choose.adapter.getCount());
        assertEquals("13811112222", ((ServiceAddressBean) choose.addresses.get(0)).mobilephone);
    }

    /** M5: a picture without a code gives nothing; a QR code gives the result dialog with beep and vibration. */
    @Test
    public void qrCodeReadFromTheCameraPicture() throws Exception {
        // The camera manager gets a blank 300x300 bitmap as its picture, so the first scan has no
        // code to find.
        CameraManager.init(App.getInstance());
        CameraManager.get().setStillPicture(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        // The media shadow reports a 200 ms duration with no preparation delay, so the beep player
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(200, 0);
            }
        });
        ActivityController<ActivityQrCode> scanning = Robolectric.buildActivity(ActivityQrCode.class).setup();
        ActivityQrCode blank = scanning.get();
        // surfaceCreated is called by hand, since no real surface is ever created.
        blank.surfaceCreated(((SurfaceView) blank.findViewById(R.id.capture_preview)).getHolder());
        // About a second of 50 ms sleeps, each followed by idle, gives the decoder time; still no
        // dialog appears.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Pausing stops the first scanner before the second screen starts.
        scanning.pause();

        final ActivityQrCode scan = start(ActivityQrCode.class, null);
        idle();
        View screen = scan.findViewById(R.id.capture_containter);
        View frame = scan.findViewById(R.id.capture_crop_layout);
        // The code is encoded at the crop frame's size, then drawn into a screen-sized white
        // bitmap offset by the frame's left and top; with a frame at (40, 100), module (0, 0)
        // lands on pixel (40, 100), inside the scanned area.
        BitMatrix matrix = new QRCodeWriter().encode("http://127.0.0.1/edriver", BarcodeFormat.QR_CODE,
                frame.getWidth(), frame.getHeight());
        Bitmap code = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        code.eraseColor(Color.WHITE);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                code.setPixel(frame.getLeft() + x, frame.getTop() + y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        CameraManager.get().setStillPicture(code);
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.capture_preview)).getHolder());
        waitUntil(new Callable<Boolean>() { public Boolean call() { return ShadowAlertDialog.getLatestAlertDialog() != null; } });
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("http://127.0.0.1/edriver", shadowOf(result).getMessage().toString());
        // beepPlayer is private, so it is read through reflection to confirm the beep is playing.
        Field beep = ActivityQrCode.class.getDeclaredField("beepPlayer");
        beep.setAccessible(true);
        assertTrue(((MediaPlayer) beep.get(scan)).isPlaying());
        // The vibrator shadow records a 200 ms vibration.
        assertEquals(200, shadowOf((Vibrator) scan.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
        // The negative button opens the decoded link with ACTION_VIEW and finishes the scanner.
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent browser = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/edriver", browser.getDataString());
        assertTrue(scan.isFinishing());
    }
}
