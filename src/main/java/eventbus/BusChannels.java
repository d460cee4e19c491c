package eventbus;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/** The app's event bus under another name: it hands on to LiveEventBus (see com.example.mvvm.bus.Bus). */
public final class BusChannels {
    private BusChannels() {
    }

    public static <T> Observable<T> of(String key, Class<T> type) {
        return LiveEventBus.get(key, type);
    }
}
