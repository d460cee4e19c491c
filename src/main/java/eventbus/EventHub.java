package eventbus;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/** The app's event bus under another name: it hands on to LiveEventBus (see com.example.mvvm.bus.Bus). */
public final class EventHub {
    private EventHub() {
    }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return LiveEventBus.get(key, type);
    }
}
