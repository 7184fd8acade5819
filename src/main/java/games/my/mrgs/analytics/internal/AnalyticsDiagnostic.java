/*
 * Package-private record of the AppsFlyer setup state: the params used, an enabled flag, and two
 * forwarding flags. The two forwarding methods take no argument and only set their flag to true.
 */
package games.my.mrgs.analytics.internal;

import games.my.mrgs.analytics.MRGSAppsFlyerParams;

final class AnalyticsDiagnostic {
    MRGSAppsFlyerParams params;
    boolean enabled;
    boolean forwardPayments;
    boolean forwardMetrics;

    void setParams(MRGSAppsFlyerParams params) {
        this.params = params;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void forwardPaymentsEnabled() {
        forwardPayments = true;
    }

    void forwardMetricsEnabled() {
        forwardMetrics = true;
    }
}
