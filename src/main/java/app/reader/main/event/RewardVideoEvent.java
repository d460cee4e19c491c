package app.reader.main.event;

import com.app.core.event.RewardEvent;

/** The pay panel's reward-video or activity-centre button. */
public class RewardVideoEvent extends RewardEvent {
    public RewardVideoEvent(boolean showReward) {
        super(showReward);
    }
}
