/*
 * Fixed list of optional modules, pairing each display name with the class name MRGServiceImpl
 * loads by reflection. Modules are built and initialised in the listed order.
 */
package games.my.mrgs.internal;

public enum MRGSModules {
    ANALYTICS("MRGSAnalytics", "games.my.mrgs.analytics.internal.MRGSAnalyticsModule"),
    GDPR("MRGSGDPR", "games.my.mrgs.gdpr.internal.MRGSGDPRModule"),
    NOTIFICATIONS("MRGSNotifications", "games.my.mrgs.notifications.internal.MRGSNotificationsModule");

    public final String moduleName;
    public final String className;

    MRGSModules(String moduleName, String className) {
        this.moduleName = moduleName;
        this.className = className;
    }
}
