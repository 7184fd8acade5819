/*
 * Transfer delegate base that never reads the message payload and just calls onOnline.
 */
package games.my.mrgs.analytics.internal;

import games.my.mrgs.internal.TransferManagerDelegate;

import org.json.JSONObject;

abstract class OnlineActionListener implements TransferManagerDelegate {
    @Override
    public void onMessage(JSONObject message) {
        onOnline();
    }

    public abstract void onOnline();
}
