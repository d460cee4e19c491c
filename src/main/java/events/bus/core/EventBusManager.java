package events.bus.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The older front end's name for greenrobot's default EventBus.
 */
public class EventBusManager {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
