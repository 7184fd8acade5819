/*
 * True only for a non-null string with at least one character.
 */
package games.my.mrgs.utils;

public final class MRGSStringUtils {
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
