/*
 * Adds device, session, user, app and SDK fields to a tracker event and hands the event on. All
 * the puts run inside the callback given to getOpenUDID, so the consumer is called only once that
 * callback runs, with the received ID stored as deviceId. The same JSONObject is changed in place
 * and then passed to the consumer. If any put throws JSONException, the error is logged and the
 * consumer is never called for that event.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.MRGS;
import games.my.mrgs.MRGSApplication;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGSApplicationImpl;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.mygames.MyGamesUtils;
import games.my.mrgs.internal.utils.DeviceUtils;
import games.my.mrgs.utils.MRGSStringUtils;
import games.my.mrgs.utils.optional.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

final class EventEnrichment {

    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MY_GAMES_USER_ID = "mygamesUserId";
    private static final String KEY_IDFA = "idfa";
    private static final String KEY_IDFV = "idfv";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_APP_VERSION = "appVersion";
    private static final String KEY_APP_BUILD = "appBuild";
    private static final String KEY_EVENT_TIME = "eventTime";
    private static final String KEY_SYSTEM_VERSION = "systemVersion";
    private static final String KEY_MRGS_SDK_VERSION = "mrgsSDKVersion";

    public static void enrich(final JSONObject event, final Consumer<JSONObject> consumer) {
        MRGSDevice.getInstance().getOpenUDID(s -> {
            try {
                event.put(KEY_DEVICE_ID, s);
                // The cast means the application instance must be an MRGSApplicationImpl, or this
                // line throws ClassCastException.
                event.put(KEY_SESSION_ID, ((MRGSApplicationImpl) MRGSApplication.getInstance()).getSessionId());
                event.put(KEY_USER_ID, MRGSUsers.getInstance().getCurrentUserId());
                event.put(KEY_MY_GAMES_USER_ID, MyGamesUtils.retrieveUserId());
                event.put(KEY_IDFA, DeviceUtils.getAdvertisingId());
                event.put(KEY_IDFV, DeviceUtils.getVendorId());
                event.put(KEY_COUNTRY, MRGSDevice.getInstance().getCountry());
                event.put(KEY_LANGUAGE, MRGSDevice.getInstance().getLanguage());
                event.put(KEY_APP_VERSION, MRGSApplication.getInstance().getApplicationVersion());
                event.put(KEY_APP_BUILD, MRGSApplication.getInstance().getApplicationBuild());
                // The event time is taken when the callback runs, not when enrich was called.
                event.put(KEY_EVENT_TIME, MRGS.timeUnix());
                event.put(KEY_SYSTEM_VERSION, MRGSDevice.getInstance().getSystemVersion());
                // Fixed string matching the module's version and build joined by a colon.
                event.put(KEY_MRGS_SDK_VERSION, "6.15.0:11401");

                // Likewise requires the service instance to be an MRGServiceImpl.
                final String appsFlyerId = ((MRGServiceImpl) MRGService.getInstance()).getAppsFlyerId();

                // The appsflyerId key is added only when the ID is non-empty, so the key may be
                // absent from the event.
                if (MRGSStringUtils.isNotEmpty(appsFlyerId)) {
                    event.put("appsflyerId", appsFlyerId);
                }

                consumer.accept(event);
            } catch (final JSONException ex) {
                // The exception is not passed on to the caller, which receives no callback at all.
                MRGSLog.error("MRGSTracker#enrich event failed, cause: " + ex);
            }
        });
    }
}
