package event;

/** A reward request posted on the reader's buses: what is asked for, and for which kind of ad. */
public class EventMessage {
    /** Watch a rewarded video for the in-page video card. */
    public static final int REWARD_VIDEO = 1;
    /** Watch a rewarded video to read without ads for a while. */
    public static final int CLAIM_ADD_FREE = 2;
    /** Unlock the locked chapter from its pay panel. */
    public static final int TYPE_REWARD = 3;
    /** A locked chapter asks for a reward ad to be loaded; the value is 1 for rewarded video. */
    public static final int REQUEST_REWARD_AD = 4;

    public final int type;
    public final int value;

    public EventMessage(int type) {
        this(type, 0);
    }

    public EventMessage(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
