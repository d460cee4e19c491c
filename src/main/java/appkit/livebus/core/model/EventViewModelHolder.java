/*
 * Holds one shared EventViewModel, created when the class loads; each getEvents call returns
 * whatever LiveDataBus.get() gives, so every caller reaches the same bus.
 */
package appkit.livebus.core.model;

import com.livebus.lib.core.bus.LiveDataBus;

/** LiveDataBus reached as this holder's INSTANCE.getEvents(). */
public class EventViewModelHolder {
    public static final EventViewModel INSTANCE = new EventViewModel();

    public static class EventViewModel {
        public LiveDataBus getEvents() {
            return LiveDataBus.get();
        }
    }
}
