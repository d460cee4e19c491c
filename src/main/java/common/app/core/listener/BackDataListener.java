package common.app.core.listener;

/** Data handed back to a screen by a helper it started: what happened, and its data. */
public interface BackDataListener {
    void onBackData(int what, Object data);
}
