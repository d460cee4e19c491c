package lib.bus.core.event;

import com.livebus.lib.core.bus.LiveDataBus;

/** LiveDataBus reached as this name's Companion. */
public class TitleBarView {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public LiveDataBus get() {
            return LiveDataBus.get();
        }
    }
}
