package livebus;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/** The app's event bus under another name: it hands on to LiveEventBus (see com.example.mvvm.bus.Bus). */
public final class LiveDataBus {
    private LiveDataBus() {
    }

    public static <T> Observable<T> getLiveData(String key) {
        return LiveEventBus.get(key);
    }
}
