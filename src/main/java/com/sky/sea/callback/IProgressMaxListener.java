package com.sky.sea.callback;

/** The read-reward ring reached its full progress. */
public interface IProgressMaxListener {
    void onProgressMaxListener(float progressMax);
}
