/*
 * Singleton that reports device facts: a per-install identifier, plus the default locale's country
 * and language and the OS release string.
 */
package games.my.mrgs;

import android.content.SharedPreferences;
import android.os.Build;

import games.my.mrgs.utils.optional.Consumer;

import java.util.Locale;
import java.util.UUID;

public final class MRGSDevice {
    private static final MRGSDevice instance = new MRGSDevice();

    public static MRGSDevice getInstance() {
        return instance;
    }

    public void getOpenUDID(Consumer<String> consumer) {
        // Reads through MRGService's app context, so MRGService.service must have run first.
        SharedPreferences prefs = MRGService.getAppContext().getSharedPreferences("mrgs_device", 0);
        String id = prefs.getString("open_udid", null);
        // The first call stores a random UUID in mrgs_device preferences and later calls return
        // that same value, always delivered synchronously to the consumer.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("open_udid", id).apply();
        }
        consumer.accept(id);
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
