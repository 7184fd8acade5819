/*
 * Mutable set of POST parameters that integration interceptors fill in; getPostParams returns the
 * live map, and a repeated key keeps the last value.
 */
package games.my.mrgs.internal.integration;

import java.util.HashMap;
import java.util.Map;

public final class CheckIntegrationRequest {
    private final Map<String, Object> postParams = new HashMap<>();

    public void addPostParam(String key, Object value) {
        postParams.put(key, value);
    }

    public Map<String, Object> getPostParams() {
        return postParams;
    }
}
