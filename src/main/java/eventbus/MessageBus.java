package eventbus;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/** The app's event bus under another name: it hands on to LiveEventBus (see com.example.mvvm.bus.Bus). */
public final class MessageBus {
    private MessageBus() {
    }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return LiveEventBus.get(key, type);
    }

    public static <T> Observable<T> channel(String key, Class<T> type) {
        return LiveEventBus.get(key, type);
    }

    public static Observable<Object> rawChannel(String key) {
        return LiveEventBus.get(key);
    }
}
