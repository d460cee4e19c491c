/*
 * Holds an event name and an optional string-to-string parameter map. params stays null when the
 * one-argument constructor is used, and both getters return the stored references.
 */
package app.engagement;

import java.util.Map;

public final class EventRequest {
    public String eventName;
    public Map<String, String> params;

    public EventRequest(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public EventRequest(String eventName, Map<String, String> params) {
        this.eventName = eventName;
        this.params = params;
    }
}
