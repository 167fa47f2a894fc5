/*
 * Drives the coach-search screens under Robolectric and checks them against the rows of
 * EdriverServer's tables. The screens covered are the city picker, the coach list with its sorts,
 * paging and advanced search, the coach detail with booking, reviews, praise and favourites, and
 * the favourites list with its edit mode. Each test builds a screen through open, which drains the
 * main looper first, then polls with waitUntil until an asynchronous reply has filled an adapter,
 * a field or a toast. It then asserts on views, the App's saved login and city, the intents a
 * screen started or returned, and the table rows. Lists with a header row are clicked at list
 * position n+1 for adapter item n.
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
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.LocationManagerProxy;
import com.obsatec.bean.CarInfoBean;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.CoachSched;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.SeachBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

import edriver.server.EdriverServer;

/** Jobs C2-C4, C6 and C7: city picker, coach list and search, coach detail, favourites. */
public class CoachSearchTest extends ServerTest {

    /** a screen built once the located position has arrived */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Running everything already queued on the main looper before building lets earlier posted
        // work, such as a location update, be handled before the screen's own setup reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // setup() takes the activity through create, start and resume, so its views exist and the
        // requests it sends on start are already under way when the test begins waiting.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets an App-wide login with uid 1 without going through the login screen; it stays until
     * replaced, so a test that expects the login prompt must check it before calling this.
     */
    private static void login() {
        LoginBean login = new LoginBean();
        login.uid = 1;
        App.getInstance().setLoginBean(login);
    }

    /**
     * Ends only on an exact match, so a count that passes the target without stopping on it keeps
     * the wait going.
     */
    private static void waitForCount(final Adapter adapter, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getCount() == count;
            }
        });
    }

    private static String waitForToast() throws Exception {
        // Clears the toasts recorded so far, so the wait below ends only on a toast shown after
        // this call.
        ShadowToast.reset();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** C2: located city first, then the server's cities by letter; a pick is saved and returned. */
    @Test
    public void cityPickerSavesAndReturnsThePick() throws Exception {
        final ActivityCity picker = open(ActivityCity.class, null);
        // Four rows: row 0 is the located city, followed by the server's cities ordered by letter.
        waitForCount(picker.cityAdapter, 4);
        assertEquals("北京市", ((CityBean) picker.cityAdapter.getItem(0)).name);
        assertEquals("广州市", ((CityBean) picker.cityAdapter.getItem(2)).name);
        // The index maps a letter to its first adapter row: G starts at adapter row 2.
        assertEquals(2, picker.letterIndex.get("G"));
        // Simulates a touch on the letter bar, which shows the letter in the overlay and moves the
        // list to that letter's first city.
        picker.onValueSelected("S");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return picker.overlayView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("S", picker.overlayView.getText().toString());
        // The list holds one header row above the adapter rows, so the S city at adapter row 3
        // sits at list position 4; the same offset makes list position 3 below hit adapter row 2.
        assertEquals(4, picker.listView.getSelectedItemPosition());
        // Advancing the clock 1600 ms lets the overlay's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.GONE, picker.overlayView.getVisibility());

        // List position 3 is adapter row 2, the city checked above; the click saves it through App
        // and sets it as the screen's OK result.
        picker.listView.performItemClick(null, 3, 3);
        assertEquals("广州市", App.getInstance().getSavedCity().name);
        assertEquals(440100, ((CityBean) shadowOf(picker).getResultIntent().getSerializableExtra("cityBean")).cityid);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // the located city (row 0) is the server's city of that name
        ActivityCity again = open(ActivityCity.class, null);
        // A fresh picker titles itself with the city saved by the click above.
        assertEquals("当前城市-广州市", ((TextView) again.findViewById(R.id.title)).getText().toString());
        waitForCount(again.cityAdapter, 4);
        // List position 1 is adapter row 0, the located city; picking it saves the server's id for
        // that name, 110100.
        again.listView.performItemClick(null, 1, 1);
        assertEquals(110100, App.getInstance().getSavedCity().cityid);
        assertEquals("北京市", ((CityBean) shadowOf(again).getResultIntent().getSerializableExtra("cityBean")).name);
    }

    /** C2: a located city the server does not serve cannot be picked. */
    @Test
    public void locatedCityNotServedIsRefused() throws Exception {
        // Moves the located position to a city the server's city list does not contain.
        LocationManagerProxy.setLocation(30.27, 120.15, "杭州市", "杭州市西湖区");
        final ActivityCity picker = open(ActivityCity.class, null);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The count alone would also be 4 with another located city in row 0, so row 0's
                // name is checked too.
                return picker.cityAdapter.getCount() == 4 && ((CityBean) picker.cityAdapter.getItem(0)).name.equals("杭州市");
            }
        });
        // List position 1 is the located row.
        picker.listView.performItemClick(null, 1, 1);
        assertEquals("暂未开通该城市", waitForToast());
        // Refused: nothing is saved and the picker stays open for another choice.
        assertNull(App.getInstance().getSavedCity());
        assertFalse(picker.isFinishing());
    }

    /** waits for a reply (coachList set) that leaves count coaches, the first one named first */
    private static void waitForCoaches(final ActivityCoachList list, final int count, final String first)
            throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A null coachList means no reply has arrived yet; with count 0 the name check is
                // skipped, since there is no first coach to read.
                return list.coachList != null && list.coachAdapter.getCount() == count
                        && (count == 0 || list.coachAdapter.getCoach(0).realname.equals(first));
            }
        });
    }

    /** C3: a price range's coaches by the three sorts, paged by pulling; a tap opens the detail or the login. */
    @Test
    public void coachListSortsPagesAndOpensTheDetail() throws Exception {
        // The price range goes in as string extras named min and max.
        ActivityCoachList list = open(ActivityCoachList.class, new Intent().putExtra("min", "15").putExtra("max", "0"));
        waitForCoaches(list, 10, "赵磊");
        View row = list.coachAdapter.getView(0, null, list.refreshList);
        // A row built by the adapter shows the coach's distance as text with a km unit.
        assertEquals("0.5km", ((TextView) row.findViewById(R.id.distance)).getText().toString());
        // The price sort header reloads page 1 in that order, so a different coach comes first.
        list.findViewById(R.id.price_c).performClick();
        waitForCoaches(list, 10, "吴敏");
        // Calling the pull-up listener directly asks for page 2 of the current sort; its one coach
        // is appended after the first 10, giving 11.
        new CoachListPullListener(list).onPullUpToRefresh(list.refreshList);
        waitForCoaches(list, 11, "吴敏");
        assertEquals("周杰", list.coachAdapter.getCoach(10).realname);
        // a pull down is page 1 again, in the same order
        list.refreshList.setRefreshing();
        waitForCoaches(list, 10, "吴敏");
        // The appraise sort reloads page 1 again with yet another first coach.
        list.findViewById(R.id.appraise_c).performClick();
        waitForCoaches(list, 10, "王建国");

        // List position 2 is adapter item 1, as the detail check below shows; with no login the
        // tap opens the login screen instead of the detail.
        list.refreshList.getRefreshableView().performItemClick(null, 2, 2);
        assertEquals(LogionActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        login();
        list.refreshList.getRefreshableView().performItemClick(null, 2, 2);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CoachDetail.class.getName(), detail.getComponent().getClassName());
        // The detail receives the tapped coach's bean under the extra bean.
        assertEquals(list.coachAdapter.getCoach(1).trainerinfoid, ((CoachBean) detail.getSerializableExtra("bean")).trainerinfoid);

        // the 10-15 range's coach; the booking button's list (no range) of the saved city
        waitForCoaches(open(ActivityCoachList.class, new Intent().putExtra("min", "10").putExtra("max", "15")), 1, "何平");
        // With no range extras the list uses the city saved in App, so saving city 440100 here
        // changes which coach comes back.
        CityBean city = new CityBean();
        city.cityid = 440100;
        city.name = "广州市";
        city.abc = "G";
        App.getInstance().saveCity(city);
        waitForCoaches(open(ActivityCoachList.class, null), 1, "刘芳");
    }

    /** C4: each condition of the advanced search, picked on its screen, narrows the list on the server. */
    @Test
    public void advancedSearchFiltersByEachCondition() throws Exception {
        ActivityCoachList list = open(ActivityCoachList.class, null);
        waitForCoaches(list, 10, "赵磊");
        // coach 110 would match too, but has no free slot today
        JSONObject booked = new JSONObject();
        // Adds a schedules row marking coach 110's 08:00-10:00 slot as taken today, with the date
        // in the yyyy-MM-dd form the rows use.
        booked.put("trainerinfoid", 110);
        booked.put("dates", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        booked.put("duration", "08:00-10:00");
        booked.put("scheduled", 1);
        EdriverServer.table("schedules").add(booked);
        // The advanced button starts the search screen for a result; its start intent is kept so
        // both results below can be delivered against that request.
        list.findViewById(R.id.advanced_c).performClick();
        Intent start = shadowOf(list).getNextStartedActivityForResult().intent;
        final AdvancedSearchActivity search = open(AdvancedSearchActivity.class, start);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until rb003 shows its text, so the screen's options are in place before
                // any field is filled.
                return ((TextView) search.findViewById(R.id.rb003)).getText().toString().equals("手自一体");
            }
        });
        ((TextView) search.findViewById(R.id.price_start)).setText("90");
        ((TextView) search.findViewById(R.id.price_end)).setText("140");
        ((TextView) search.findViewById(R.id.distance_edit)).setText("10");
        // Each time field opens a dialog; pressing its positive button accepts the shown value,
        // and idling runs the screen's handling before the next one opens.
        for (int id : new int[] { R.id.evaluate_min_time, R.id.evaluate_max_time }) {
            search.findViewById(id).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each picker is started with its own request code (300 stars, 100 course, 200 car), which
        // pick checks.
        ChooseStarMode stars = pick(search, R.id.evaluate_lay, ChooseStarMode.class, 300);
        ((RadioGroup) stars.findViewById(R.id.group)).check(3);
        result(search, stars);
        // The course and car pickers fill selectedItem once their choices arrive, so the wait
        // comes before confirming.
        final TraincourseList course = pick(search, R.id.lession_lay, TraincourseList.class, 100);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return course.selectedItem != null;
            }
        });
        result(search, course);
        final ChoostCarMode car = pick(search, R.id.car_lay, ChoostCarMode.class, 200);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return car.selectedItem != null;
            }
        });
        result(search, car);
        // sure builds a SeachBean from every field and sets it as the OK result under the extra
        // result.
        search.findViewById(R.id.rb002).performClick();
        search.findViewById(R.id.sure).performClick();
        SeachBean bean = (SeachBean) shadowOf(search).getResultIntent().getSerializableExtra("result");
        assertEquals("新手上路 小型轿车 自动挡 4", bean.coursename + " " + bean.cartype + " " + bean.gearbox + " " + bean.minstars);
        // Delivering it against the list's original request makes the list search with the bean;
        // only one coach meets all conditions.
        shadowOf(list).receiveResult(start, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitForCoaches(list, 1, "赵磊");

        // another search: manual gearbox up to 100 a lesson; a pull asks the search's page again
        bean = new SeachBean();
        // A bean built by hand leaves every other condition at its default.
        bean.gearbox = "手动挡";
        bean.maxprice = 100;
        shadowOf(list).receiveResult(start, Activity.RESULT_OK, new Intent().putExtra("result", bean));
        waitForCoaches(list, 3, "陈明");
        // Clearing coachList makes waitForCoaches wait for a new reply instead of passing on the
        // list already shown.
        list.coachList = null;
        // The pull-down reloads page 1 of the last search, so the same three coaches return in the
        // same order.
        list.refreshList.setRefreshing();
        waitForCoaches(list, 3, "陈明");
        assertEquals("吴敏", list.coachAdapter.getCoach(2).realname);
    }

    /** C4: a lowest star above the highest is refused on the screen. */
    @Test
    public void advancedSearchRefusesStarsOutOfOrder() throws Exception {
        AdvancedSearchActivity search = open(AdvancedSearchActivity.class, null);
        // Five stars as the lowest and one as the highest; the order check runs on sure, before
        // anything is sent.
        search.findViewById(R.id.evaluate_min_star).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_star_five).performClick();
        search.findViewById(R.id.evaluate_max_star).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_star_one).performClick();
        search.findViewById(R.id.sure).performClick();
        assertEquals("评价星级应由小到大", waitForToast());
        assertFalse(search.isFinishing());
    }

    /** starts a picker from the search screen's row, as the screen does */
    private static <T extends Activity> T pick(Activity search, int row, Class<T> picker, int code) {
        // The row starts its picker for a result; the recorded request code ties the row to that
        // picker.
        search.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        // Building the picker from the started intent gives it the extras the search screen put
        // there.
        return open(picker, started.intent);
    }

    /** confirms the picker and hands its result back */
    private static void result(Activity search, Activity picker) {
        // The confirm button sets the picker's result; receiveResult finds the request code
        // through picker.getIntent(), the intent the search screen started.
        picker.findViewById(R.id.shure).performClick();
        shadowOf(search).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** the detail screen of a coach as the list passes it (coach 104 has cars, reviews and is uid 1's favourite) */
    private static CoachDetail detail(final int id, String name, boolean online) throws Exception {
        // Logs in as uid 1 first, the user whose favourite the wait for coach 104 expects.
        login();
        CoachBean coach = new CoachBean();
        coach.trainerinfoid = id;
        coach.realname = name;
        coach.isonline = online;
        // companyinfoid passes through the detail into the booking intent, where the booking test
        // expects 1.
        coach.companyinfoid = 1;
        final CoachDetail detail = open(CoachDetail.class, new Intent().putExtra("bean", coach));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Every coach needs its detail loaded and the loading dialog closed; only coach
                // 104 also waits for its car, first reviews and favourite id.
                return detail.coachDetail != null && !detail.loadingDialog.isShowing() && (id != 104
                        || detail.carInfo != null && detail.appraiseData.size() > 0 && detail.collectId > 0);
            }
        });
        return detail;
    }

    /** C6: details, cars, reviews and the three-day grid; a picked slot is booked with the coach's data, once, and a refused booking can be sent again. */
    @Test
    public void coachDetailShowsTheCoachAndBooksASlot() throws Exception {
        CoachDetail detail = detail(104, "赵磊", true);
        assertEquals("自动挡新手陪练", detail.teachReasonView.getText().toString());
        assertEquals(View.VISIBLE, detail.carGroup.getVisibility());
        assertEquals("车型：大众朗逸", ((TextView) detail.findViewById(R.id.car_name)).getText().toString());
        assertEquals(5, detail.appraiseData.size());
        assertEquals(View.VISIBLE, detail.studentNextButton.getVisibility());

        // Switches the grid to tomorrow; child 1 of coach_pai is its second slot, 10:00-12:00.
        detail.tomorrowButton.performClick();
        View slot = ((LinearLayout) detail.findViewById(R.id.coach_pai)).getChildAt(1);
        assertTrue(((TextView) slot).getText().toString().startsWith("10:00-12:00"));
        slot.performClick();
        // commit starts the order screen for a result, with the coach, its car and the picked slot
        // as extras.
        detail.commitButton.performClick();
        Intent order = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CoachOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("104 赵磊 1", order.getStringExtra("coachId") + " " + order.getStringExtra("coachName") + " "
                + order.getIntExtra("companyinfoid", 0));
        assertEquals(1, ((CarInfoBean) order.getSerializableExtra("carInfo")).carinfoid);
        CoachSched picked = (CoachSched) order.getSerializableExtra("result");
        // The slot's date is tomorrow's, as DateUtils formats it.
        assertEquals("10:00-12:00 " + DateUtils.getInstance().getNextDay(), picked.duration + " " + picked.dates);

        // booked with a course, the slot is refused a second time and no longer offered
        AccountTest.login("13800000001", "123456", false, false);
        // Adds the trainBean extra that OrderTest.booking builds for coach 104, so the order is
        // sent with a course.
        order.putExtra("trainBean", OrderTest.booking("104", 1, 0, true).getSerializableExtra("trainBean"));
        CoachOrderActivity booking = null;
        // The same order intent is sent twice: the first reply accepts it, the second refuses the
        // slot it has just taken.
        for (String reply : new String[] { "下单成功", "该时段已被预约" }) {
            booking = OrderTest.openBooking(order);
            OrderTest.pickPayMode(booking);
            OrderTest.submit(booking);
            OrderTest.waitToast(reply);
        }
        // the refused booking can be sent again
        assertTrue(booking.canSubmit);
        assertEquals("提交预约订单", booking.commitButton.getText().toString());
        // A reopened detail shows the booked slot disabled.
        detail = detail(104, "赵磊", true);
        detail.tomorrowButton.performClick();
        assertFalse(((LinearLayout) detail.findViewById(R.id.coach_pai)).getChildAt(1).isEnabled());
    }

    /** C6: the next page of reviews, the success and experience tabs. */
    @Test
    public void coachDetailPagesReviewsAndShowsItsTabs() throws Exception {
        final CoachDetail detail = detail(104, "赵磊", true);
        // Loads the next page of reviews: 5 + 2 = 7, and the button hides once no further page
        // exists.
        detail.studentNextButton.performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.appraiseData.size() == 7;
            }
        });
        assertEquals(View.GONE, detail.studentNextButton.getVisibility());
        // 7 reviews and 6 lines between them
        assertEquals(13, detail.appraiseList.getChildCount());
        // Child 12 is the seventh review, after six review and line pairs (2 × 6 = 12); it shows
        // the coach's reply.
        assertEquals("回复：谢谢", ((TextView) detail.appraiseList.getChildAt(12).findViewById(R.id.repay)).getText().toString());
        // Opening the success and experience tabs loads each tab's list.
        detail.findViewById(R.id.success).performClick();
        detail.findViewById(R.id.teach_exps).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.successList.getChildCount() == 1 && detail.experienceList.getChildCount() == 3;
            }
        });
        assertEquals(View.VISIBLE, detail.findViewById(R.id.teach_ext).getVisibility());
        assertEquals("学员：张三", ((TextView) detail.successList.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Going back to the reviews tab keeps the 7 loaded reviews instead of asking again.
        detail.findViewById(R.id.stu_spks).performClick();
        assertEquals(7, detail.appraiseData.size());
    }

    /** C6: praise and complain once each, favourite removed and added again, share. */
    @Test
    public void coachDetailPraisesFavouritesAndShares() throws Exception {
        final CoachDetail detail = detail(104, "赵磊", true);
        // Checked because coach 104 already is uid 1's favourite.
        assertTrue(detail.collectBox.isChecked());
        detail.praiseButton.performClick();
        assertEquals("好评成功（好评1）", waitForToast());
        // After one praise the button takes no more clicks, so each counter rises by one at most
        // here.
        assertFalse(detail.praiseButton.isClickable());
        detail.negativeButton.performClick();
        assertEquals("差评成功（差评1）", waitForToast());
        assertFalse(detail.negativeButton.isClickable());
        // Row 3 of the coaches table is coach 104; both of its counters on the server are now 1.
        JSONObject coach = EdriverServer.table("coaches").getJSONObject(3);
        assertEquals("104 1 1", coach.getString("trainerinfoid") + " " + coach.getString("praise") + " "
                + coach.getString("negativefeedback"));

        // Unchecking deletes the favourite on the server, 12 rows down to 11; checking again
        // appends a new row at index 11 and the screen keeps its id, 13.
        detail.collectBox.performClick();
        assertEquals("删除收藏成功", waitForToast());
        assertEquals(11, EdriverServer.table("collections").size());
        detail.collectBox.performClick();
        assertEquals("收藏成功", waitForToast());
        assertEquals(13, detail.collectId);
        assertEquals(104, EdriverServer.table("collections").getJSONObject(11).getIntValue("trainerinfoid"));

        // The share screen gets type 3 and the coach's name.
        detail.findViewById(R.id.share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals("3 赵磊", share.getIntExtra("type", 0) + " " + share.getStringExtra("name"));
    }

    /** C6: an offline coach gets the wake-up request; a review tab with nothing loaded asks again; logged out, booking asks for the login. */
    @Test
    public void offlineCoachIsWokenUp() throws Exception {
        final CoachDetail detail = detail(103, "陈明", false);
        // An offline coach gets the wake-up label on the booking button.
        assertEquals("我要约车，唤起教练", detail.commitButton.getText().toString());
        detail.commitButton.performClick();
        assertEquals("您的需求已提交,我们会通知教练尽快上线,请您稍等片刻!", waitForToast());
        // Disabled after one click, so the wake-up request goes out once.
        assertFalse(detail.commitButton.isEnabled());
        JSONObject wakeup = EdriverServer.table("wakeups").getJSONObject(0);
        assertEquals("1 103", wakeup.getString("uid") + " " + wakeup.getString("trainerinfoid"));

        // Moves the first review onto coach 103 after the screen found none; switching tabs away
        // and back asks again because nothing is loaded, and finds that one review.
        JSONObject review = EdriverServer.table("appraises").getJSONObject(0);
        review.put("trainerinfoid", 103);
        detail.findViewById(R.id.teach_fea).performClick();
        detail.findViewById(R.id.stu_spks).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.appraiseData.size() == 1;
            }
        });

        // With the login cleared, commit opens the login screen instead of booking.
        App.getInstance().setLoginBean(null);
        detail.commitButton.performClick();
        assertEquals(LogionActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** C7: favourites page by pulling, a pull down replaces page 1; a tap on page 2 opens that coach. */
    @Test
    public void favouritesPageAndOpenTheTappedCoach() throws Exception {
        login();
        MFavoritesActivity favourites = open(MFavoritesActivity.class, null);
        // Page 1 holds ten favourites.
        waitForCount(favourites.adapter, 10);
        assertEquals("冯涛", favourites.adapter.getCoach(0).realname);
        // Page 2 holds one more, appended for 11.
        new MFavoritesRefreshListener(favourites).onPullUpToRefresh(favourites.refreshList);
        waitForCount(favourites.adapter, 11);
        // A pull-down replaces the list with page 1, so the count drops back to 10 rather than
        // growing.
        favourites.refreshList.setRefreshing();
        waitForCount(favourites.adapter, 10);
        new MFavoritesRefreshListener(favourites).onPullUpToRefresh(favourites.refreshList);
        waitForCount(favourites.adapter, 11);

        // List position 11 is adapter item 10, the only favourite on page 2; the detail gets its
        // bean, including the favourite id.
        favourites.refreshList.getRefreshableView().performItemClick(null, 11, 10);
        CoachBean coach = (CoachBean) shadowOf(favourites).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals(101, coach.trainerinfoid);
        assertEquals(1, coach.mycollectionid);
    }

    /** C7: edit mode deletes the picked favourites, or all; with none picked nothing goes. */
    @Test
    public void favouritesEditModeDeletesTheSelection() throws Exception {
        login();
        MFavoritesActivity favourites = open(MFavoritesActivity.class, null);
        waitForCount(favourites.adapter, 10);
        // The editor button shows the edit controls.
        favourites.findViewById(R.id.editor).performClick();
        assertEquals(View.VISIBLE, favourites.container.getVisibility());
        // List positions 1 and 3 mark adapter items 0 and 2.
        favourites.refreshList.getRefreshableView().performItemClick(null, 1, 0);
        favourites.refreshList.getRefreshableView().performItemClick(null, 3, 2);
        // Both are deleted: 10 − 2 = 8 rows stay loaded, with former items 1 and 3 first, and the
        // server's 12 rows drop to 10.
        favourites.findViewById(R.id.delte).performClick();
        waitForCount(favourites.adapter, 8);
        assertEquals("郑浩 周杰", favourites.adapter.getCoach(0).realname + " " + favourites.adapter.getCoach(1).realname);
        assertEquals(10, EdriverServer.table("collections").size());

        // Two presses select everything and then clear it, so delete has nothing to send.
        favourites.findViewById(R.id.select_all).performClick();
        favourites.findViewById(R.id.select_all).performClick();
        favourites.findViewById(R.id.delte).performClick();
        // The sleep and idle give any request time to reply; the table stays at 10.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, EdriverServer.table("collections").size());
        // Select all covers only the loaded page, so the favourite on page 2 survives the delete.
        favourites.findViewById(R.id.select_all).performClick();
        favourites.findViewById(R.id.delte).performClick();
        waitForCount(favourites.adapter, 0);
        // left: uid 1's favourite on page 2, and uid 2's
        assertEquals(2, EdriverServer.table("collections").size());
        assertEquals(1, EdriverServer.table("collections").getJSONObject(0).getIntValue("mycollectionid"));
    }
}
