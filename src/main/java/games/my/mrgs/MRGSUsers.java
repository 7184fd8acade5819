/*
 * Singleton holding the current user id and passing each new id on to AppsFlyer.
 */
package games.my.mrgs;

import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.appsflyer.AppsFlyerProvider;

public final class MRGSUsers {
    private static final MRGSUsers instance = new MRGSUsers();
    private String currentUserId;

    public static MRGSUsers getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        currentUserId = userId;
        // Casts to MRGServiceImpl, so the service must be started; a null provider means the id is
        // only stored locally.
        AppsFlyerProvider provider = ((MRGServiceImpl) MRGService.getInstance()).getAppsFlyerProvider();
        if (provider != null) {
            provider.setCustomerUserId(userId);
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }
}
