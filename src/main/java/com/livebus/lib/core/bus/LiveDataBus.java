/*
 * Gives one shared instance whose lookups all wrap a key in a small Channel. Posting or observing
 * through a Channel goes straight to LiveEventBus under that key. Two Channels for the same key
 * therefore reach the same events.
 */
package com.livebus.lib.core.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The older front end's LiveData-style bus: every key is a channel of the app's one event store, LiveEventBus.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    public Channel with(String key) {
        return new Channel(key);
    }

    public Channel getLiveData(String key) {
        return with(key);
    }

    public Channel getChannel(String key) {
        return with(key);
    }

    public Channel getEvent(String key) {
        return with(key);
    }

    public static class Channel {
        private final String key;

        Channel(String key) {
            this.key = key;
        }

        public void postValue(Object value) {
            LiveEventBus.get(key).post(value);
        }

        public void setValue(Object value) {
            // Forwards to postValue, so setValue takes the same path as postValue.
            postValue(value);
        }

        /**
         * LiveEventBus ties the observation to the owner, so it follows the owner's lifecycle.
         */
        public void observe(LifecycleOwner owner, Observer<Object> observer) {
            LiveEventBus.get(key).observe(owner, observer);
        }
    }
}
