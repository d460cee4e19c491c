package com.sky.sea.callback;

import android.view.View;

/** A tap inside a topic row. */
public interface ITopicItemOnClick {
    void onInItemViewClickListener(View view, int position);
}
