// Stand-in for the ShortPlay SDK's detail page: a plain view with the play's title, description and current
// episode, no video. Each episode it is asked to play goes through the app's listener: a locked one (isNeedBlock)
// is shown only after the app unlocks it through showAdIfNeed's listener.
package com.bytedance.sdk.shortplay.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ShortPlayFragment extends Fragment {
    private ShortPlay shortPlay;
    private PSSDK.DetailPageConfig config;
    private PSSDK.ShortPlayDetailPageListener listener;
    private int currentIndex;

    static ShortPlayFragment newInstance(ShortPlay shortPlay, PSSDK.DetailPageConfig config,
            PSSDK.ShortPlayDetailPageListener listener) {
        ShortPlayFragment fragment = new ShortPlayFragment();
        fragment.shortPlay = shortPlay;
        fragment.config = config;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.welderia.publish_module.R$layout.welderia_detail_fragment, container, false);
        ((TextView) root.findViewById(com.welderia.publish_module.R$id.welderia_shortplay_title)).setText(shortPlay.title);
        ((TextView) root.findViewById(com.welderia.publish_module.R$id.welderia_shortplay_desc)).setText(shortPlay.desc);
        View close = root.findViewById(com.welderia.publish_module.R$id.welderia_detail_close);
        View title = root.findViewById(com.welderia.publish_module.R$id.welderia_detail_page_title);
        close.setVisibility(config.hideLeftTopCloseAndTitle ? View.GONE : View.VISIBLE);
        title.setVisibility(config.hideLeftTopCloseAndTitle ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> {
            if (config.closeListener == null || !config.closeListener.onClose()) {
                requireActivity().onBackPressed();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startPlayIndex(config.startPlayIndex);
    }

    /** Plays episode {@code index} (from 1), unless the app keeps it locked. */
    public void startPlayIndex(int index) {
        if (getView() == null || index < 1 || index > shortPlay.total) {
            return;
        }
        if (listener.isNeedBlock(shortPlay, index)) {
            listener.showAdIfNeed(shortPlay, index, () -> show(index));
        } else {
            show(index);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private void show(int index) {
        View view = getView();
        if (view == null) {
            return;
        }
        currentIndex = index;
        ((TextView) view.findViewById(com.welderia.publish_module.R$id.welderia_detail_page_title))
                .setText(getString(com.welderia.publish_module.R$string.psssdk_detail_title, index));
        // Only onShortPlayPlayed is reported. With no video, this stub never calls the listener's
        // play-state, completion or video-info callbacks, which the SDK's player sends as an
        // episode plays.
        listener.onShortPlayPlayed(shortPlay, index);
    }
}
