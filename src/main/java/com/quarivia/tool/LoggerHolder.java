/*
 * Lazily creates one shared Logger and resets its tag to "eDriver" on every call.
 */
package com.quarivia.tool;

public class LoggerHolder {
    private static Logger instance = null;

    public static Logger getLogger() {
        if (instance == null) {
            instance = new Logger();
        }
        instance.setTag("eDriver");
        return instance;
    }
}
