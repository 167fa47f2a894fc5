/*
 * Flags calls that arrive within 500 ms of the last accepted call; a rejected call does not reset
 * the timer.
 */
package com.quarivia.tool;

public class ClickThrottle {
    private static long lastClickTime;

    public synchronized static Boolean isRapidRepeat() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
