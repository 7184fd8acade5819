/*
 * Marker type for per-module settings; MRGServiceImpl.start keys each passed instance by its
 * concrete class.
 */
package games.my.mrgs;

public interface MRGSModuleParams {
}
