package core.bus.live.event.manager;

import com.livebus.lib.core.bus.LiveDataBus;

/** LiveDataBus under the name this screen uses. */
public class LiveEventManager extends LiveDataBus {
}
