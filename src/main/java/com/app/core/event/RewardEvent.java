package com.app.core.event;

/** Asks the reader for a reward ad (showReward) or, without one, the activity centre. */
public class RewardEvent {
    public boolean showReward;

    public RewardEvent(boolean showReward) {
        this.showReward = showReward;
    }
}
