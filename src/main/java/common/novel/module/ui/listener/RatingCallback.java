package common.novel.module.ui.listener;

/** What a rating dialog reports: a rating saved ({@link #add}), or the dialog closed without one. */
public interface RatingCallback {
    void add(int rating);

    default void onRatingSet() {
    }

    default void onCancel() {
    }
}
