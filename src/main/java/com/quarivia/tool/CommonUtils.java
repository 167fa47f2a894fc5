/*
 * Static and instance helpers for great-circle distance, phone-number checks, building JSON from
 * key/value arguments, JPEG re-compression, bitmap scaling and reading the Wi-Fi IP. The methods
 * share no state; getInstance returns a new object on each call and is only needed for the
 * instance methods.
 */
package com.quarivia.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    private static CommonUtils instance;

    private CommonUtils() {

    }

    private static double toRadians(double d) {
        return d * Math.PI / 180;
    }

    /**
     * Haversine distance on a sphere of radius 6378137 m, so the result is in metres; each point
     * is passed longitude first.
     */
    public static double getDistance(double lon1, double lat1, double lon2,
                                     double lat2) {
        double lat_1 = toRadians(lat1);
        double lat_2 = toRadians(lat2);
        double lon_1 = toRadians(lon1);
        double lon_2 = toRadians(lon2);

        double a = Math.pow(Math.sin((lat_1 - lat_2) / 2), 2)
                + Math.cos(lat_1) * Math.cos(lat_2)
                * Math.pow(Math.sin((lon_1 - lon_2) / 2), 2);
        double distance = 2 * Math.asin(Math.sqrt(a)) * 6378137.0;
        // Keeps four decimals: 1234.567891 becomes 12345678.91, rounds to 12345679, then divides
        // back to 1234.5679.
        distance = Math.round(distance * 10000) / 10000.0;
        return distance;
    }

    public static CommonUtils getInstance() {
        instance = new CommonUtils();
        return instance;
    }

    /**
     * Reads the int as four bytes, lowest byte first, so 0x04030201 gives the octets 1, 2, 3 and 4
     * in that order.
     */
    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }

    /**
     * 判断是否是手机号码
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // Matches exactly 11 digits: a leading 1, then 3, 4, 5 or 8, then nine more digits. A null
        // number makes matcher throw.
        String phoneRule = "^[1][3458][0-9]{9}$";
        Pattern p = Pattern.compile(phoneRule);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    public static String buildJson(Object... key_values)
            throws JSONException {
        JSONObject json = new JSONObject();

        // The i++ inside the call takes the key and leaves i on its value, and the loop's own i++
        // moves to the next key. An odd argument count throws ArrayIndexOutOfBoundsException.
        // accumulate turns a repeated key into an array, so ("a", 1, "a", 2) gives {"a":[1,2]}.
        for (int i = 0; i < key_values.length; i++) {
            json.accumulate(key_values[i++].toString(), key_values[i]);
        }
        return json.toString();
    }

    /**
     * largeSize is in kilobytes. JPEG quality drops by 10 from 100 until the encoded size fits
     * or quality reaches 0.
     * Integer division means anything under 1024 bytes counts as 0 KB. The returned bitmap is
     * decoded from JPEG, so any alpha is gone.
     */
    public Bitmap compressBitmap(Bitmap bitmap, float largeSize) {
        int options = 100;
        // A bitmap with fewer than 20 bytes of pixel data comes back unchanged.
        if (bitmap.getByteCount() >= 20) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length / 1024 > largeSize && options > 0) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(
                    baos.toByteArray());
            bitmap = BitmapFactory.decodeStream(isBm, null, null);
        }
        return bitmap;
    }

    /**
     * 按比例缩放图片
     *
     * @param origin
     *            原图
     * @return 新的bitmap
     */
    public Bitmap scaleBitmap(Bitmap origin, int textViewWidth, int textViewHeight, boolean scaleFillCenter) {
        // The image is left alone only when it is smaller than the target on both sides. If either
        // side is larger, both axes are scaled, which can enlarge the smaller side.
        if (origin.getWidth() < textViewWidth && origin.getHeight() < textViewHeight)
            return origin;

        // Ratios are cut to four decimals, rounded down. A 600x800 image for a 300x200 target
        // gives 0.5 across and 0.25 down.
        float width = new BigDecimal(textViewWidth).divide(new BigDecimal(origin.getWidth()), 4, BigDecimal.ROUND_DOWN).floatValue();
        float height = new BigDecimal(textViewHeight).divide(new BigDecimal(origin.getHeight()), 4, BigDecimal.ROUND_DOWN).floatValue();
        // scaleFillCenter applies the smaller ratio to both axes, so that example becomes 0.25
        // each and yields 150x200 with the aspect kept. Without it the output is stretched to
        // 300x200.
        if (scaleFillCenter) {
            if (width < height) {
                height = width;
            } else {
                width = height;
            }
        }

        Matrix matrix = new Matrix();
        matrix.postScale(width, height); // 长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(),
                origin.getHeight(), matrix, true);
        return resizeBmp;
    }


    public String getWifiIp(Context context) {
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on if it is off, and the address is read right afterwards with no wait
        // for a connection.
        if (!wifi_service.isWifiEnabled()) {
            wifi_service.setWifiEnabled(true);
        }
        WifiInfo wifiinfo = wifi_service.getConnectionInfo();
        return intToIp(wifiinfo.getIpAddress());
    }
}
