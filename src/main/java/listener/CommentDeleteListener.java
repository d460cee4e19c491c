package listener;

/** Told once a comment is deleted on the server. */
public interface CommentDeleteListener {
    void onDeleted();
}
