package core.bus.live.event.channel.manager;

import com.livebus.lib.core.bus.LiveDataBus;

/** LiveDataBus under the name this screen uses. */
public class EventBusManager extends LiveDataBus {
}
