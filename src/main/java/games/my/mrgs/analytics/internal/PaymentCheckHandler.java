/*
 * Transfer delegate that reports each payment message to AppsFlyer as an af_purchase event, the
 * same way as BillingCheckHandler.
 */
package games.my.mrgs.analytics.internal;

import games.my.mrgs.internal.TransferManagerDelegate;

import org.json.JSONObject;

final class PaymentCheckHandler implements TransferManagerDelegate {
    @Override
    public void onMessage(JSONObject message) {
        AppsFlyerUtils.sendPurchase(message);
    }
}
