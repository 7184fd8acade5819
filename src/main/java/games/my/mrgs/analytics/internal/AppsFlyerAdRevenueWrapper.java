/*
 * Static pass-throughs to the AppsFlyer ad revenue library: a one-time initialisation with the
 * Application, then logging of ad type, network, currency, amount and custom parameters.
 */
package games.my.mrgs.analytics.internal;

import android.app.Application;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;

import java.util.Map;

final class AppsFlyerAdRevenueWrapper {
    static void initialize(Application application) {
        AppsFlyerAdRevenue.initialize(application);
    }

    static void logAdRevenue(String adType, String adNetwork, String currencyCode, double revenue, Map<String, String> customParams) {
        AppsFlyerAdRevenue.logAdRevenue(adType, adNetwork, currencyCode, revenue, customParams);
    }
}
