/*
 * Static hub for integration checks. Modules register as interceptors, each new request passes
 * through all of them to collect parameters, and each response is sent to all of them. It also
 * keeps one diagnostic object per class, created on first lookup, so modules can share mutable
 * state by class.
 */
package games.my.mrgs.internal.integration;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MRGSIntegrationCheck {
    private static final Map<Class<?>, Object> diagnostics = new HashMap<>();
    private static final List<OnIntegrationInterceptor> interceptors = new ArrayList<>();

    public static <T> T getDiagnosticInfo(Class<T> type) {
        Object info = diagnostics.get(type);
        // The first lookup for a class builds the object with its no-arg constructor, made
        // accessible if needed; later lookups return that same object.
        if (info == null) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                info = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // A failed construction is rethrown unchecked, so callers never get null.
                throw new IllegalStateException(e);
            }
            diagnostics.put(type, info);
        }
        return type.cast(info);
    }

    public static void addInterceptor(OnIntegrationInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public static CheckIntegrationRequest createRequest() {
        CheckIntegrationRequest request = new CheckIntegrationRequest();
        for (OnIntegrationInterceptor interceptor : interceptors) {
            interceptor.onInterceptRequest(request);
        }
        return request;
    }

    public static void onResult(JSONObject response) {
        CheckIntegrationResult result = new CheckIntegrationResult(response);
        for (OnIntegrationInterceptor interceptor : interceptors) {
            interceptor.onIntegrationResult(result);
        }
    }
}
