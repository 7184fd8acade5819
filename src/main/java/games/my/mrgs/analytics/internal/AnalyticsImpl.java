/*
 * Concrete analytics facade that owns the AppsFlyer wrapper. Until init runs, the wrapper has null
 * params, so events are dropped with a log line. init decides whether AppsFlyer is on and replaces
 * the wrapper, and start must then be called with an Activity to begin tracking. trackTotalSession
 * keeps a launch counter that survives restarts.
 */
package games.my.mrgs.analytics.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerLib;

import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.analytics.MRGSAppsFlyer;
import games.my.mrgs.analytics.MRGSAppsFlyerParams;
import games.my.mrgs.utils.MRGSStringUtils;

import java.util.Collections;

public final class AnalyticsImpl extends MRGSAnalytics {
    private Context context;
    private AppsFlyerImpl appsFlyer = new AppsFlyerImpl(null, null);
    private boolean initialized;

    boolean init(Context context, MRGServiceParams serviceParams, MRGSAppsFlyerParams params) {
        // Needs both params and a non-null, non-empty dev key; null params or an empty key leave
        // AppsFlyer off.
        initialized = params != null && MRGSStringUtils.isNotEmpty(params.getDevKey());
        this.context = context;
        // When AppsFlyer is off, the wrapper gets null params, which makes sendEvent drop every
        // event.
        appsFlyer = new AppsFlyerImpl(context, initialized ? params : null);
        if (initialized) {
            AppsFlyerLib.getInstance().init(params.getDevKey(), context);
        }
        return initialized;
    }

    void start(Activity activity) {
        if (initialized) {
            AppsFlyerLib.getInstance().start(activity);
        }
    }

    void trackTotalSession() {
        // Uses the context that init stored, so init must come first.
        SharedPreferences prefs = context.getSharedPreferences("mrgs_analytics", 0);
        // A missing key counts as 0, so the first call sends count=1 and the second sends count=2.
        int count = prefs.getInt("total_session", 0) + 1;
        prefs.edit().putInt("total_session", count).apply();
        appsFlyer.sendEvent("total_session", Collections.singletonMap("count", String.valueOf(count)));
    }

    @Override
    public MRGSAppsFlyer getAppsFlyer() {
        return appsFlyer;
    }
}
