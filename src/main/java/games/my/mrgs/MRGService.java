/*
 * Static entry point: service() builds an MRGServiceImpl and publishes it as the singleton before
 * starting it, so modules that call getInstance or getAppContext during start already reach it.
 */
package games.my.mrgs;

import android.content.Context;

import games.my.mrgs.internal.MRGServiceImpl;

import java.util.Map;

import org.json.JSONObject;

public abstract class MRGService {
    private static MRGService instance;

    public static MRGService getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Requires service() to have run, because the instance stays null until then.
        return ((MRGServiceImpl) instance).getContext();
    }

    public static void service(Context context, MRGServiceParams serviceParams, Map<String, JSONObject> configs, MRGSModuleParams... moduleParams) {
        MRGServiceImpl service = new MRGServiceImpl(context);
        instance = service;
        service.start(serviceParams, configs, moduleParams);
    }
}
