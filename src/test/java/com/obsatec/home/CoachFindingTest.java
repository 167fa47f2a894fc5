/*
 * Robolectric tests of the main screen's home tab and coach tab, run against the test server that
 * ServerTest provides. The private tab helper builds a fresh MainActivity on every call and stores
 * it in the field main, so next() reads intents from the screen built most recently. The tests
 * follow a user's path by building each started intent into its own activity, such as the lesson
 * detail or the coach list. They poll with waitUntil for data that arrives from the server. The
 * city saved in App and the login bean in App change what the home tab offers and what a tapped
 * coach opens.
 */
package com.obsatec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.evtadex.activity.ActivityCity;
import com.evtadex.activity.ActivityCoachList;
import com.evtadex.activity.AdvancedSearchActivity;
import com.evtadex.activity.LessionDetail;
import com.evtadex.activity.LogionActivity;
import com.example.edriver.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obsatec.adapter.CoachListAdapter;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.SeachBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;
import com.quarivia.view.MyAdGallery;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

/** Jobs C1 (home tab) and C5 (coach tab). */
public class CoachFindingTest extends ServerTest {

    /**
     * Replaced on every tab() call. next() and the tests read started intents from this screen's
     * shadow.
     */
    private MainActivity main;

    /** a tab of a new main screen, once the located position has arrived */
    private Object tab(int index) throws Exception {
        // Runs the tasks already queued on the main looper before the screen is built, so the
        // located position is in place when the tab reads it.
        shadowOf(Looper.getMainLooper()).idle();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.TabHost tabs = (android.widget.TabHost) main.findViewById(android.R.id.tabhost);
        // Selecting a tab only queues its fragment transaction. The idle call below commits it, so
        // the lookup by tag from tabTitles finds the fragment.
        tabs.setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(main.tabTitles[index]);
    }

    /**
     * Idles the looper first, so a start request posted by a click has run. It then pops the next
     * started intent, and returns null when none was started.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** C1: the server's banner and the lesson shortcuts open the lesson and its coaches; price ranges, hotline, city. */
    @Test
    public void homeOpensLessonsPriceRangesHotlineAndCity() throws Exception {
        HomeFragment home = (HomeFragment) tab(0);
        final MyAdGallery gallery = (MyAdGallery) home.getView().findViewById(R.id.adgallery);
        // once the server's banner has come, a tap opens its lesson
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The tap is repeated on every poll because the gallery has no item until the
                // banner arrives. peekNextStartedActivity leaves the intent queued, so next()
                // below still returns it.
                gallery.performItemClick(null, 0, 0);
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        // The banner item opens lesson 1.
        assertEquals(1, next().getIntExtra("lessionid", -1));

        // The less_1 shortcut opens lesson 2. The less_4 intent is then built into a real
        // LessionDetail screen, which loads its own data.
        home.getView().findViewById(R.id.less_1).performClick();
        assertEquals(2, next().getIntExtra("lessionid", -1));
        home.getView().findViewById(R.id.less_4).performClick();
        Intent lesson = next();
        final LessionDetail detail = Robolectric.buildActivity(LessionDetail.class, lesson).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.title)).getText().toString().equals("夜间驾驶");
            }
        });
        // The confirm button starts the coach list from the detail screen, so that intent is read
        // from the detail's shadow and not from main.
        detail.findViewById(R.id.confim).performClick();
        Intent list = shadowOf(detail).getNextStartedActivity();
        // The course passed on as trainBean is course 6.
        assertEquals(6, ((TraincourseBean) list.getSerializableExtra("trainBean")).traincourseid);
        ActivityCoachList coaches = Robolectric.buildActivity(ActivityCoachList.class, list).setup().get();
        ListView rows = ((PullToRefreshListView) coaches.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The list's adapter is a HeaderViewListAdapter, so the coach adapter has to be reached
        // through getWrappedAdapter before its rows can be counted.
        final CoachListAdapter adapter = (CoachListAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getCount() > 0;
            }
        });
        // the Beijing coaches who teach course 6, nearest first
        assertEquals(4, adapter.getCount());
        assertEquals("陈明", adapter.getCoach(0).realname);

        // Each price shortcut passes min and max as strings. ds_15 gives "15" and "0", joined here
        // as "15-0". ds_10 gives "10" and "15".
        home.getView().findViewById(R.id.ds_15).performClick();
        Intent range = next();
        assertEquals(ActivityCoachList.class.getName(), range.getComponent().getClassName());
        assertEquals("15-0", range.getStringExtra("min") + "-" + range.getStringExtra("max"));
        home.getView().findViewById(R.id.ds_10).performClick();
        range = next();
        assertEquals("10-15", range.getStringExtra("min") + "-" + range.getStringExtra("max"));

        // The hotline goes through a confirm dialog. The idle call lets the dialog show before its
        // positive button is pressed, and that press queues the dial intent.
        home.getView().findViewById(R.id.tel_phone_a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getDataString());

        // No city was saved, so the label shows the located city. A tap on it opens the city
        // picker.
        assertEquals("北京市", home.addressView.getText().toString());
        home.addressView.performClick();
        assertEquals(ActivityCity.class.getName(), next().getComponent().getClassName());
    }

    /** C1: a saved city other than the located one offers to switch; the same city does not. */
    @Test
    public void savedCityOtherThanTheLocatedOneGivesTheDialog() throws Exception {
        // The saved city's id differs from the located one. Opening the home tab then raises the
        // switch dialog and shows the saved city's name.
        CityBean city = new CityBean();
        city.cityid = 440100;
        city.name = "广州市";
        city.abc = "G";
        App.getInstance().saveCity(city);
        HomeFragment home = (HomeFragment) tab(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("不在当前城市，是否去切换", shadowOf(dialog).getMessage().toString());
        assertEquals("广州市", home.addressView.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityCity.class.getName(), next().getComponent().getClassName());

        // The same bean is saved again with the located city's id and name. reset() clears the
        // recorded dialogs, so the null check that follows proves the rebuilt tab raised none.
        city.cityid = 110100;
        city.name = "北京市";
        App.getInstance().saveCity(city);
        ShadowAlertDialog.reset();
        tab(0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** C5: the coach tab lists and maps the city's coaches; sorts, pages, searches; a tap opens the detail. */
    @Test
    public void coachTabListsAndMapsCoachesSortsPagesAndSearches() throws Exception {
        // Tab 1 is the coach tab. Its coachListFragment holds both the list adapter and the map
        // that the checks below read.
        CoachTabFragment tabs = (CoachTabFragment) tab(1);
        final CoachMapFragment coaches = tabs.coachListFragment;
        waitFor(coaches, 10, "赵磊");
        AMap map = ((MapView) coaches.getView().findViewById(R.id.map)).getMap();
        // the map box flips to the map; zoomed out, it shows the whole city
        tabs.getView().findViewById(R.id.map).performClick();
        // Before counting markers, the test zooms out to level 9 and idles, so every coach's
        // marker lies on the screen.
        map.moveCamera(CameraUpdateFactory.zoomTo(9f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, map.getMapScreenMarkers().size());

        // A sort button reloads the list. waitFor checks the count and the first name together, so
        // the old list with the same count cannot pass.
        tabs.getView().findViewById(R.id.price_c).performClick();
        waitFor(coaches, 10, "罗军");
        // Pulling up loads the next page and appends it. The count goes from 10 to 13 and the
        // first row stays the same. The map gains a marker for each added coach.
        new CoachPullListener(coaches).onPullUpToRefresh(coaches.refreshList);
        waitFor(coaches, 13, "罗军");
        assertEquals("周杰", coaches.coachAdapter.getCoach(12).realname);
        assertEquals(13, map.getMapScreenMarkers().size());
        // A pull-down refresh reloads only the first page, so the count falls back to 10.
        coaches.refreshList.setRefreshing();
        waitFor(coaches, 10, "罗军");
        tabs.getView().findViewById(R.id.appraise_c).performClick();
        waitFor(coaches, 10, "王建国");

        tabs.getView().findViewById(R.id.advanced_c).performClick();
        // The advanced search is started for a result. receiveResult hands the SeachBean back in
        // the "result" extra, as the search screen would, and the list is then filtered to 3
        // coaches.
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AdvancedSearchActivity.class.getName(), search.getComponent().getClassName());
        SeachBean bean = new SeachBean();
        bean.gearbox = "手动挡";
        bean.maxprice = 100;
        bean.maxstars = 5;
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("result", bean));
        waitFor(coaches, 3, "陈明");
        assertEquals("吴敏", coaches.coachAdapter.getCoach(2).realname);
        assertEquals(3, map.getMapScreenMarkers().size());

        // When no one is logged in, a tap on a row opens the login screen. Once a login bean with
        // uid 1 is set, the same tap opens the coach's detail, carrying its CoachBean as "bean".
        coaches.onItemClick(null, null, 2, 0);
        assertEquals(LogionActivity.class.getName(), next().getComponent().getClassName());
        LoginBean login = new LoginBean();
        login.uid = 1;
        App.getInstance().setLoginBean(login);
        coaches.onItemClick(null, null, 2, 0);
        assertEquals("李娜", ((CoachBean) next().getSerializableExtra("bean")).realname);
        // Each marker carries its CoachBean as its object. Tapping the first marker opens the
        // detail for that same coach.
        Marker marker = map.getMapScreenMarkers().get(0);
        coaches.onMarkerClick(marker);
        assertEquals(((CoachBean) marker.getObject()).realname, ((CoachBean) next().getSerializableExtra("bean")).realname);
    }

    /**
     * The condition holds only when the row count matches and the first row's name is the expected
     * one. The list is reread on every poll.
     */
    private static void waitFor(final CoachMapFragment coaches, final int count, final String first) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return coaches.coachAdapter.getCount() == count && coaches.coachAdapter.getCoach(0).realname.equals(first);
            }
        });
    }
}
