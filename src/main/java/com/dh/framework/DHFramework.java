/*
 * Holds a process-wide singleton that reads the app's manifest meta-data on the first getConf call
 * and returns that same Conf to every later caller, so a key put into DATA is seen by all later
 * readers.
 */
package com.dh.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class DHFramework {
    private static final DHFramework INSTANCE = new DHFramework();
    private Conf mConf;

    private DHFramework() {}

    public static DHFramework getInstance() {
        return INSTANCE;
    }

    /** The application's manifest meta-data, read once and kept. */
    public synchronized Conf getConf(Context context) {
        if (mConf == null) {
            Bundle data = null;
            try {
                data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                android.util.Log.e("DHSDK", "no application info", e);
            }
            // A failed lookup still yields an empty, writable Bundle, so later getString calls
            // return null instead of failing.
            mConf = new Conf(data == null ? new Bundle() : data);
        }
        return mConf;
    }

    public static final class Conf {
        public final Bundle DATA;

        Conf(Bundle data) {
            DATA = data;
        }
    }
}
