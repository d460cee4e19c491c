package eventbus;

import com.jeremyliao.liveeventbus.LiveEventBus;

/** The app's event bus under another name: send(value) posts on LiveEventBus (see com.example.mvvm.bus.Bus). */
public final class EventChannel {
    private final String key;

    private EventChannel(String key) {
        this.key = key;
    }

    public static EventChannel event(String key) {
        return new EventChannel(key);
    }

    public void send(Object value) {
        LiveEventBus.get(key).post(value);
    }
}
