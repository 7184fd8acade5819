/*
 * Helpers for the AppsFlyer module. They find its params, where explicit module params win over
 * the MRGSAnalytics JSON config. They also report purchases through the MRGSAnalytics singleton's
 * sender, so purchases are dropped while AppsFlyer is off.
 */
package games.my.mrgs.analytics.internal;

import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.analytics.MRGSAppsFlyerParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerUtils {
    static MRGSAppsFlyerParams findParams(Map<Class<? extends MRGSModuleParams>, MRGSModuleParams> moduleParams, Map<String, JSONObject> configs) {
        MRGSAppsFlyerParams params = (MRGSAppsFlyerParams) moduleParams.get(MRGSAppsFlyerParams.class);
        JSONObject config = configs.get("MRGSAnalytics");
        // The config is used only when no explicit params were passed; the result is null when
        // neither exists.
        if (params == null && config != null) {
            params = new MRGSAppsFlyerParams(config.optString("devKey"));
            params.setForwardPaymentsEnabled(config.optBoolean("forwardPayments"));
            params.setForwardMetricsEnabled(config.optBoolean("forwardMetrics"));
        }
        return params;
    }

    static void sendPurchase(JSONObject message) {
        Map<String, String> eventParams = new HashMap<>(3);
        // For example, price "2", currency USD and sku gems give af_revenue=2, af_currency=USD and
        // af_content_id=gems.
        eventParams.put("af_revenue", message.optString("price"));
        eventParams.put("af_currency", message.optString("currency"));
        eventParams.put("af_content_id", message.optString("sku"));
        MRGSAnalytics.getInstance().getAppsFlyer().sendEvent("af_purchase", eventParams);
    }
}
