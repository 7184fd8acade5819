/*
 * Shared notification state: whether setup ran, plus the last integration response stored as
 * received.
 */
package games.my.mrgs.notifications.internal;

import org.json.JSONObject;

final class NotificationDiagnostic {
    boolean initialized;
    JSONObject integrationResult;

    void onIntegrationResult(JSONObject response) {
        integrationResult = response;
    }
}
