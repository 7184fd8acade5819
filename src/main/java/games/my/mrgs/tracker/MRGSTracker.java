/*
 * Public entry point that passes an event and its callback straight to EventEnrichment.enrich.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.utils.optional.Consumer;

import org.json.JSONObject;

public final class MRGSTracker {
    public static void enrich(JSONObject event, Consumer<JSONObject> consumer) {
        EventEnrichment.enrich(event, consumer);
    }
}
