/*
 * Abstract access point for the app version and build, answered by one MRGSApplicationImpl created
 * eagerly when this class loads.
 */
package games.my.mrgs;

import games.my.mrgs.internal.MRGSApplicationImpl;

public abstract class MRGSApplication {
    private static final MRGSApplication instance = new MRGSApplicationImpl();

    public static MRGSApplication getInstance() {
        return instance;
    }

    public abstract String getApplicationVersion();

    public abstract String getApplicationBuild();
}
