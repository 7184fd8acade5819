/*
 * Device identifiers read through the service app context: the advertising id and the ANDROID_ID
 * secure setting.
 */
package games.my.mrgs.internal.utils;

import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import games.my.mrgs.MRGService;

public final class DeviceUtils {
    public static String getAdvertisingId() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(MRGService.getAppContext()).getId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVendorId() {
        return Settings.Secure.getString(MRGService.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
