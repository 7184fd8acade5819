/*
 * Read-only view of a remote config JSON; the ad revenue flag is false when the key is missing or
 * not boolean-like.
 */
package games.my.mrgs.internal.config;

import org.json.JSONObject;

public final class MRGSConfig {
    private final JSONObject config;

    public MRGSConfig(JSONObject config) {
        this.config = config;
    }

    public boolean isAfAdRevenueReportingEnabled() {
        return config.optBoolean("afAdRevenueReporting");
    }
}
