/*
 * Callback that receives the JSON payload of a transfer message routed by its action name.
 */
package games.my.mrgs.internal;

import org.json.JSONObject;

public interface TransferManagerDelegate {
    void onMessage(JSONObject message);
}
