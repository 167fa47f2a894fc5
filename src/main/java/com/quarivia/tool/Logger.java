/*
 * Logcat wrapper that prefixes each message with the thread id and the file and line of the first
 * caller outside Logger. The static logLevel and enabled switches are shared by every Logger
 * instance. The IfEnabled methods check enabled first, then logDebug and logError compare logLevel
 * with Log.DEBUG or Log.ERROR.
 */
package com.quarivia.tool;

import android.util.Log;

public class Logger {

    /**
     * Set trace mode level
     * trace mode as bellow:
     * VERBOSE,DEBUG,INFO,WARN,ERROR,ASSERT;
     */
    public static int logLevel = Log.VERBOSE;

    /**
     * Set trace mode trigger
     */
    public static boolean enabled = true;

    /**
     * Log tag
     *
     */
    private String tag = "eDriver";

    /**
     * Skips native frames and frames from Thread and from Logger itself, so the first frame left
     * is the code that called Logger. The result looks like "[12: Foo.java:34]", or null when no
     * frame qualifies.
     */
    private String getCallerLocation() {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        String location = null;
        if (traces != null) {
            for (StackTraceElement traceElement : traces) {
                if (!traceElement.isNativeMethod()
                        && !traceElement.getClassName().equals(
                        Thread.class.getName())
                        && !traceElement.getClassName().equals(
                        getClass().getName())) {
                    location = "[" + Thread.currentThread().getId() + ": "
                            + traceElement.getFileName() + ":"
                            + traceElement.getLineNumber() + "]";
                    return location;
                }
            }
        }
        return location;
    }

    public void logError(Exception error) {
        // Log levels rise from VERBOSE to ASSERT, so errors are written unless logLevel is raised
        // above ERROR, for example to ASSERT.
        if (logLevel <= Log.ERROR) {
            StringBuffer eMsg = new StringBuffer();
            String location = getCallerLocation();
            StackTraceElement[] stackTraceElements = error.getStackTrace();
            if (location != null) {
                eMsg.append(location + " - " + error + "\r\n");
            } else {
                eMsg.append(error + "\r\n");
            }
            if (stackTraceElements != null && stackTraceElements.length > 0) {
                // After the header, each frame adds a "[ file:line ]" line ended by CRLF.
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    if (stackTraceElement != null) {
                        eMsg.append("[ " + stackTraceElement.getFileName()
                                + ":" + stackTraceElement.getLineNumber()
                                + " ]" + "\r\n");
                    }
                }
            }
            Log.e(tag, eMsg.toString());
        }
    }

    public void logErrorIfEnabled(Exception msg) {
        if (enabled) {
            logError(msg);

        }
    }

    public void logDebugIfEnabled(Object msg) {
        if (enabled) {
            logDebug(msg);
        }
    }

    public void logDebug(Object msg) {
        // If debug enable
        if (logLevel <= Log.DEBUG) {
            String message;
            String location = getCallerLocation();
            if (location == null) {
                message = msg.toString();
            } else {
                message = location + " - " + msg;
            }
            Log.d(tag, message);
        }
    }

    public void log(Object msg) {
        logDebugIfEnabled(msg);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
