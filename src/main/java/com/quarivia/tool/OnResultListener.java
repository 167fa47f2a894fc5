/*
 * Callback that reports a single true or false outcome.
 */
package com.quarivia.tool;

public interface OnResultListener {
    public void onResult(boolean result);
}
