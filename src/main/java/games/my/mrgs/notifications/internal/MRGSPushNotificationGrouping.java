/*
 * Wrapper over NotificationManager whose clearAll cancels every notification this app has posted;
 * instance builds a new wrapper on each call instead of reusing one.
 */
package games.my.mrgs.notifications.internal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

final class MRGSPushNotificationGrouping {
    private final NotificationManager manager;

    private MRGSPushNotificationGrouping(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    static MRGSPushNotificationGrouping instance(Context context) {
        return new MRGSPushNotificationGrouping(context);
    }

    void clearAll(Activity activity) {
        manager.cancelAll();
    }
}
