/*
 * Robolectric tests that drive the real App startup and check what reaches AppsFlyer by reading
 * log lines tagged AppsFlyer, so the expected strings fix both the order and the format of calls.
 * They also check the permission request, notification channel, tray clearing, agreement dialog
 * and event enrichment.
 */
package com.evratec.hexarena;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;
import games.my.mrgs.tracker.MRGSTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Reads the singleton when the test object is created, so App.onCreate must already have run.
     */
    private final MRGServiceImpl service = (MRGServiceImpl) MRGService.getInstance();

    private static List<String> appsFlyerLog() {
        // Keeps only the message text, in the order it was logged.
        return ShadowLog.getLogsForTag("AppsFlyer").stream().map(l -> l.msg).toList();
    }

    private static Activity start() {
        // setup already starts the activity once, and the extra stop and start trigger a second
        // activity start for the same activity.
        return Robolectric.buildActivity(Activity.class).setup().stop().start().get();
    }

    @Test
    public void startReachesTheModules() {
        NotificationManager tray = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Posting a notification first lets the later size check of 0 show that startup cleared
        // the tray.
        tray.notify(1, new Notification());
        Activity activity = start();
        // Routed by action name to whatever delegate is registered for online.
        service.onTransferMessage("online", null);
        // Expected order: init with the dev key, ad revenue init, start with the activity, then
        // three total_session events counting 1, 2 and 3.
        assertEquals(List.of("init hexarena-dev-key", "adRevenue initialize", "start android.app.Activity",
                "logEvent total_session {count=1}", "logEvent total_session {count=2}", "logEvent total_session {count=3}"), appsFlyerLog());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertNotNull(tray.getNotificationChannel("mrgs_default"));
        assertEquals(0, shadowOf(tray).size());
        // Interceptors fill in the request parameters, and the notifications module is expected to
        // report 1.
        assertEquals(1, MRGSIntegrationCheck.createRequest().getPostParams().get("is_using_mrgs_notifications"));
    }

    @Test
    public void metricsPaymentsAdRevenueAndIdsReachAppsFlyer() throws Exception {
        // Metric 7 with value 10, level 2 and object 5 is expected as event 7 carrying af_level=2
        // alongside value, level and objectId.
        service.getAppsFlyerProvider().dispatchMetricEvent(7, 10, 2, 5);
        service.getAppsFlyerProvider().dispatchMetricEvent("up", 1, 3, 0);
        // The -1 metric is expected to leave no log line, since only two metric events appear in
        // the expected list.
        service.getAppsFlyerProvider().dispatchMetricEvent(-1, 1, 1, 1);
        // Routed as BankCheckReceipt and expected to reach AppsFlyer as af_purchase with the three
        // mapped fields.
        service.onTransferMessage("BankCheckReceipt", new JSONObject().put("price", "2").put("currency", "USD").put("sku", "gems"));
        service.getAppsFlyerProvider().logAdRevenue("banner", "admob", "USD", 0.5, Map.of());
        // Passing config through the transfer router updates MRGSRemoteConfig, so only the second
        // ad revenue call is expected to be logged.
        service.onTransferMessage("config", new JSONObject().put("afAdRevenueReporting", true));
        service.getAppsFlyerProvider().logAdRevenue("banner", "admob", "USD", 0.5, Map.of());
        // The user id reaches AppsFlyer through the provider that MRGServiceImpl found among its
        // modules.
        MRGSUsers.getInstance().setUserId("player-1");
        // subList(2, 7) skips the two startup lines, init and ad revenue init.
        assertEquals(List.of("logEvent 7 {af_level=2, value=10, level=2, objectId=5}",
                "logEvent up {af_level=3, value=1, level=3, objectId=0}",
                "logEvent af_purchase {af_currency=USD, af_content_id=gems, af_revenue=2}",
                "logAdRevenue banner admob 0.5 USD {}", "setCustomerUserId player-1"), appsFlyerLog().subList(2, 7));
    }

    @Test
    public void agreementShowsUntilAccepted() {
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the queued click handling store the acceptance before the
        // next start.
        shadowOf(Looper.getMainLooper()).idle();
        start();
        // The second start finds the acceptance stored, so the total stays at the single first
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void enrichAddsDeviceAppAndUserFields() throws Exception {
        MRGSUsers.getInstance().setUserId("player-1");
        List<JSONObject> enriched = new ArrayList<>();
        MRGSTracker.enrich(new JSONObject().put("name", "up"), enriched::add);
        MRGSTracker.enrich(new JSONObject(), enriched::add);
        JSONObject event = enriched.get(0);
        // Thirteen fields in total: the input name plus twelve fields added by enrichment.
        assertEquals(13, event.length());
        // deviceId must be the same across two separate enrich calls.
        assertEquals(enriched.get(1).get("deviceId"), event.get("deviceId"));
        // appVersion and appBuild must equal the literals 1.3.74 and 178, and appsflyerId must
        // equal the id reported by the service's provider.
        assertEquals("up player-1 1.3.74 178 " + service.getAppsFlyerId(), event.get("name") + " " + event.get("userId") + " "
                + event.get("appVersion") + " " + event.get("appBuild") + " " + event.get("appsflyerId"));
    }
}
