/*
 * Module hook that adds parameters to integration requests and receives their results.
 */
package games.my.mrgs.internal.integration;

public interface OnIntegrationInterceptor {
    void onInterceptRequest(CheckIntegrationRequest request);

    void onIntegrationResult(CheckIntegrationResult result);
}
