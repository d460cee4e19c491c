/*
 * Mirrors the platform-fragment forwarder for the AndroidX Fragment: each of start, stop,
 * view-destroy and destroy calls super first, then the FragmentLifecycle listener if one is set.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.util.LogUtil;

/**
 * 将Fragment生命周期回调转发给监听器
 */
public class V4ListenerFragment extends Fragment {

    public FragmentLifecycle listener;

    /**
     * A later call replaces the earlier listener, and null stops forwarding, since each callback
     * checks for null before calling.
     */
    public void setListener(FragmentLifecycle listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroy() {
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
