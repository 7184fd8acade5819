/*
 * Wraps the raw integration check response; only this package can create it, and interceptors read
 * the JSON exactly as received.
 */
package games.my.mrgs.internal.integration;

import org.json.JSONObject;

public final class CheckIntegrationResult {
    private final JSONObject originalResponse;

    CheckIntegrationResult(JSONObject originalResponse) {
        this.originalResponse = originalResponse;
    }

    public JSONObject getOriginalResponse() {
        return originalResponse;
    }
}
