package com.reader.app.ui.listener;

/** What the rating popup reports: the score given (add) and its close (onFinish). */
public interface RewardListener {
    void onFinish();

    void add(int amount);
}
