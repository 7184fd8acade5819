// Stand-in for AppsFlyer's ad revenue SDK, which no registry serves: it logs each call.
package com.appsflyer.adrevenue;

import android.app.Application;
import android.util.Log;

import java.util.Map;

/**
 * Only logs, whereas AppsFlyer's SDK reports ad revenue to its servers.
 */
public final class AppsFlyerAdRevenue {
    private static final String TAG = "AppsFlyer";

    public static void initialize(Application application) {
        Log.d(TAG, "adRevenue initialize");
    }

    public static void logAdRevenue(String adType, String adNetwork, String currencyCode, double revenue, Map<String, String> customParams) {
        Log.d(TAG, "logAdRevenue " + adType + " " + adNetwork + " " + revenue + " " + currencyCode + " " + customParams);
    }
}
