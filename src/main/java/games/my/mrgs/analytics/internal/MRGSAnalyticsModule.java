/*
 * Connects analytics to the service's module lifecycle: init resolves AppsFlyer parameters, starts
 * the MRGSAnalytics singleton and, only if that start reports success, registers handlers on the
 * service's transfer manager. The module keeps no fields of its own; every method fetches the same
 * singleton and its AppsFlyer object on each call. Metric events are packed into an MRGSMap, then
 * flattened into string parameters for an AppsFlyer event. Ad revenue is passed on only when the
 * latest remote config allows it.
 */
package games.my.mrgs.analytics.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.analytics.MRGSAppsFlyerParams;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.appsflyer.AppsFlyerProvider;
import games.my.mrgs.internal.config.MRGSConfig;
import games.my.mrgs.internal.config.MRGSRemoteConfig;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class MRGSAnalyticsModule extends MRGSLifecycleModule implements AppsFlyerProvider {
    @Override
    public boolean init(final MRGService service, MRGServiceParams serviceParams,
                        Map<Class<? extends MRGSModuleParams>, MRGSModuleParams> moduleParams,
                        Map<String, JSONObject> configs) {
        // The diagnostic collects the resolved parameters, the enabled result and which forwarding
        // features got switched on.
        AnalyticsDiagnostic diagnostic = MRGSIntegrationCheck.getDiagnosticInfo(AnalyticsDiagnostic.class);
        MRGSAppsFlyerParams appsFlyerParams = AppsFlyerUtils.findParams(moduleParams, configs);
        diagnostic.setParams(appsFlyerParams);
        // These casts assume the concrete implementations; any other MRGService or analytics
        // object throws ClassCastException here.
        MRGServiceImpl serviceImpl = (MRGServiceImpl) service;
        Context context = serviceImpl.getContext();
        AnalyticsImpl analytics = (AnalyticsImpl) MRGSAnalytics.getInstance();
        boolean enabled = analytics.init(context, serviceParams, appsFlyerParams);
        // This runs whether or not analytics started, and it needs the context to be an
        // Application or the cast fails.
        AppsFlyerAdRevenueWrapper.initialize((Application) context);
        diagnostic.setEnabled(enabled);

        AppsFlyerImpl appsFlyer = (AppsFlyerImpl) analytics.getAppsFlyer();

        // Payment forwarding needs both a successful start and the AppsFlyer flag; each handler is
        // keyed by the transfer-manager action name it serves.
        if (enabled && appsFlyer.isForwardPaymentsEnabled()) {
            diagnostic.forwardPaymentsEnabled();
            serviceImpl.registerTransferManagerDelegate("BankCheckReceipt", new BillingCheckHandler());
            serviceImpl.registerTransferManagerDelegate("payments_android_add", new PaymentCheckHandler());
        }

        // This only marks the diagnostic; dispatchMetricEvent checks the flag again on every call.
        if (enabled && isForwardMetricsEnabled()) {
            diagnostic.forwardMetricsEnabled();
        }

        if (enabled) {
            // Each "online" signal counts a total session, the same call that onStart makes.
            serviceImpl.registerTransferManagerDelegate("online", new OnlineActionListener() {
                @Override
                public void onOnline() {
                    analytics.trackTotalSession();
                }
            });
        }

        // Tells the caller whether the module is active.
        return enabled;
    }

    @Override
    public String getName() {
        return MRGSModules.ANALYTICS.moduleName;
    }

    @Override
    public String getVersion() {
        return "6.15.0";
    }

    @Override
    public String getBuild() {
        return "11401";
    }

    @Override
    public String getVersionString() {
        // With the values above this yields "6.15.0:11401".
        return getVersion() + ":" + getBuild();
    }

    @Override
    public void onAppStart(Activity activity) {
        // onAppStart starts the analytics with the activity, while onStart only counts a session
        // on each start.
        final AnalyticsImpl analytics = (AnalyticsImpl) MRGSAnalytics.getInstance();
        analytics.start(activity);
    }

    @Override
    public void onStart(Activity activity) {
        final AnalyticsImpl analytics = (AnalyticsImpl) MRGSAnalytics.getInstance();
        analytics.trackTotalSession();
    }

    @Override
    public String getAppsFlyerId() {
        final AppsFlyerImpl appsFlyer = (AppsFlyerImpl) MRGSAnalytics.getInstance().getAppsFlyer();
        return appsFlyer.getAppsFlyerId();
    }

    @Override
    public void setCustomerUserId(String customerUserId) {
        final AppsFlyerImpl appsFlyer = (AppsFlyerImpl) MRGSAnalytics.getInstance().getAppsFlyer();
        appsFlyer.setCustomerUserId(customerUserId);
    }

    @Override
    public void dispatchMetricEvent(int metricId, int value, int level, int objectId) {
        // The numeric variant stores metricId, so processMetricAction names the event after the
        // id.
        if (isForwardMetricsEnabled()) {
            MRGSMap metricEvent = new MRGSMap();
            metricEvent.put("metricId", metricId);
            metricEvent.put("value", value);
            metricEvent.put("level", level);
            metricEvent.put("objectId", objectId);
            processMetricAction(metricEvent);
        } else {
            MRGSLog.d("Forward Metrics is disabled couldn't send metric with id: " + metricId);
        }
    }

    @Override
    public void dispatchMetricEvent(String metricCode, int value, int level, int objectId) {
        // No metricId key is stored here, so processMetricAction falls back to metricCode; a null
        // code is logged and dropped there.
        if (isForwardMetricsEnabled()) {
            MRGSMap metricEvent = new MRGSMap();
            metricEvent.put("metricCode", metricCode);
            metricEvent.put("value", value);
            metricEvent.put("level", level);
            metricEvent.put("objectId", objectId);
            processMetricAction(metricEvent);
        } else {
            MRGSLog.d("Forward Metrics is disabled couldn't send metric with metric code: " + metricCode);
        }
    }

    /**
     * Read fresh on each call, so the answer follows the AppsFlyer object's current flag.
     */
    private boolean isForwardMetricsEnabled() {
        final AppsFlyerImpl appsFlyer = (AppsFlyerImpl) MRGSAnalytics.getInstance().getAppsFlyer();
        return appsFlyer.isForwardMetricsEnabled();
    }

    @Override
    public void logAdRevenue(String adType, String adNetwork, String currencyCode, double revenue, Map<String, String> customParams) {
        MRGSConfig config = MRGSRemoteConfig.getInstance().getLatestConfig();
        // A null config, or one with the flag off, skips the revenue without logging.
        if (config != null && config.isAfAdRevenueReportingEnabled()) {
            AppsFlyerAdRevenueWrapper.logAdRevenue(adType, adNetwork, currencyCode, revenue, customParams);
        }
    }

    private void processMetricAction(MRGSMap metricEvent) {
        Integer metricId = (Integer) metricEvent.get("metricId");
        // Negative ids are dropped silently, while zero passes. Example: dispatchMetricEvent(5,
        // 10, 3, 7) gives event "5" with value "10", level "3", af_level "3" and objectId "7".
        if (metricId != null && metricId < 0) {
            return;
        }

        String eventName = null;

        if (metricId != null) {
            eventName = String.valueOf(metricId);
        }

        // The metric code is used only when no id was stored.
        if (eventName == null) {
            eventName = (String) metricEvent.get("metricCode");
        }

        if (eventName == null) {
            MRGSLog.vp("MRGSAnalytics cannot send addMetric, cause eventName is null");
            return;
        }

        Map<String, String> eventParams = new HashMap<>(4);
        eventParams.put("value", String.valueOf(metricEvent.get("value")));
        eventParams.put("level", String.valueOf(metricEvent.get("level")));
        // The level is sent twice, under its own key and under af_level; String.valueOf turns a
        // missing entry into "null".
        eventParams.put("af_level", String.valueOf(metricEvent.get("level")));
        eventParams.put("objectId", String.valueOf(metricEvent.get("objectId")));

        MRGSAnalytics.getInstance().getAppsFlyer().sendEvent(eventName, eventParams);
    }
}
