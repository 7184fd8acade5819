/*
 * AppsFlyer adapter whose on or off state is whether it has params. With null params, both
 * forwarding checks return false and sendEvent only logs and returns. Reading the AppsFlyer id and
 * setting the customer id go straight to the AppsFlyer singleton, whether or not params are
 * present.
 */
package games.my.mrgs.analytics.internal;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.analytics.MRGSAppsFlyer;
import games.my.mrgs.analytics.MRGSAppsFlyerParams;

import java.util.HashMap;
import java.util.Map;

final class AppsFlyerImpl implements MRGSAppsFlyer {
    private final Context context;
    private final MRGSAppsFlyerParams params;

    AppsFlyerImpl(Context context, MRGSAppsFlyerParams params) {
        this.context = context;
        this.params = params;
    }

    boolean isForwardPaymentsEnabled() {
        return params != null && params.isForwardPaymentsEnabled();
    }

    boolean isForwardMetricsEnabled() {
        return params != null && params.isForwardMetricsEnabled();
    }

    String getAppsFlyerId() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    void setCustomerUserId(String customerUserId) {
        AppsFlyerLib.getInstance().setCustomerUserId(customerUserId);
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> eventParams) {
        if (params == null) {
            MRGSLog.d("AppsFlyer is off, dropped: " + eventName);
            return;
        }
        // Copies the parameters into a new HashMap, so AppsFlyer gets its own mutable map even
        // when the caller passes an immutable one such as Collections.singletonMap.
        AppsFlyerLib.getInstance().logEvent(context, eventName, new HashMap<>(eventParams));
    }
}
