/*
 * What a module offers the core for AppsFlyer: reading its id, setting a customer user id, sending
 * metric events by numeric id or by code, and logging ad revenue.
 */
package games.my.mrgs.internal.appsflyer;

import java.util.Map;

public interface AppsFlyerProvider {
    String getAppsFlyerId();

    void setCustomerUserId(String customerUserId);

    void dispatchMetricEvent(int metricId, int value, int level, int objectId);

    void dispatchMetricEvent(String metricCode, int value, int level, int objectId);

    void logAdRevenue(String adType, String adNetwork, String currencyCode, double revenue, Map<String, String> customParams);
}
