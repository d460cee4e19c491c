/*
 * Forwards the start, stop, view-destroy and destroy callbacks of this platform Fragment to one
 * FragmentLifecycle listener, and logs start and destroy; while the listener is null the callbacks
 * forward nothing.
 */
package com.app.hubert.guide.lifecycle;

import android.app.Fragment;

import com.app.hubert.guide.util.LogUtil;

/**
 * 将Fragment生命周期回调转发给监听器
 */
public class ListenerFragment extends Fragment {
    public FragmentLifecycle listener;

    public void setListener(FragmentLifecycle listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // The superclass runs first, so the listener sees the fragment after its own destroy work
        // has finished.
        super.onDestroy();
        LogUtil.log("onDestroy: ");
        if (listener != null) {
            listener.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (listener != null) {
            listener.onDestroyView();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("onStart: ");
        if (listener != null) {
            listener.onStart();
        }
    }


    @Override
    public void onStop() {
        super.onStop();


        if (listener != null) {
            listener.onStop();
        }
    }
}
