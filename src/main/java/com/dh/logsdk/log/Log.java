/*
 * Sends debug messages to the Android log under the DHSDK tag.
 */
package com.dh.logsdk.log;

public final class Log {
    private static final String TAG = "DHSDK";

    private Log() {}

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
