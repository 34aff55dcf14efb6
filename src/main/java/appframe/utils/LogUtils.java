/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package appframe.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "hquser";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
