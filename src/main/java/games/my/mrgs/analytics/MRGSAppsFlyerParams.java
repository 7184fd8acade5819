/*
 * Module params for AppsFlyer: a dev key fixed at construction, plus payment and metric forwarding
 * flags that stay false until set. AnalyticsImpl.init treats a null or empty key as AppsFlyer
 * being off, and AppsFlyerImpl reads the two flags to decide what it forwards.
 */
package games.my.mrgs.analytics;

import games.my.mrgs.MRGSModuleParams;

public final class MRGSAppsFlyerParams implements MRGSModuleParams {
    private final String devKey;
    private boolean forwardPaymentsEnabled;
    private boolean forwardMetricsEnabled;

    public MRGSAppsFlyerParams(String devKey) {
        this.devKey = devKey;
    }

    public String getDevKey() {
        return devKey;
    }

    public boolean isForwardPaymentsEnabled() {
        return forwardPaymentsEnabled;
    }

    public void setForwardPaymentsEnabled(boolean forwardPaymentsEnabled) {
        this.forwardPaymentsEnabled = forwardPaymentsEnabled;
    }

    public boolean isForwardMetricsEnabled() {
        return forwardMetricsEnabled;
    }

    public void setForwardMetricsEnabled(boolean forwardMetricsEnabled) {
        this.forwardMetricsEnabled = forwardMetricsEnabled;
    }
}
