// Stand-in for AppsFlyer's SDK, which no registry serves: it logs each call.
package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Only logs calls, unlike AppsFlyer's SDK, which reports them to its servers; the UID is a random
 * UUID kept in SharedPreferences.
 */
public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, Context context) {
        Log.d(TAG, "init " + devKey);
        return this;
    }

    public void start(Activity activity) {
        Log.d(TAG, "start " + activity.getClass().getName());
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "logEvent " + eventName + " " + eventValues);
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer", 0);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void setCustomerUserId(String customerUserId) {
        Log.d(TAG, "setCustomerUserId " + customerUserId);
    }
}
