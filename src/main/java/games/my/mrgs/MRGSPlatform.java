/*
 * Store platform that is passed to MRGServiceParams when it is constructed.
 */
package games.my.mrgs;

public enum MRGSPlatform {
    GOOGLE,
    RSTORE
}
