/*
 * Drives the booking, order, recharge, points, coupon and account-record screens under
 * Robolectric. Each test checks what the screens show and what lands in the server tables read
 * through EdriverServer.table. Every test starts logged in and ends with AliPayPaid set back to
 * unpaid. The static helpers open an activity from the intent another screen started and wait,
 * through the inherited waitUntil, for asynchronous replies to fill views or adapters. Results are
 * then fed back into the calling screen with receiveResult, the way one screen hands a value to
 * another at run time.
 */
package com.evtadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.sdk.AliPayPaid;
import com.example.edriver.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obsatec.bean.CarInfoBean;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.CoachSched;
import com.obsatec.bean.IntegralBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

import edriver.server.EdriverServer;

/** Booking, orders and money: jobs O1-O8 from their screens against the replacement server. */
public class OrderTest extends ServerTest {

    /**
     * Runs before every test, so each screen below finds a logged-in user; the later checks on
     * user 1's funds, integral and feedback uid assume this account.
     */
    @Before
    public void logIn() throws Exception {
        AccountTest.login("13800000001", "123456", false, false);
    }

    /**
     * Runs after every test; a test that called AliPayPaid.set(true) would otherwise make payments
     * in later tests succeed.
     */
    @After
    public void unpaid() {
        AliPayPaid.set(false);
    }

    /**
     * setup() creates, starts and resumes the activity before returning it; a null intent is
     * handed to buildActivity as it stands, as several tests do.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
     * one; calling it twice after a single click gives a different intent or null.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares both sides as strings, so the number 320.0 matches a stored value whose text is
     * 320.0. Returns the first match or null, and null makes the caller's next getter throw.
     */
    static JSONObject row(String table, String field, Object value) {
        for (Object row : EdriverServer.table(table)) {
            if (String.valueOf(((JSONObject) row).get(field)).equals(String.valueOf(value))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly, so the wait lasts until a reply has put exactly this string
     * in the view.
     */
    static void waitText(final Activity activity, final int id, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(activity, id).equals(text);
            }
        });
    }

    /**
     * Waits for an exact count rather than a minimum, so it also confirms that a filter shrank the
     * list.
     */
    static void waitCount(final Adapter adapter, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getCount() == count;
            }
        });
    }

    /**
     * Only the latest toast is read, so a leftover toast with the same text ends the wait at once;
     * each use expects a text that was not shown just before.
     */
    static void waitToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * isFinishing turns true once the screen calls finish(), which the tests take as the sign that
     * a submit went through.
     */
    static void waitFinished(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Only checks the button; any reload comes from the listener the screen put on it, so callers
     * wait on the adapter afterwards.
     */
    static void check(Activity activity, int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
    }

    /**
     * PULL_FROM_END is a pull up and PULL_FROM_START a pull down; setRefreshing then starts a
     * refresh in that mode, as if the user had pulled.
     */
    static void pull(PullToRefreshListView list, boolean up) {
        list.setMode(up ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.PULL_FROM_START);
        list.setRefreshing();
    }

    /** as CoachDetail books a coach: its car, a slot on 2030-06-10, maybe a course */
    static Intent booking(String coachId, int company, double price, boolean course) {
        CarInfoBean car = new CarInfoBean();
        car.carinfoid = 1;
        car.cartitle = "大众朗逸";
        CoachSched slot = new CoachSched();
        slot.dates = "2030-06-10";
        slot.duration = "08:00-10:00";
        // Both prices are the same, so the total does not depend on which one the screen reads;
        // e.g. a price of 300 shows 合计：￥300.00 before any coupon.
        slot.dateprice = price;
        slot.instantprice = price;
        Intent intent = new Intent(App.getInstance(), CoachOrderActivity.class).putExtra("coachName", "教练")
                .putExtra("coachId", coachId).putExtra("companyinfoid", company).putExtra("carInfo", car)
                .putExtra("result", slot);
        // Without a course the trainBean extra is left out entirely rather than set to null.
        if (course) {
            TraincourseBean bean = new TraincourseBean();
            bean.traincourseid = 1;
            bean.coursename = "新手上路";
            intent.putExtra("trainBean", bean);
        }
        return intent;
    }

    /**
     * Returns only after both the account and the pickup address have arrived, so later steps that
     * tick the balance or store the address do not race those replies.
     */
    static CoachOrderActivity openBooking(Intent intent) throws Exception {
        final CoachOrderActivity order = open(CoachOrderActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return order.account != null && order.address != null;
            }
        });
        return order;
    }

    /** a coupon picked in OrderCouponActivity and handed back */
    static void pickCoupon(CoachOrderActivity order, int id) throws Exception {
        // The click only queues an intent; Robolectric does not launch it, so the test opens
        // OrderCouponActivity from that intent itself.
        order.findViewById(R.id.coupon).performClick();
        Intent request = next(order);
        final OrderCouponActivity coupons = open(OrderCouponActivity.class, request);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return coupons.adapter.getCount() > 0;
            }
        });
        // Clicks every row with a matching id; the position is i + 1 because the pull-to-refresh
        // ListView puts its header view before the adapter's rows.
        for (int i = 0; i < coupons.adapter.getCount(); i++) {
            if (coupons.adapter.getCoupon(i).id == id) {
                coupons.refreshList.getRefreshableView().performItemClick(null, i + 1, 0);
            }
        }
        // Delivers the coupon screen's result intent to the booking screen for the original
        // request with result code 600, as if the coupon screen had closed.
        shadowOf(order).receiveResult(request, 600, shadowOf(coupons).getResultIntent());
    }

    /** the first pay mode (支付宝) confirmed */
    static void pickPayMode(CoachOrderActivity order) throws Exception {
        order.findViewById(R.id.pay_mody).performClick();
        Intent request = next(order);
        final ChoosePayMode modes = open(ChoosePayMode.class, request);
        // Confirms only once selectedItem is set; the result handed back with RESULT_OK then names
        // 支付宝, as the first booking test asserts.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return modes.selectedItem != null;
            }
        });
        modes.findViewById(R.id.shure).performClick();
        shadowOf(order).receiveResult(request, Activity.RESULT_OK, shadowOf(modes).getResultIntent());
    }

    /** a tap after the submit throttle's 500 ms */
    static void submit(CoachOrderActivity order) throws Exception {
        // 510 ms keeps two taps in a row, such as a refused submit and its retry, outside the
        // throttle window.
        Thread.sleep(510);
        order.findViewById(R.id.comit).performClick();
    }

    static void payWithPassword(CoachOrderActivity order, String password) throws Exception {
        submit(order);
        // With the balance ticked, the submit raises the password dialog, taken here as the latest
        // alert.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The password is set before the positive button is pressed so the confirm sees it.
        order.passwordEdit.setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** the text of an account record's row */
    static String record(UserRecordActivity records, int position) {
        // Builds the row with a null convertView, then reads the addtime view, whose text carries
        // time, type and amount together, e.g. 2015/03/16 10:00:00消费-50.00.
        View row = records.recordAdapter.getView(position, null, records.refreshListView.getRefreshableView());
        return ((TextView) row.findViewById(R.id.addtime)).getText().toString();
    }

    /** O1: a coach booked with an amount coupon and a pay mode; the order is stored and opens in its details. */
    @Test
    public void bookCoachWithCouponAndPayMode() throws Exception {
        CoachOrderActivity order = openBooking(booking("101", 1, 300, true));
        assertEquals("北京市", text(order, R.id.text_city));
        assertEquals("合计：￥300.00", text(order, R.id.total_price));
        // Coupon 1 takes a fixed amount off: 300 - 30 = 270. The stored order later keeps
        // orderamount 300 and coupon 30.
        pickCoupon(order, 1);
        assertEquals("合计：￥270.00", text(order, R.id.total_price));
        pickPayMode(order);
        assertEquals("支付宝", text(order, R.id.pay_mody));
        submit(order);
        // The screen finishes once the order is accepted and starts the details screen for the new
        // order number.
        waitFinished(order);
        Intent shown = next(order);
        assertEquals(ActivityOrderDetails.class.getName(), shown.getComponent().getClassName());
        // The orderid extra holds the order number, so the stored row is looked up by orderno.
        JSONObject stored = row("orders", "orderno", shown.getStringExtra("orderid"));
        assertEquals(300, stored.getDoubleValue("orderamount"), 0.001);
        assertEquals(30, stored.getDoubleValue("coupon"), 0.001);
        assertEquals(1, stored.getIntValue("payment"));
        assertEquals("北京市 北京市 朝阳区建国路1号", stored.getString("pickupaddress1"));
        // Using the coupon also marks its row in the coupons table as used.
        assertTrue(row("coupons", "id", 1).getBooleanValue("used"));
        ActivityOrderDetails details = open(ActivityOrderDetails.class, shown);
        // The details show the amount due after the coupon, 300 - 30 = 270, with one decimal,
        // unlike the booking total's two.
        waitText(details, R.id.all_amount, "￥270.0");
        assertEquals("订单状态：待付款", text(details, R.id.order_status));
    }

    /** O1: a rate coupon (8: 80% to pay) and the balance, which asks the pay password (a wrong one sends nothing); the payment is listed as 消费. */
    @Test
    public void rateCouponAndBalanceWithThePayPassword() throws Exception {
        CoachOrderActivity order = openBooking(booking("101", 1, 300, true));
        CheckBox cash = (CheckBox) order.findViewById(R.id.cash_s);
        // The balance check box shows user 1's funds before any payment.
        assertEquals("500.00", cash.getText().toString());
        // Coupon 2 is a rate: 300 × 0.8 = 240 to pay, so the discount stored below is 60.
        pickCoupon(order, 2);
        assertEquals("合计：￥240.00", text(order, R.id.total_price));
        cash.setChecked(true);
        // The order count is taken first so the refused attempt can be shown to add no row.
        int count = EdriverServer.table("orders").size();
        // A wrong password is refused with a toast and no order is sent.
        payWithPassword(order, "000000");
        assertEquals("支付密码错误", AccountTest.toast());
        assertEquals(count, EdriverServer.table("orders").size());
        payWithPassword(order, "123456");
        waitFinished(order);
        assertEquals(count + 1, EdriverServer.table("orders").size());
        JSONObject stored = row("orders", "orderno", next(order).getStringExtra("orderid"));
        assertEquals(60, stored.getDoubleValue("coupon"), 0.001);
        // The whole 240 comes from the balance, so funds fall from 500 to 500 - 240 = 260.
        assertEquals(240, stored.getDoubleValue("cash"), 0.001);
        assertEquals(3, stored.getIntValue("paymentstatus"));
        assertEquals(260, AccountTest.user(1).getDoubleValue("funds"), 0.001);
        UserRecordActivity records = open(UserRecordActivity.class, null);
        // 15 records make the first page; the new payment is at position 0 because records come
        // newest first.
        waitCount(records.recordAdapter, 15);
        assertTrue(record(records, 0).endsWith("消费-240.00"));
    }

    /** O1: the city's marketing price replaces the slot price; without a pay mode (balance ticked, then not) nothing is sent. */
    @Test
    public void marketingPriceAndMissingPayMode() throws Exception {
        CityBean city = new CityBean();
        city.cityid = 440100;
        city.abc = "G";
        city.name = "广州市";
        // Saving this city before the booking opens makes the screen show that city's marketing
        // price, 99, instead of the 240 slot price.
        App.getInstance().saveCity(city);
        CoachOrderActivity order = openBooking(booking("102", 2, 240, true));
        waitText(order, R.id.total_price, "合计：￥99.00");
        int count = EdriverServer.table("orders").size();
        CheckBox cash = (CheckBox) order.findViewById(R.id.cash_s);
        // Submitting with the balance ticked raises the password dialog; its negative button
        // cancels it without sending anything.
        cash.setChecked(true);
        submit(order);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // With the balance unticked and no pay mode picked, the next submit is refused with a
        // toast.
        cash.setChecked(false);
        submit(order);
        assertEquals("请选择支付方式", AccountTest.toast());
        // Runs all pending main-thread work first, so an order sent late would already appear in
        // the count checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, EdriverServer.table("orders").size());
        assertFalse(order.isFinishing());
    }

    /** O2: an order's details and hours; Alipay answers unpaid and the screen says so (paid only when a test says); dial; share. */
    @Test
    public void orderDetailsPayByAlipay() throws Exception {
        final ActivityOrderDetails details = open(ActivityOrderDetails.class,
                new Intent().putExtra("orderid", "201504290003"));
        // The seeded order 201504290003 awaits payment: 320.0 due by Alipay.
        waitText(details, R.id.order_status, "订单状态：待付款");
        assertEquals("￥320.0", text(details, R.id.all_amount));
        assertEquals("支付宝支付", text(details, R.id.cash_deliver));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // the hours come in their own reply
                return ((LinearLayout) details.findViewById(R.id.house_list)).getChildCount() == 1
                        && details.shareButton.getVisibility() == View.VISIBLE;
            }
        });
        // The share button's intent carries the text 晒单赢积分 in its more extra.
        details.findViewById(R.id.btn_sher).performClick();
        assertEquals("晒单赢积分", next(details).getStringExtra("more"));
        details.findViewById(R.id.btn_drive01).performClick();
        assertEquals("tel:4000000000", next(details).getData().toString());

        // With AliPayPaid false the pay attempt ends with 用户中途取消. The 320.0 payment row stays
        // unpaid, the order keeps paymentstatus 1 and the button still offers 去支付.
        details.findViewById(R.id.confirm).performClick();
        waitToast("用户中途取消");
        assertFalse(row("payments", "money", 320.0).getBooleanValue("paid"));
        assertEquals(1, row("orders", "orderno", "201504290003").getIntValue("paymentstatus"));
        assertEquals("去支付", text(details, R.id.confirm));
        // With AliPayPaid true the same button ends with 支付成功; the @After hook sets it back.
        AliPayPaid.set(true);
        details.findViewById(R.id.confirm).performClick();
        waitToast("支付成功");
    }

    /** O2: WeChat pay gets its prepay order from the server; the stand-in answers unpaid and the order stays unpaid. */
    @Test
    public void weChatPayLeavesTheOrderUnpaid() throws Exception {
        // The controller is kept so the screen can later be paused and resumed, as when the user
        // comes back from another app.
        ActivityController<ActivityOrderDetails> controller = Robolectric.buildActivity(ActivityOrderDetails.class,
                new Intent().putExtra("orderid", "201504300004")).setup();
        final ActivityOrderDetails details = controller.get();
        waitText(details, R.id.cash_deliver, "微信支付");
        details.findViewById(R.id.confirm).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return details.wxPayInfo != null;
            }
        });
        // The prepay_id the screen received equals the out_trade_no stored for the 720.0 payment,
        // so the prepay order came from this server's payment row.
        assertEquals(row("payments", "money", 720.0).getString("out_trade_no"), details.wxPayInfo.prepay_id);
        // Clearing orderDetail and resuming shows that the screen fetches the order again; the
        // wait below ends only when the fetch has set it.
        details.orderDetail = null;
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return details.orderDetail != null;
            }
        });
        assertEquals("去支付", text(details, R.id.confirm));
        // The order stays at paymentstatus 1 after the resume.
        assertEquals(1, row("orders", "orderno", "201504300004").getIntValue("paymentstatus"));
    }

    /** O2: feedback on an order, sent from its details, is stored; an empty text is refused. */
    @Test
    public void orderFeedbackIsStored() throws Exception {
        ActivityOrderDetails details = open(ActivityOrderDetails.class, new Intent().putExtra("orderid", "201504280002"));
        details.findViewById(R.id.btn_drive02).performClick();
        OrderFreekBackActivity feedback = open(OrderFreekBackActivity.class, next(details));
        // Submitting before anything is typed is refused with a toast.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("反馈内容不能为空", AccountTest.toast());
        AccountTest.type(feedback, R.id.feedback_content, "教练迟到了十分钟");
        AccountTest.type(feedback, R.id.feedback_phone, "13800000001");
        feedback.findViewById(R.id.submit).performClick();
        waitFinished(feedback);
        // The stored feedback carries uid 1, the logged-in user.
        assertEquals(1, row("feedbacks", "message", "教练迟到了十分钟").getIntValue("uid"));
    }

    /** O3: my orders page by 10, filter by status, refund state and date, find an order number and open it. */
    @Test
    public void myOrdersPageFilterSearchAndOpen() throws Exception {
        JSONObject seeded = row("orders", "orderno", "201504280002");
        // Nine copies of order 201504280002, ids 10 to 18 with order numbers 201505019910 to
        // 201505019918, take the user from 5 orders to 14.
        for (int i = 10; i < 19; i++) {
            JSONObject copy = (JSONObject) seeded.clone();
            copy.put("id", i);
            copy.put("orderno", "2015050199" + i);
            EdriverServer.table("orders").add(copy);
        }
        ActivityMyOrder orders = open(ActivityMyOrder.class, null);
        // The first page holds 10; calling the listener's pull-up directly loads the other 4, 10 +
        // 4 = 14.
        waitCount(orders.orderAdapter, 10);
        new OrderListRefreshListener(orders).onPullUpToRefresh(orders.refreshList);
        waitCount(orders.orderAdapter, 14);
        // The status filter leaves 2 orders, the second with orderstatus 1.
        check(orders, R.id.order_state01);
        waitCount(orders.orderAdapter, 2);
        assertEquals(1, orders.orderAdapter.getOrder(1).orderstatus);
        // The refund filter narrows the list to the single order 201504100005.
        check(orders, R.id.order_return03);
        waitCount(orders.orderAdapter, 1);
        assertEquals("201504100005", orders.orderAdapter.getOrder(0).orderno);
        // Going back to order_state0 restores the first page of 10.
        check(orders, R.id.order_state0);
        waitCount(orders.orderAdapter, 10);
        // After order_check05 the latest alert is the search dialog; 0003 confirmed there narrows
        // the list to one order.
        check(orders, R.id.order_check05);
        orders.searchInput.setText("0003");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitCount(orders.orderAdapter, 1);
        // Position 1 is the first order because of the list header.
        orders.refreshList.getRefreshableView().performItemClick(null, 1, 0);
        Intent shown = next(orders);
        assertEquals(ActivityOrderDetails.class.getName(), shown.getComponent().getClassName());
        assertEquals("201504290003", shown.getStringExtra("orderid"));
        // order_check03 leaves no order and order_check04 a full page of 10.
        check(orders, R.id.order_check03);
        waitCount(orders.orderAdapter, 0);
        check(orders, R.id.order_check04);
        waitCount(orders.orderAdapter, 10);
    }

    /**
     * Builds a fresh row for the order with this number, or returns null when that order is not
     * loaded; the row is not attached to the list, but its buttons keep the adapter's listeners.
     */
    static View rowView(ActivityMyOrder orders, String orderno) {
        for (int i = 0; i < orders.orderAdapter.getCount(); i++) {
            if (orders.orderAdapter.getOrder(i).orderno.equals(orderno)) {
                return orders.orderAdapter.getView(i, null, orders.refreshList.getRefreshableView());
            }
        }
        return null;
    }

    /** O4: a past lesson reviewed and refunded, a running one insured after reading the agreement; the list shows each. */
    @Test
    public void orderActionsAreStoredAndShownInTheList() throws Exception {
        // Makes the seeded order a paid, running lesson dated today across 00:00-23:59, so it
        // counts as under way whatever the hour the test runs.
        JSONObject running = row("orders", "orderno", "201504290003");
        running.put("paymentstatus", 3);
        running.put("orderstatus", 2);
        running.put("orderdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        running.put("duration", "00:00-23:59");
        ActivityController<ActivityMyOrder> controller = Robolectric.buildActivity(ActivityMyOrder.class).setup();
        final ActivityMyOrder orders = controller.get();
        waitCount(orders.orderAdapter, 5);
        View past = rowView(orders, "201504280002");
        View live = rowView(orders, "201504290003");
        // Reviewing is enabled only for the past lesson and insuring only for the running one.
        assertTrue(past.findViewById(R.id.evaluate).isEnabled() && !past.findViewById(R.id.prem).isEnabled());
        assertTrue(live.findViewById(R.id.prem).isEnabled() && !live.findViewById(R.id.evaluate).isEnabled());

        past.findViewById(R.id.evaluate).performClick();
        CoachFreakbackActivity review = open(CoachFreakbackActivity.class, next(orders));
        // A review with no text is refused with a toast.
        review.findViewById(R.id.shure).performClick();
        assertEquals("请输入评价内容", AccountTest.toast());
        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        AccountTest.type(review, R.id.car_desc, "路线讲解清楚");
        review.findViewById(R.id.shure).performClick();
        waitFinished(review);
        // The stored review keeps the 4 stars set on the rating bar.
        assertEquals(4, row("appraises", "orderno", "201504280002").getIntValue("stars"));

        past.findViewById(R.id.refund).performClick();
        RefundActivity refund = open(RefundActivity.class, next(orders));
        AccountTest.type(refund, R.id.car_desc, "临时有事");
        refund.findViewById(R.id.comfirm).performClick();
        waitFinished(refund);

        // Idling lets the dialog's fragment transaction commit, so it can then be found by its tag
        // par.
        live.findViewById(R.id.prem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final PremiumDialog premium = (PremiumDialog) orders.getFragmentManager().findFragmentByTag("par");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return premium.userInfo != null;
            }
        });
        // The name and ID number are filled in from the user info the dialog loaded.
        assertEquals("张三", premium.nameInput.getText().toString());
        assertEquals("110101199001011234", premium.idCardInput.getText().toString());
        // The agreement link opens UserPremiumActivity, whose WebView receives the agreement text
        // through loadDataWithBaseURL.
        premium.getView().findViewById(R.id.procotol_text).performClick();
        final UserPremiumActivity agreement = open(UserPremiumActivity.class, next(orders));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(agreement.webView).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf(agreement.webView).getLastLoadDataWithBaseURL().data.contains("学车保险协议"));
        ((CheckBox) premium.getView().findViewById(R.id.procotol_check)).setChecked(true);
        // The agreement box is ticked before confirming; the wait then lasts until a success
        // fragment has been added.
        premium.getView().findViewById(R.id.shure).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return orders.getFragmentManager().findFragmentByTag("success") != null;
            }
        });
        // Idling once more lets the success fragment build its view before prem_no is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView policy = (TextView) orders.getFragmentManager().findFragmentByTag("success").getView()
                .findViewById(R.id.prem_no);
        assertTrue(policy.getText().toString().startsWith("张三，投保成功"));

        // Resuming reloads the list; the wait ends when the reloaded row at position 2 has
        // orderstatus 4.
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return orders.orderAdapter.getCount() == 5 && orders.orderAdapter.getOrder(2).orderstatus == 4;
            }
        });
        // The row is built again because the earlier view still shows the data from before the
        // actions.
        past = rowView(orders, "201504280002");
        assertEquals("已评价", ((TextView) past.findViewById(R.id.evaluate)).getText().toString());
        assertEquals("申请退款", ((TextView) past.findViewById(R.id.state)).getText().toString());
        assertEquals("已投保", ((TextView) rowView(orders, "201504290003").findViewById(R.id.prem)).getText().toString());
    }

    /** O5: an amount from the radios, then typed: Alipay answers unpaid and the balance stays; an empty amount is refused. */
    @Test
    public void rechargeByAlipayStaysUnpaid() throws Exception {
        ActivityRecharge recharge = open(ActivityRecharge.class, null);
        // An empty amount is refused before anything is sent.
        recharge.findViewById(R.id.commit).performClick();
        assertEquals("请输入充值金额", AccountTest.toast());
        // radio1 writes 30 into the amount field.
        check(recharge, R.id.radio1);
        assertEquals("30", text(recharge, R.id.recharge));
        recharge.findViewById(R.id.commit).performClick();
        // With AliPayPaid false the screen closes with 支付失败; the 30.0 payment row stays unpaid and
        // funds stay at 500.
        waitFinished(recharge);
        assertEquals("支付失败", AccountTest.toast());
        assertFalse(row("payments", "money", 30.0).getBooleanValue("paid"));
        assertEquals(500, AccountTest.user(1).getDoubleValue("funds"), 0.001);

        AliPayPaid.set(true);
        recharge = open(ActivityRecharge.class, null);
        AccountTest.type(recharge, R.id.recharge, "45");
        recharge.findViewById(R.id.commit).performClick();
        waitFinished(recharge);
        assertEquals("支付成功", AccountTest.toast());
        // The 45 typed in becomes the second payment row, index 1, after the 30 one.
        assertEquals(45, EdriverServer.table("payments").getJSONObject(1).getDoubleValue("money"), 0.001);
    }

    /** O6: points go to another member with the pay password (a wrong one is refused); both balances move, the records show it and a pull down reloads them, the More tab opens the rules. */
    @Test
    public void pointsTransferRecordsAndRules() throws Exception {
        // The URL list is kept from before the transfer and later handed to
        // AccountTest.assertNoPassword.
        List<String> urls = AccountTest.queuedUrls();
        ActivityIntegral give = open(ActivityIntegral.class, null);
        AccountTest.type(give, R.id.giveuser, "13800000002");
        AccountTest.type(give, R.id.beannum, "30");
        AccountTest.type(give, R.id.userpaypwd, "000000");
        give.findViewById(R.id.commit_to).performClick();
        // A wrong pay password is refused, so the sender keeps 200 points.
        waitToast("支付密码错误");
        assertEquals(200, AccountTest.user(1).getIntValue("integral"));
        AccountTest.type(give, R.id.userpaypwd, "123456");
        give.findViewById(R.id.commit_to).performClick();
        waitFinished(give);
        // 30 points move: the sender drops from 200 to 170 and the receiver ends at 80.
        assertEquals(170, AccountTest.user(1).getIntValue("integral"));
        assertEquals(80, AccountTest.user(2).getIntValue("integral"));
        AccountTest.assertNoPassword(urls);

        final IntegralRecordActivity records = open(IntegralRecordActivity.class, null);
        // Three records, with the transfer newest at position 0.
        waitCount(records.adapter, 3);
        assertEquals("转赠给13800000002", ((IntegralBean) records.adapter.getItem(0)).source);
        View row = records.adapter.getView(0, null, records.refreshList.getRefreshableView());
        assertEquals("转赠给13800000002 -30", ((TextView) row.findViewById(R.id.source)).getText() + " "
                + ((TextView) row.findViewById(R.id.score)).getText());
        // with a full page shown, a pull down reloads the newest page instead of appending the next
        for (int id = 100; id <= 114; id++) {
            // Adds 15 sign-in records, ids 100 to 114.
            EdriverServer.table("integrals").add(JSONObject.parseObject("{\"id\": " + id + ", \"uid\": 1, \"source\": \"签到" + id + "\"}"));
            // The pull up comes after id 113, when 3 + 14 = 17 records exist and the list then
            // holds 15. 签到114 is added only afterwards, so it can only appear through the pull
            // down below.
            if (id == 113) {
                pull(records.refreshList, true);
                waitCount(records.adapter, 15);
            }
        }
        // The pull down must bring 签到114 to the top while the count stays at 15.
        pull(records.refreshList, false);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "签到114".equals(((IntegralBean) records.adapter.getItem(0)).source) && records.adapter.getCount() == 15;
            }
        });

        // Tab 4 of the main screen holds the integral-rules entry, reached through its fragment
        // found by tabTitles[4].
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag(main.tabTitles[4]).getView()
                .findViewById(R.id.relativelayout_integral_rules).performClick();
        ActivityIntegralRules rules = open(ActivityIntegralRules.class, next(main));
        // The rules screen shows the text it loaded for the comment reward.
        waitText(rules, R.id.commentrevert, "评论赠送10积分");
    }

    /** O7: my coupons page by 10: a pull up adds the next page, a pull down reloads the first; a used one is marked. */
    @Test
    public void couponsPage() throws Exception {
        CouponActivity coupons = open(CouponActivity.class, null);
        // The first page holds 10; the pull up brings it to 11 and the pull down back to 10.
        waitCount(coupons.adapter, 10);
        pull(coupons.refreshList, true);
        waitCount(coupons.adapter, 11);
        pull(coupons.refreshList, false);
        waitCount(coupons.adapter, 10);
        // After the reload the first coupon has id 11.
        assertEquals(11, coupons.adapter.getCoupon(0).id);
        // Position 7 is a used coupon and position 8 an unused one.
        assertEquals(1, coupons.adapter.getCoupon(7).isused);
        assertEquals(0, coupons.adapter.getCoupon(8).isused);
    }

    /** O8: account records, newest first, payments as 消费: 15, a pull up asks a bigger first page, a pull down the first 15 again. */
    @Test
    public void accountRecordsPage() throws Exception {
        UserRecordActivity records = open(UserRecordActivity.class, null);
        // 15 rows, with the newest record, a 50.00 payment, at position 0.
        waitCount(records.recordAdapter, 15);
        assertEquals("2015/03/16 10:00:00消费-50.00", record(records, 0));
        // The pull up ends at exactly 16 rows; the pull down brings the count back to 15.
        pull(records.refreshListView, true);
        waitCount(records.recordAdapter, 16);
        pull(records.refreshListView, false);
        waitCount(records.recordAdapter, 15);
    }
}
