/*
 * Reads the version name and version code from the package manager through the service app
 * context. It also holds one session id per process, generated when the class loads.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import games.my.mrgs.MRGSApplication;
import games.my.mrgs.MRGService;

import java.util.UUID;

public final class MRGSApplicationImpl extends MRGSApplication {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    @Override
    public String getApplicationVersion() {
        return packageInfo().versionName;
    }

    @Override
    public String getApplicationBuild() {
        // getLongVersionCode packs the major and minor version codes into one long, which is
        // returned as a decimal string.
        return String.valueOf(packageInfo().getLongVersionCode());
    }

    public String getSessionId() {
        return SESSION_ID;
    }

    private static PackageInfo packageInfo() {
        Context context = MRGService.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // Any lookup failure, including NameNotFoundException, is rethrown unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
