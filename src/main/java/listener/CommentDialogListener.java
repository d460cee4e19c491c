package listener;

/** The answer to a confirm dialog about a review: dismiss (go on) or nothing (back to editing). */
public interface CommentDialogListener {
    void dismiss();

    void nothing();
}
