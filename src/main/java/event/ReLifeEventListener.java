package event;

/** Posted on "relifeevent": the quiz with this question id may be answered again. */
public class ReLifeEventListener {
    public final int index;

    public ReLifeEventListener(int index) {
        this.index = index;
    }
}
