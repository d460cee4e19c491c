package com.jalvilia.page.read

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/** The app's event bus under another name: it hands on to LiveEventBus (see com.example.mvvm.bus.Bus). */
class EventBus {
    companion object {
        fun <T> event(key: String): Observable<T> = LiveEventBus.get(key)
    }
}
