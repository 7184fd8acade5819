/*
 * Global settings for MRGService.service: a platform fixed at construction, and a
 * notification-tray clearing flag that starts true and can still be changed afterwards.
 */
package games.my.mrgs;

public final class MRGServiceParams {
    private final MRGSPlatform platform;
    private boolean clearNotificationTrayEnabled = true;

    public MRGServiceParams(MRGSPlatform platform) {
        this.platform = platform;
    }

    public MRGSPlatform getPlatform() {
        return platform;
    }

    public boolean isClearNotificationTrayEnabled() {
        return clearNotificationTrayEnabled;
    }

    public void setClearNotificationTrayEnabled(boolean clearNotificationTrayEnabled) {
        this.clearNotificationTrayEnabled = clearNotificationTrayEnabled;
    }
}
