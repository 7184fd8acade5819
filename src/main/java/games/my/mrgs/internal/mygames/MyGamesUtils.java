/*
 * Reads the saved user_id from mygames preferences through the service context, returning null
 * when none was saved.
 */
package games.my.mrgs.internal.mygames;

import games.my.mrgs.MRGService;

public final class MyGamesUtils {
    public static String retrieveUserId() {
        return MRGService.getAppContext().getSharedPreferences("mygames", 0).getString("user_id", null);
    }
}
