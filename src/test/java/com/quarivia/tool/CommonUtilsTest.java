package com.quarivia.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.star.edriver.R;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /** The registration and password screens accept only an 11-digit mobile number of the 13/14/15/18 ranges. */
    @Test
    public void phoneNumberRule() {
        assertTrue(CommonUtils.isPhoneNumber("13812345678"));
        assertFalse(CommonUtils.isPhoneNumber("12812345678"));
        assertFalse(CommonUtils.isPhoneNumber("1,812345678"));
        assertFalse(CommonUtils.isPhoneNumber("1381234567"));
    }

    /** Coach distances: one degree of longitude on the equator is about 111.3 km. */
    @Test
    public void distanceInMetres() {
        assertEquals(111319.4908, CommonUtils.getDistance(0, 0, 1, 0), 0.001);
        assertEquals("edriver", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
