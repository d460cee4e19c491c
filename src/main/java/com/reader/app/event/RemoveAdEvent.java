package com.reader.app.event;

import com.app.core.event.RewardEvent;

/** The "remove ads" tip tapped with no reward ad ready: the reader opens the activity centre. */
public class RemoveAdEvent extends RewardEvent {
    public RemoveAdEvent() {
        super(false);
    }
}
