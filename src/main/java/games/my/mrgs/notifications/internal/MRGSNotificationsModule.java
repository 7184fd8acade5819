/*
 * Connects push notifications to the SDK's lifecycle and integration check. init stores the
 * tray-clearing setting and, unless the platform is RSTORE, initializes NotificationCenterImpl and
 * returns its result. onAppStart acts only once that center reports it is initialized: it requests
 * notification permissions if needed and, when enabled, clears grouped notifications. As an
 * integration interceptor, it tells the server whether notifications are active and hands the
 * server's reply to the NotificationDiagnostic info.
 */
package games.my.mrgs.notifications.internal;

import android.app.Activity;
import android.content.Context;

import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.internal.integration.CheckIntegrationRequest;
import games.my.mrgs.internal.integration.CheckIntegrationResult;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;
import games.my.mrgs.internal.integration.OnIntegrationInterceptor;

import java.util.Map;

import org.json.JSONObject;

final class MRGSNotificationsModule extends MRGSLifecycleModule implements OnIntegrationInterceptor {

    private static final String KEY_USING_NOTIFICATIONS = "is_using_mrgs_notifications";

    /**
     * Defaults to true until init copies the value from the service params; onAppStart reads it to
     * decide whether to clear the tray.
     */
    private boolean isClearNotificationTrayEnabled = true;

    @Override
    public String getBuild() {
        return "11401";
    }

    @Override
    public String getVersion() {
        return "6.15.0";
    }

    @Override
    public String getVersionString() {
        // Joins version and build with a colon, giving "6.15.0:11401".
        return getVersion() + ":" + getBuild();
    }

    @Override
    public String getName() {
        return MRGSModules.NOTIFICATIONS.moduleName;
    }

    @Override
    public boolean init(MRGService service, MRGServiceParams serviceParams, Map<Class<? extends MRGSModuleParams>, MRGSModuleParams> moduleParams, Map<String, JSONObject> jsonParams) {
        MRGSIntegrationCheck.getDiagnosticInfo(NotificationDiagnostic.class);

        Context context = MRGService.getAppContext();

        // Read before the platform check, so the flag is stored even when init returns false.
        isClearNotificationTrayEnabled = serviceParams.isClearNotificationTrayEnabled();

        // On RSTORE the notification center is not initialized here, and init reports false.
        if (serviceParams.getPlatform() == MRGSPlatform.RSTORE) {
            return false;
        } else {
            return NotificationCenterImpl.initialize(context, serviceParams, NotificationDiagnostic.class, null);
        }
    }

    @Override
    public void onAppStart(Activity activity) {
        // Permission requests and tray clearing are skipped unless the center reports it is
        // initialized.
        if (NotificationCenterImpl.isInitialized()) {
            NotificationCenterImpl.requestNotificationPermissionsIfNeed();
            if (isClearNotificationTrayEnabled) {
                // Uses the application context for the grouping instance but passes the activity
                // itself to clearAll.
                MRGSPushNotificationGrouping.instance(activity.getApplicationContext()).clearAll(activity);
            }
        }
    }

    // region OnIntegrationInterceptor
    @Override
    public void onInterceptRequest(CheckIntegrationRequest request) {
        // Sends 1 if the notification center is initialized, otherwise 0, so the check reflects
        // the state at request time.
        request.addPostParam(KEY_USING_NOTIFICATIONS, NotificationCenterImpl.isInitialized() ? 1 : 0);
    }

    @Override
    public void onIntegrationResult(CheckIntegrationResult result) {
        // Passes the raw server response to the same diagnostic info object that init looks up.
        MRGSIntegrationCheck.getDiagnosticInfo(NotificationDiagnostic.class).onIntegrationResult(result.getOriginalResponse());
    }
    // endregion
}
