/*
 * Starts the service layer once per process when the Application is created, passing Google as the
 * platform and AppsFlyer params with payment and metric forwarding switched on.
 */
package com.evratec.hexarena;

import android.app.Application;

import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.analytics.MRGSAppsFlyerParams;

import java.util.HashMap;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MRGSAppsFlyerParams appsFlyerParams = new MRGSAppsFlyerParams("hexarena-dev-key");
        appsFlyerParams.setForwardPaymentsEnabled(true);
        appsFlyerParams.setForwardMetricsEnabled(true);
        // This Application becomes the service context, and MRGServiceImpl casts it back to
        // Application to receive activity lifecycle callbacks.
        MRGService.service(this, new MRGServiceParams(MRGSPlatform.GOOGLE), new HashMap<>(), appsFlyerParams);
    }
}
