package app.core.common.net.callback;

/** Marks a screen that its requests answer on (the article page). */
public interface ActivityCallback {
}
