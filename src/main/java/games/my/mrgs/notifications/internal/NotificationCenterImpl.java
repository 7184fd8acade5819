/*
 * Notification setup helpers. initialize creates the notification channel, marks the shared
 * diagnostic as initialised and sets a process-wide flag. The permission helper asks the current
 * activity for POST_NOTIFICATIONS on API 33 and later when it is not yet granted. Both depend on
 * MRGService having been started.
 */
package games.my.mrgs.notifications.internal;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;

final class NotificationCenterImpl {
    private static boolean initialized;

    static boolean initialize(Context context, MRGServiceParams serviceParams, Class<NotificationDiagnostic> diagnostic, String channelId) {
        // A null channel id falls back to mrgs_default, which serves as both the channel id and
        // its visible name; creating a channel whose id already exists only updates it.
        String id = channelId == null ? "mrgs_default" : channelId;
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT));
        // Goes through MRGSIntegrationCheck, so everyone who looks up NotificationDiagnostic by
        // class sees the same object.
        MRGSIntegrationCheck.getDiagnosticInfo(diagnostic).initialized = true;
        initialized = true;
        return true;
    }

    static boolean isInitialized() {
        return initialized;
    }

    static void requestNotificationPermissionsIfNeed() {
        // The current activity is the one most recently passed to onActivityStarted.
        Activity activity = ((MRGServiceImpl) MRGService.getInstance()).getCurrentActivity();
        String permission = Manifest.permission.POST_NOTIFICATIONS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 0);
        }
    }
}
