// Stand-in for Google Play services' advertising id client, which no registry serves.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/**
 * Gives a per-process random UUID, not the device's advertising id.
 */
public final class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        private static final String ID = UUID.randomUUID().toString();

        public String getId() {
            return ID;
        }
    }
}
