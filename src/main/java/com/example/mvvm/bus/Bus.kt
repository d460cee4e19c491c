package com.example.mvvm.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The app's event bus. Every facade (this one, EventTracker.*, eventbus.*, bus.*, …) hands on to
 * LiveEventBus, so a key posted through any of them reaches the observers of all.
 */
object Bus {
    fun <T> with(key: String): Observable<T> = LiveEventBus.get(key)

    fun <T> with(key: String, type: Class<T>): Observable<T> = LiveEventBus.get(key, type)

    fun <T> get(key: String): Observable<T> = LiveEventBus.get(key)

    fun <T> on(key: String): Observable<T> = LiveEventBus.get(key)

    fun <T> observe(key: String): Observable<T> = LiveEventBus.get(key)

    fun <T> observeEvent(key: String): Observable<T> = LiveEventBus.get(key)

    fun <T> observe(owner: LifecycleOwner, key: String, block: (T) -> Unit) =
        LiveEventBus.get<T>(key).observe(owner, Observer { block(it) })

    fun <T> observe(key: String, owner: LifecycleOwner, block: (T) -> Unit) = observe(owner, key, block)

    fun post(key: String, value: Any?) = LiveEventBus.get<Any?>(key).post(value)
}
