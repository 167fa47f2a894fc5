package com.star.edriver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.MapsInitializer;

import edriver.server.EdriverServer;

/**
 * Base of the job tests: the replacement server runs in this JVM on the port of the app's
 * server_url setting, reseeded before each test, and Volley's replies are let through by running
 * the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("src/main/res/values/config.xml")), "UTF-8");
        Matcher port = Pattern.compile("127\\.0\\.0\\.1:(\\d+)/").matcher(config);
        port.find();
        EdriverServer.start(Integer.parseInt(port.group(1)));
        // the map library's own servers are not reached from tests
        MapsInitializer.setNetworkEnable(false);
    }

    @Before
    public void reseed() throws Exception {
        EdriverServer.reset();
        // the located position is static in the location stand-in: each test starts from the default
        LocationManagerProxy.setLocation(39.91667, 116.41667, "北京市", "北京市东城区");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
