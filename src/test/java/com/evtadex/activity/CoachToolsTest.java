/*
 * Drives the coach tools reached from the Mine tab under Robolectric: slot scheduling, default
 * prices, the coach application, cars with their photos, the coach profile, settlements and the
 * coach path service. login signs in through AccountTest and opens the Mine tab, storing its
 * fragment in mine, which open and the logout step read, so each test logs in before opening
 * anything. Each screen is built from the intent the previous one started; choosers and date
 * dialogs are answered by helpers, and results go back through receiveResult. Assertions read
 * EdriverServer's rows through rows and fields, often comparing several joined values in one
 * string.
 */
package com.evtadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.LocationManagerProxy;
import com.example.edriver.MainActivity;
import com.obsatec.database.CoachPathDao;
import com.obsatec.home.MineFragment;
import com.obsatec.service.CoachPathServer;
import com.quarivia.tool.App;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

import edriver.server.EdriverServer;

/** Coach tools K1-K7, each from the Mine tab, against the replacement server. */
public class CoachToolsTest extends ServerTest {

    /**
     * Set by login and read by open and the logout step; null until a test logs in.
     */
    private MineFragment mine;

    /**
     * Puts the located position back to the default after each test, so a test that moved it
     * leaves the next one starting from the same place.
     */
    @After
    public void defaultPosition() {
        LocationManagerProxy.setLocation(39.91667, 116.41667, "北京市", "北京市东城区");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No reset happens, so this returns the latest toast shown, possibly one from an earlier step;
     * callers that wait on a new message poll until the text matches.
     */
    private static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Looks the view up through the window's decor view, so the View variant serves both.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** the shown row of the adapter's item */
    private static View row(ListView list, int item) {
        // Converts an adapter item to the child currently shown: add the header rows and subtract
        // the first visible position; with one header and nothing scrolled, item 1 is child 2.
        return list.getChildAt(item + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static void waitFinished(final Activity a) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** the values of the row's fields named, joined by spaces */
    private static String fields(JSONObject row, String names) {
        // Joins getString of each space-separated name with single spaces; for example "hourprice
        // instantprice" gives "200.0 230.0".
        StringBuilder values = new StringBuilder();
        for (String name : names.split(" ")) {
            values.append(values.length() > 0 ? " " : "").append(row.getString(name));
        }
        return values.toString();
    }

    private static void waitCount(final android.widget.Adapter adapter, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getCount() == count;
            }
        });
    }

    private static void waitChildren(final ViewGroup group, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return group.getChildCount() == count;
            }
        });
    }

    private static JSONArray rows(String table, String field, Object value) {
        // Matches by String.valueOf on both sides, so 101 finds a row whether the field holds a
        // number or a string.
        JSONArray rows = new JSONArray();
        for (Object r : EdriverServer.table(table)) {
            if (String.valueOf(((JSONObject) r).get(field)).equals(String.valueOf(value))) {
                // Adds the table's own row objects, so a row fetched before an action later shows
                // changes the server makes to that object.
                rows.add(r);
            }
        }
        return rows;
    }

    /** logs in on the login screen, then shows the Mine tab */
    private void login(String user, boolean coach) throws Exception {
        // The coach flag chooses whether the account signs in as a coach; the Mine tab below then
        // shows the matching items.
        AccountTest.login(user, "123456", coach, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Idling lets the fragment transaction for the new tab finish before the lookup.
        idle();
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabTitles[2]);
    }

    /** the screen a Mine tab item opens */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> open(int item) throws Exception {
        // The item's click starts the next screen; that intent is taken from the fragment's
        // activity and built with setup.
        mine.getView().findViewById(item).performClick();
        Intent intent = shadowOf(mine.getActivity()).getNextStartedActivity();
        return next(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> next(Intent intent) throws Exception {
        // The screen class comes from the started intent's component name, so the cast is
        // unchecked.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** opens the chooser the view starts, takes its choice number index and hands the result back */
    private static void choose(Activity screen, int view, final int index) throws Exception {
        screen.findViewById(view).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity chooser = next(request).get();
        // The group's children alternate a choice button and another view, so choice index sits at
        // child 2 × index; index 1 is child 2.
        final ViewGroup group = (ViewGroup) chooser.findViewById(R.id.group);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until that child exists, since choices are added once they arrive.
                return group.getChildCount() > 2 * index;
            }
        });
        ((CompoundButton) group.getChildAt(2 * index)).setChecked(true);
        chooser.findViewById(R.id.shure).performClick();
        // Passing the request intent lets the screen match the result to the request it made.
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static void date(View opener, int year, int month, int day) {
        opener.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based as in DatePicker, so month 5 is June and 2012, 5, 1 is stored as
        // 2012-06-01.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** the coach's detail screen once its schedule has arrived, showing tomorrow */
    private static CoachDetail detail(int coachId) throws Exception {
        com.obsatec.bean.CoachBean coach = new com.obsatec.bean.CoachBean();
        coach.trainerinfoid = coachId;
        final CoachDetail detail = Robolectric.buildActivity(CoachDetail.class,
                new Intent(App.getInstance(), CoachDetail.class).putExtra("bean", coach)).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for tomorrow's five slots and the coach's details before switching the
                // grid to tomorrow.
                return detail.tomorrowSchedules.size() == 5 && detail.coachDetail != null;
            }
        });
        ((RadioButton) detail.findViewById(R.id.tomorrow)).setChecked(true);
        return detail;
    }

    /** K1: slots of today and tomorrow are edited (booked flag, both prices) and saved on tab switch and confirm. */
    @Test
    public void schedulingSavesSlotsAndPricesOfTheDays() throws Exception {
        login("13900000101", true);
        final SchedulingActivity scheduling = this.<SchedulingActivity>open(R.id.scheduling).get();
        ListView list = (ListView) scheduling.findViewById(R.id.list_view);
        // Five rows, one per slot of the shown day.
        waitChildren(list, 5);
        JSONArray slots = rows("schedules", "trainerinfoid", 101);
        // Coach 101 has 15 slot rows, today's five first and tomorrow's five next.
        assertEquals(15, slots.size());
        assertEquals("08:00-10:00", ((CompoundButton) list.getChildAt(0).findViewById(R.id.name)).getText());
        assertEquals("150.0", text(list.getChildAt(0), R.id.appoint_price));
        // Clicking the slot name flips its booked flag.
        list.getChildAt(0).findViewById(R.id.name).performClick();
        ((TextView) list.getChildAt(1).findViewById(R.id.appoint_price)).setText("188");
        ((TextView) list.getChildAt(1).findViewById(R.id.immed_price)).setText("");
        ((RadioButton) scheduling.findViewById(R.id.tomorrow)).setChecked(true);
        final JSONObject today0 = slots.getJSONObject(0);
        final JSONObject today1 = slots.getJSONObject(1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return today1.getDoubleValue("dateprice") == 188;
            }
        });
        // The booked flag is now 1 and the emptied instant price is stored as 0.0.
        assertEquals("1 188.0 0.0", fields(today0, "scheduled") + " " + fields(today1, "dateprice instantprice"));
        ((TextView) list.getChildAt(2).findViewById(R.id.appoint_price)).setText("210");
        scheduling.findViewById(R.id.confirm).performClick();
        waitFinished(scheduling);
        // Tomorrow's third row is table row 5 + 2 = 7 and now holds 210; today's third row keeps
        // 150.
        assertEquals("210.0 150.0", fields(slots.getJSONObject(7), "dateprice") + " " + fields(slots.getJSONObject(2), "dateprice"));
        // The detail shows tomorrow's third slot with its booking price in two decimals.
        assertEquals("14:00-16:00\n预约￥210.00", text(detail(101), 2));
    }

    /** K2: the default prices are required, then saved for the coach and its unchanged slots. */
    @Test
    public void hourPriceSetsTheDefaultPrices() throws Exception {
        login("13900000102", true);
        HoursePrice prices = this.<HoursePrice>open(R.id.hours_price).get();
        // Empty prices are refused one at a time, the booking price first.
        prices.findViewById(R.id.confirm).performClick();
        assertEquals("默认预约价不能为空", toast());
        type(prices, R.id.hours_price, "200");
        prices.findViewById(R.id.confirm).performClick();
        assertEquals("默认即时价不能为空", toast());
        type(prices, R.id.ji_price, "230");
        prices.findViewById(R.id.confirm).performClick();
        waitFinished(prices);
        assertEquals("修改成功", toast());
        // Both defaults are stored on the coach's row as numbers.
        assertEquals("200.0 230.0", fields(rows("coaches", "trainerinfoid", 102).getJSONObject(0), "hourprice instantprice"));
        // A slot the coach never changed now shows the new default, 200.00.
        assertEquals("08:00-10:00\n预约￥200.00", text(detail(102), 0));
    }

    /** K5: a student's application needs both numbers and is kept for review. */
    @Test
    public void studentAppliesAsCoach() throws Exception {
        login("13800000001", false);
        // The apply item opens a dialog fragment tagged apply on the fragment's manager.
        mine.getView().findViewById(R.id.apply_coach).performClick();
        idle();
        ApplyCoachActivity apply = (ApplyCoachActivity) mine.getFragmentManager().findFragmentByTag("apply");
        View form = apply.getView();
        // The two numbers are required in order, the coach number first.
        form.findViewById(R.id.commit).performClick();
        assertEquals("教练证号不能为空", toast());
        ((TextView) form.findViewById(R.id.coach_id)).setText("JL110009");
        form.findViewById(R.id.commit).performClick();
        assertEquals("学牌号不能为空", toast());
        ((TextView) form.findViewById(R.id.course_id)).setText("C1-2015");
        form.findViewById(R.id.commit).performClick();
        // Because toast() does not reset, the wait polls until the expected text is the latest
        // one.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "申请已提交，请等待审核".equals(toast());
            }
        });
        // a second application is refused while the first one waits for review: the dialog stays
        mine.getView().findViewById(R.id.apply_coach).performClick();
        idle();
        apply = (ApplyCoachActivity) mine.getFragmentManager().findFragmentByTag("apply");
        ((TextView) apply.getView().findViewById(R.id.coach_id)).setText("JL110010");
        ((TextView) apply.getView().findViewById(R.id.course_id)).setText("C1-2016");
        apply.getView().findViewById(R.id.commit).performClick();
        // The sleep and idle give the refused request time to reply before the dialog is checked.
        Thread.sleep(500);
        idle();
        assertTrue(apply.getDialog().isShowing());
        // Only the first application is stored, with its numbers and state 0.
        assertEquals(1, rows("applications", "uid", 1).size());
        assertEquals("JL110009 C1-2015 0", fields(rows("applications", "uid", 1).getJSONObject(0), "trainno gradesno state"));
    }

    /** a gallery picture picked for the view's photo slot and cropped, which uploads it into the car's field */
    private static String photo(Activity screen, int view, final JSONObject car, final String field) throws Exception {
        // The view opens a dialog whose photo button starts the gallery pick for a result.
        screen.findViewById(view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Inserts a 90 × 60 bitmap into the media store and hands its uri back as the gallery's
        // choice.
        Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(screen.getContentResolver(),
                Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888), "gallery", null));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen then starts a crop; its result carries a 60 × 40 bitmap under data, which the
        // screen saves and uploads.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The car's field starts as an empty string and holds the served address once the
                // upload is stored.
                return !car.getString(field).equals("");
            }
        });
        idle();
        return car.getString(field);
    }

    /** the served file equals the picture the crop saved last */
    private static void assertServed(String url) throws Exception {
        Cursor images = App.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA }, null, null, "_id desc");
        images.moveToFirst();
        String saved = read(new java.io.FileInputStream(images.getString(0)));
        images.close();
        // A non-empty saved file keeps the check from passing on two empty reads.
        assertTrue(saved.length() > 0);
        assertEquals(saved, read(new URL(url).openStream()));
    }

    private static String read(java.io.InputStream in) throws Exception {
        // The \A delimiter makes the whole stream one token, and ISO-8859-1 maps every byte to one
        // char, so any bytes compare exactly; next() throws on an empty stream.
        String text = new java.util.Scanner(in, "ISO-8859-1").useDelimiter("\\A").next();
        in.close();
        return text;
    }

    /** K3: two cars are added through the type choosers and the date; one gets a description, a car photo and two certificates. */
    @Test
    public void carsAreAddedDescribedAndPhotographed() throws Exception {
        login("13900000102", true);
        ActivityController<CarInfoAttest> attesting = open(R.id.car_attrest);
        final CarInfoAttest attest = attesting.get();
        String[][] cars = { { "A12345", "35000" }, { "B67890", "8000" } };
        for (int n = 0; n < 2; n++) {
            // Each round opens the add screen from the list and first confirms it empty, which is
            // refused for the missing plate.
            attest.carListView.findViewById(R.id.add_car).performClick();
            AddCarActivity add = (AddCarActivity) next(shadowOf(attest).getNextStartedActivity()).get();
            add.findViewById(R.id.confirm).performClick();
            assertEquals("请输入车牌号", toast());
            choose(add, R.id.card_car, n);
            type(add, R.id.card_car_e, cars[n][0]);
            choose(add, R.id.car_brand, n + 1);
            choose(add, R.id.car_box, n);
            choose(add, R.id.car_ml, 1);
            // The year differs per car: 2012 − n gives 2012 and 2011, both on June 1st.
            date(add.findViewById(R.id.car_time), 2012 - n, 5, 1);
            type(add, R.id.car_path, cars[n][1]);
            type(add, R.id.car_are, "北京市海淀区");
            add.findViewById(R.id.confirm).performClick();
            waitFinished(add);
            assertEquals("添加成功", toast());
            // Pausing and resuming runs the list screen's resume path again before the next round.
            attesting.pause().resume();
        }
        // Three children, with the second car at child 1.
        waitChildren(attest.carListView, 3);
        JSONArray stored = rows("cars", "trainerinfoid", 102);
        // The plate joins the prefix picked in the first chooser with the typed number; the car
        // starts unchecked.
        assertEquals("京A12345 丰田 手动挡 2.0L 2012-06-01 35000.0 False",
                fields(stored.getJSONObject(0), "platenumber brand gearbox mL regtime mileage checked"));
        assertEquals("粤B67890 本田 自动挡", fields(stored.getJSONObject(1), "platenumber brand gearbox"));
        View row = attest.carListView.getChildAt(1);
        assertEquals("粤B67890 审核中", text(row, R.id.license) + " " + text(row, R.id.car_state));

        // Tapping the second car opens its approval screen.
        attest.carListView.performItemClick(row, 1, 1);
        ApproveActivity approve = (ApproveActivity) next(shadowOf(attest).getNextStartedActivity()).get();
        approve.findViewById(R.id.add_car_desc).performClick();
        AddCarDescActivity desc = (AddCarDescActivity) next(shadowOf(approve).getNextStartedActivity()).get();
        type(desc, R.id.car_desc, "车况良好，定期保养");
        desc.findViewById(R.id.comfirm).performClick();
        waitFinished(desc);
        assertEquals("添加成功", toast());
        final JSONObject car = stored.getJSONObject(1);
        assertEquals("车况良好，定期保养 粤B67890", fields(car, "cardetail platenumber"));

        // The car photo goes into carimgurl, and the served file must equal the cropped picture.
        assertServed(photo(approve, R.id.add_img, car, "carimgurl"));

        approve.findViewById(R.id.update_carInfo).performClick();
        AttestationActivity attestation = (AttestationActivity) next(shadowOf(approve).getNextStartedActivity()).get();
        // Each certificate photo fills its own field, while insuranceimgurl stays empty.
        assertServed(photo(attestation, R.id.card_pic, car, "idcardimgurl"));
        assertServed(photo(attestation, R.id.lice_pic, car, "drivinglicenseimgurl"));
        assertEquals("", car.getString("insuranceimgurl"));
    }

    /** K4: from the profile, the coach's dates, numbers, texts, areas, languages, two experiences and a success case are saved. */
    @Test
    public void coachProfileIsCompletedFromTheUserProfile() throws Exception {
        login("13900000101", true);
        // Clears the coach's check flag, which saving the profile below sets to true again.
        rows("coaches", "trainerinfoid", 101).getJSONObject(0).put("check", false);
        final ActivityUserMsg user = this.<ActivityUserMsg>open(R.id.layout_login).get();
        // Waits for the coach's data before confirming, since the next screen shows it.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return user.coachBean != null;
            }
        });
        user.findViewById(R.id.confirm).performClick();
        CoachMsgActivity msg = (CoachMsgActivity) next(shadowOf(user).getNextStartedActivity()).get();
        assertEquals("JL110001", text(msg, R.id.coach_card_no));
        // Months are zero-based: 0 gives January 15th and 2 gives March 3rd.
        date(msg.findViewById(R.id.choose_coach_time), 2007, 0, 15);
        date(msg.findViewById(R.id.licence_time_lay), 1999, 2, 3);
        type(msg, R.id.stu_no, "A2");
        type(msg, R.id.teach_feature, "耐心");
        type(msg, R.id.self_assessment, "");
        // An empty self-assessment is refused before anything is sent.
        msg.findViewById(R.id.confirm).performClick();
        assertEquals("自我评价不能为空", toast());
        type(msg, R.id.self_assessment, "安全第一");
        choose(msg, R.id.service_area_lay, 1);
        choose(msg, R.id.work_language_lay, 2);
        assertEquals("北京市,广州市 普通话，英语", text(msg, R.id.service_area) + " " + text(msg, R.id.work_language));

        // The experience screen is started for a result, and its request intent is kept to hand
        // the result back.
        msg.findViewById(R.id.teaching_lay).performClick();
        Intent request = shadowOf(msg).getNextStartedActivityForResult().intent;
        AddExperienceActivity experience = (AddExperienceActivity) next(request).get();
        // Confirming with no dates is refused for the missing start date.
        experience.findViewById(R.id.shure).performClick();
        assertEquals("开始时间不能为空", toast());
        for (int n = 0; n < 2; n++) {
            // Each round adds one experience: n = 1 gives 2009-01-01 to 2011-12-31, month 11 being
            // December.
            date(experience.findViewById(R.id.choose_time_lay), 2006 + 3 * n, 0, 1);
            date(experience.findViewById(R.id.end_time_lay), 2008 + 3 * n, 11, 31);
            type(experience, R.id.compal_name, "驾校" + n);
            type(experience, R.id.ext_spk, "教练");
            experience.findViewById(R.id.shure).performClick();
            waitChildren(experience.listLayout, n + 1);
        }
        // back sets the screen's result, which receiveResult hands to the profile.
        experience.findViewById(R.id.back).performClick();
        shadowOf(msg).receiveResult(request, shadowOf(experience).getResultCode(), shadowOf(experience).getResultIntent());

        msg.findViewById(R.id.success_lay).performClick();
        request = shadowOf(msg).getNextStartedActivityForResult().intent;
        AddSuccessActivity success = (AddSuccessActivity) next(request).get();
        type(success, R.id.stu_name, "小李");
        type(success, R.id.train_subject, "高速驾驶");
        type(success, R.id.grow_up, "敢上高速了");
        success.findViewById(R.id.shure).performClick();
        waitChildren(success.listLayout, 1);
        success.findViewById(R.id.back).performClick();
        shadowOf(msg).receiveResult(request, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        // Both rows now show that entries were added.
        assertEquals("已添加 已添加", text(msg, R.id.teaching) + " " + text(msg, R.id.success));

        msg.findViewById(R.id.confirm).performClick();
        waitFinished(msg);
        assertEquals("添加成功", toast());
        // Saving stores the dates, texts, both areas and languages by id and name, and sets check
        // to true.
        assertEquals("2007-01-15 1999-03-03 A2 耐心 安全第一 110100,440100 北京市,广州市 1,3 普通话,英语 true",
                fields(rows("coaches", "trainerinfoid", 101).getJSONObject(0), "trainregdate driveregdate gradesno"
                        + " characteristics selfevaluating serviceareaid servicearea languageid language check"));
        CoachDetail detail = detail(101);
        assertEquals("耐心 安全第一", detail.teachReasonView.getText() + " " + detail.selfAskView.getText());
        JSONArray experiences = rows("experiences", "trainerinfoid", 101);
        assertEquals("驾校0 2006-01-01 2008-12-31 驾校1 2009-01-01 2011-12-31", fields(experiences.getJSONObject(0),
                "companyname begindate enddate") + " " + fields(experiences.getJSONObject(1), "companyname begindate enddate"));
        assertEquals("小李 高速驾驶 敢上高速了", fields(rows("successes", "trainerinfoid", 101).getJSONObject(0),
                "studentname trainingcourse growthexperience"));
    }

    /** K6: settlements page by ten, a receipt is confirmed and reloaded, then the signed, today and order-number filters. */
    @Test
    public void settlementsPageConfirmAndFilter() throws Exception {
        // Order 201504200001 is the seed copied below.
        JSONObject seeded = rows("orders", "orderno", "201504200001").getJSONObject(0);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Eleven copies go back one day each from today: numbers 201506010010 to 201506010020,
        // settlement ids 100 to 110, and only the first, today's, is already signed (status 2).
        for (int i = 0; i < 11; i++, day.add(java.util.Calendar.DATE, -1)) {
            JSONObject order = (JSONObject) seeded.clone();
            order.put("orderno", "2015060100" + (10 + i));
            order.put("orderdate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            order.put("settleaccountsid", 100 + i);
            order.put("settleaccountsstatus", i < 1 ? 2 : 1);
            EdriverServer.table("orders").add(order);
        }
        login("13900000101", true);
        final CoachListActivity list = this.<CoachListActivity>open(R.id.sett).get();
        // Ten orders per page.
        waitCount(list.adapter, 10);
        new RefreshListener(list).onPullUpToRefresh(list.refreshList);
        // Page 2 adds two: 11 copies plus the seed make 12, with the seed last.
        waitCount(list.adapter, 12);
        assertEquals("201504200001", list.adapter.getOrder(11).orderno);

        ListView rows = list.refreshList.getRefreshableView();
        // Row 0 is today's copy, already signed, so its button is disabled.
        assertEquals("已签收", text(row(rows, 0), R.id.comfirm_privce));
        assertFalse(row(rows, 0).findViewById(R.id.comfirm_privce).isEnabled());
        // Row 1 is settlement 101; confirming it sets status 2 on the server.
        row(rows, 1).findViewById(R.id.comfirm_privce).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "签收成功".equals(toast());
            }
        });
        assertEquals(2, rows("orders", "settleaccountsid", 101).getJSONObject(0).getIntValue("settleaccountsstatus"));
        idle();
        // After idling, the row shows the new status.
        assertEquals("已签收", text(row(rows, 1), R.id.comfirm_privce));

        ((RadioButton) list.findViewById(R.id.group02)).setChecked(true);
        // The second filter tab shows its own group of choices.
        assertEquals(View.VISIBLE, list.orderReturnGroup.getVisibility());
        ((RadioButton) list.findViewById(R.id.order_return01)).setChecked(true);
        // Picking a choice shows its label on the tab.
        assertEquals("已签收", text(list, R.id.group02));
        // Two signed orders: today's copy and the one just confirmed.
        waitCount(list.adapter, 2);
        ((RadioButton) list.findViewById(R.id.group03)).setChecked(true);
        assertEquals(View.VISIBLE, list.orderCheckGroup.getVisibility());
        ((RadioButton) list.findViewById(R.id.order_check01)).setChecked(true);
        // The today filter leaves only 201506010010.
        waitCount(list.adapter, 1);
        assertEquals("201506010010", list.adapter.getOrder(0).orderno);
        ((RadioButton) list.findViewById(R.id.order_check05)).setChecked(true);
        list.searchEdit.setText("0011");
        // The search choice asks through a dialog; its positive button searches by the typed part
        // of the number.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "201506010011".equals(list.adapter.getOrder(0).orderno);
            }
        });
        assertEquals("订单号查询", text(list, R.id.group03));
    }

    /** K7: a coach's login starts the path service; its positions are stored (a jump over 200 m only once the next sample confirms it), sent on the tick and marked saved; logout stops it. */
    @Test
    public void coachPathIsStoredAndSent() throws Exception {
        // Clearing the DAO singleton gives this test an empty store.
        CoachPathDao.instance = null;
        final App app = App.getInstance();
        // Waits until the App has its config and a position before the login starts the service.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return app.systemConfig != null && app.location != null;
            }
        });
        login("13900000101", true);
        LocationManagerProxy.setLocation(39.91667, 116.41667, "北京市", "北京市东城区");
        // A coach's login starts the path service; the test builds it from that intent and starts
        // it.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CoachPathServer.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(CoachPathServer.class, start).create().startCommand(0, 1);
        idle();
        // 170 m east: kept (it would be 222 m with latitude and longitude swapped)
        LocationManagerProxy.setLocation(39.91667, 116.41867, "北京市", "北京市东城区");
        // Ten seconds let the service take a sample at the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // About 0.0133° north, roughly 1.48 km, far above 200 m, so this sample alone is held
        // back.
        LocationManagerProxy.setLocation(39.93, 116.41867, "北京市", "北京市东城区");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the next sample, near that far one, shows the coach did move: kept
        LocationManagerProxy.setLocation(39.9301, 116.41867, "北京市", "北京市东城区");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String points = CoachPathDao.getInstance().queryByCoach("101");
        // Three stored lines, each starting with the coach id and a bar.
        assertEquals(3, points.split("\n").length);
        assertTrue(points.startsWith("101|"));

        // A time tick makes the service send the stored points; once sent they are marked saved
        // and the coach's query returns empty.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return CoachPathDao.getInstance().queryByCoach("101").equals("");
            }
        });
        JSONArray sent = rows("coachpaths", "coachid", 101);
        assertEquals(3, sent.size());
        assertEquals(116.41867, sent.getJSONObject(1).getDoubleValue("lon"), 1e-9);
        // The coach's row ends at the latest latitude sent.
        assertEquals(39.9301, rows("coaches", "trainerinfoid", 101).getJSONObject(0).getDoubleValue("lat"), 1e-9);

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CoachPathServer.class);
        // Listing the service as running lets the logout find it and stop it.
        shadowOf((ActivityManager) app.getSystemService(Activity.ACTIVITY_SERVICE)).setServices(Arrays.asList(running));
        mine.getView().findViewById(R.id.logout).performClick();
        idle();
        assertEquals(CoachPathServer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
