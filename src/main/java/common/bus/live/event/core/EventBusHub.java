package common.bus.live.event.core;

import com.livebus.lib.core.bus.LiveDataBus;

/** LiveDataBus under the name this screen uses. */
public class EventBusHub extends LiveDataBus {
}
