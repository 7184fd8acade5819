/*
 * Core service. start groups module params by class, registers the built-in transfer delegates,
 * builds and initialises every listed module by reflection, and then listens to activity
 * lifecycle. Transfer messages go by action name to a delegate map that modules may extend during
 * init. Activity starts fan out to all modules, with onAppStart called only on the first start.
 * The service also remembers the current activity and the last module that provides AppsFlyer.
 */
package games.my.mrgs.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.appsflyer.AppsFlyerProvider;
import games.my.mrgs.internal.config.MRGSRemoteConfig;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;
import games.my.mrgs.internal.integration.OnIntegrationInterceptor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MRGServiceImpl extends MRGService implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the application context rather than the caller's context, so no Activity is kept alive
     * and start can cast it to Application.
     */
    private final Context context;
    /**
     * Maps each action name to one delegate; registering the same action again replaces the
     * earlier delegate.
     */
    private final Map<String, TransferManagerDelegate> delegates = new HashMap<>();
    /**
     * Initialised modules in MRGSModules order; lifecycle calls reach them in this order.
     */
    private final List<MRGSLifecycleModule> modules = new ArrayList<>();
    private AppsFlyerProvider appsFlyerProvider;
    private Activity currentActivity;
    private boolean appStarted;

    public MRGServiceImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(MRGServiceParams serviceParams, Map<String, JSONObject> configs, MRGSModuleParams... moduleParams) {
        Map<Class<? extends MRGSModuleParams>, MRGSModuleParams> paramsByClass = new HashMap<>();
        for (MRGSModuleParams params : moduleParams) {
            // Keyed by runtime class, so if two params share a class, only the last one is kept.
            paramsByClass.put(params.getClass(), params);
        }
        // The built-in delegates are registered before the module loop, so a module that registers
        // the same action during init replaces them.
        registerTransferManagerDelegate("config", MRGSRemoteConfig.getInstance()::update);
        registerTransferManagerDelegate("integration_check", MRGSIntegrationCheck::onResult);
        for (MRGSModules module : MRGSModules.values()) {
            MRGSLifecycleModule instance;
            try {
                // Uses the no-arg constructor, made accessible so modules with non-public
                // constructors can still be built.
                Constructor<?> constructor = Class.forName(module.className).getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = (MRGSLifecycleModule) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing class or a failing constructor skips that module silently, because
                // InvocationTargetException is also a ReflectiveOperationException; exceptions
                // thrown by init itself still propagate.
                continue;
            }
            // The module is kept even when init returns false, so it still receives lifecycle
            // callbacks.
            boolean initialized = instance.init(this, serviceParams, paramsByClass, configs);
            MRGSLog.d(instance.getName() + " " + instance.getVersionString() + " init: " + initialized);
            if (instance instanceof OnIntegrationInterceptor) {
                MRGSIntegrationCheck.addInterceptor((OnIntegrationInterceptor) instance);
            }
            if (instance instanceof AppsFlyerProvider) {
                // If several modules implement AppsFlyerProvider, the last one in MRGSModules
                // order wins.
                appsFlyerProvider = (AppsFlyerProvider) instance;
            }
            modules.add(instance);
        }
        ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    public Context getContext() {
        return context;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void registerTransferManagerDelegate(String action, TransferManagerDelegate delegate) {
        delegates.put(action, delegate);
    }

    /**
     * Unknown actions are logged and dropped; the message is passed on unchecked and may be null.
     */
    public void onTransferMessage(String action, JSONObject message) {
        TransferManagerDelegate delegate = delegates.get(action);
        if (delegate == null) {
            MRGSLog.d("No delegate for action: " + action);
        } else {
            delegate.onMessage(message);
        }
    }

    public AppsFlyerProvider getAppsFlyerProvider() {
        return appsFlyerProvider;
    }

    public String getAppsFlyerId() {
        // Returns null when no module provides AppsFlyer.
        return appsFlyerProvider == null ? null : appsFlyerProvider.getAppsFlyerId();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set before the fan-out, so modules calling getCurrentActivity inside onAppStart or
        // onStart see this activity.
        currentActivity = activity;
        // appStarted is set once and never reset, so onAppStart runs only for the first started
        // activity, and that same activity also gets onStart.
        if (!appStarted) {
            appStarted = true;
            for (MRGSLifecycleModule module : modules) {
                module.onAppStart(activity);
            }
        }
        for (MRGSLifecycleModule module : modules) {
            module.onStart(activity);
        }
    }

    /**
     * Only activity starts matter; the other interface callbacks do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
