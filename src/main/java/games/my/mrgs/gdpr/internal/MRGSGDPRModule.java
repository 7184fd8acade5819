/*
 * Adapts the GDPR singleton to the module lifecycle. init caches the singleton as the concrete
 * GDPR type and always reports success. onAppStart and onStart pass the activity on to it.
 */
package games.my.mrgs.gdpr.internal;

import android.app.Activity;

import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;

import java.util.Map;

import org.json.JSONObject;

final class MRGSGDPRModule extends MRGSLifecycleModule {
    /**
     * Stays null until init runs; the callbacks check it and do nothing while it is null.
     */
    GDPR gdpr;

    @Override
    public boolean init(MRGService service, MRGServiceParams serviceParams,
                        Map<Class<? extends MRGSModuleParams>, MRGSModuleParams> moduleParams,
                        Map<String, JSONObject> configs) {
        // The cast throws ClassCastException if the singleton is not a GDPR instance.
        gdpr = (GDPR) MRGSGDPR.getInstance();
        return true;
    }

    @Override
    public String getName() {
        return MRGSModules.GDPR.moduleName;
    }

    @Override
    public String getVersion() {
        return "6.15.0";
    }

    @Override
    public String getBuild() {
        return "11401";
    }

    @Override
    public String getVersionString() {
        return getVersion() + ":" + getBuild();
    }

    @Override
    public void onAppStart(Activity activity) {
        if (gdpr != null) {
            gdpr.onAppStart(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (gdpr != null) {
            gdpr.onStart(activity);
        }
    }
}
