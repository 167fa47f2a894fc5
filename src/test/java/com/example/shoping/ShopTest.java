/*
 * Robolectric tests of two tab screens. The first covers the shopping screen: its five tab
 * indicators, the pages it loads from the test server, and the login jumps that its member page
 * makes over the web bridge. The second covers the study-car screen: the fragment behind each of
 * its five tabs, and the banner on its home tab. Both tests drive their screens through the static
 * helpers of PortalTest (tab, indicator, page, next, click). They check results through the
 * started activities and through the login bean held by the App singleton.
 */
package com.example.shoping;

import static com.quarivia.probrem.PortalTest.click;
import static com.quarivia.probrem.PortalTest.indicator;
import static com.quarivia.probrem.PortalTest.next;
import static com.quarivia.probrem.PortalTest.page;
import static com.quarivia.probrem.PortalTest.tab;
import static com.quarivia.probrem.PortalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.evtadex.activity.ActivityRegister;
import com.evtadex.activity.LogionActivity;
import com.example.edriver.MyFristTab;
import com.example.studycar.MyStudyCarTab;
import com.obsatec.bean.LoginBean;
import com.obsatec.home.CoachTabFragment;
import com.obsatec.home.HomeFragment;
import com.obsatec.home.MineFragment;
import com.obsatec.home.MoreFragment;
import com.obsatec.home.ProEdriverFragment;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.tool.App;
import com.quarivia.view.MyAdGallery;
import com.star.edriver.R;
import com.star.edriver.ServerTest;

/** W2: the shop MyShopingTab and the study-car screen MyStudyCarTab. */
public class ShopTest extends ServerTest {

    /** Five icon-font shop tabs; the more and home pages from the server; Mine: the member page with the login state, jumpToRemember 1 login, 2 register, 0 logout; home goes back to the portal. */
    @Test
    public void shopTabsPagesAndHomeButton() throws Exception {
        // An empty but non-null login bean is set before the screen is built, so the first message
        // the member page receives reports isLogin "1".
        App.getInstance().setLoginBean(new LoginBean());
        // setup() runs the activity through create, start and resume, so the tab host and its
        // indicators already exist here.
        MyShopingTab shop = Robolectric.buildActivity(MyShopingTab.class).setup().get();
        int[] icons = { R.string.shop_home, R.string.shop_order, R.string.shop_business, R.string.shop_member,
                R.string.shop_more };
        // The icon array and the string array shoping_tab are read with the same index, so
        // indicator i must show both the i-th icon string and the i-th label.
        for (int i = 0; i < 5; i++) {
            assertEquals(shop.getString(icons[i]), indicator(shop, i, R.id.imageview));
            assertEquals(shop.getResources().getStringArray(R.array.shoping_tab)[i], indicator(shop, i, R.id.textview));
        }
        // Tab 4 is checked only for its URL and for content served by the test server. The test
        // does not wait for the page to render.
        page(tab(shop, 4).getView(), "common_more.aspx", "<h3>");
        // Tab 2 holds the member page. Its title view shows the mine string, and the page served
        // there must contain the bridge name jumpToRemember.
        View mine = tab(shop, 2).getView();
        assertEquals(shop.getString(R.string.mine), text(mine, R.id.title));
        BridgeWebView mineWeb = page(mine, "common_member.aspx", "jumpToRemember");
        assertEquals("1", new JSONObject(mineWeb.getLastSentMessage()).getString("isLogin"));
        // dispatch plays the page's own bridge call. next pops the started intent, so each assert
        // sees only the activity started by the call just before it.
        mineWeb.dispatch("jumpToRemember", "{\"action\":1}", null);
        assertEquals(LogionActivity.class.getName(), next(shop));
        mineWeb.dispatch("jumpToRemember", "{\"action\":2}", null);
        assertEquals(ActivityRegister.class.getName(), next(shop));
        // Action 0 logs out. The page is then told isLogin "0", and the App singleton drops its
        // login bean.
        mineWeb.dispatch("jumpToRemember", "{\"action\":0}", null);
        assertEquals("{\"isLogin\":\"0\"}", mineWeb.getLastSentMessage());
        assertNull(App.getInstance().getLoginBean());

        View home = tab(shop, 0).getView();
        page(home, "index.aspx", "<h3>");
        assertEquals(shop.getString(R.string.shoping_name), text(home, R.id.title));
        // click waits 500 ms before clicking and idles the main looper afterwards. That way the
        // throttled home button takes the tap and its start request is queued before next is read.
        click(home.findViewById(R.id.home_back));
        assertEquals(MyFristTab.class.getName(), next(shop));
        // The home button both starts the portal and finishes the shopping screen.
        assertTrue(shop.isFinishing());
    }

    /** The study-car screen shows the lesson screens as its five tabs. */
    @Test
    public void studyCarTabsShowTheLessonScreens() throws Exception {
        ActivityController<MyStudyCarTab> controller = Robolectric.buildActivity(MyStudyCarTab.class).setup();
        MyStudyCarTab study = controller.get();
        Class<?>[] screens = { HomeFragment.class, CoachTabFragment.class, MineFragment.class,
                ProEdriverFragment.class, MoreFragment.class };
        // The tabs are shown from 4 down to 0. Each call to tab selects that tab before its
        // fragment is looked up, so all five fragments get created. Both the fragment check and
        // the label check use the same index.
        for (int i = 4; i >= 0; i--) {
            assertTrue(screens[i].isInstance(tab(study, i)));
            assertEquals(study.getResources().getStringArray(R.array.edriver_tab)[i],
                    indicator(study, i, R.id.textview));
        }
        // the home tab shows the server's banner; stopping the screen ends its scroll timer
        final MyAdGallery banner = (MyAdGallery) tab(study, 0).getView().findViewById(R.id.adgallery);
        // An adapter count of exactly 1 shows that the single banner item from the server has been
        // bound to the gallery.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 1;
            }
        });
        // No assertion follows. The test passes only if pausing and stopping the screen, with its
        // timer running, throws nothing.
        controller.pause().stop();
    }
}
