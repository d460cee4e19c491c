package eventbus;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/** The app's event bus under another name: it hands on to LiveEventBus (see com.example.mvvm.bus.Bus). */
public final class AppEventBus {
    private AppEventBus() {
    }

    public static <T> Observable<T> get(String key) {
        return LiveEventBus.get(key);
    }
}
