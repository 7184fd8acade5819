/*
 * Singleton holding the latest remote config, replaced as a whole on each update from the config
 * transfer action; it is null until the first update.
 */
package games.my.mrgs.internal.config;

import org.json.JSONObject;

public final class MRGSRemoteConfig {
    private static final MRGSRemoteConfig instance = new MRGSRemoteConfig();
    private MRGSConfig latestConfig;

    public static MRGSRemoteConfig getInstance() {
        return instance;
    }

    public MRGSConfig getLatestConfig() {
        return latestConfig;
    }

    public void update(JSONObject config) {
        latestConfig = new MRGSConfig(config);
    }
}
