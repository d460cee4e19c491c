package xyz.jaldedex.myreader.webapi.callback;

/** The outcome of a chapter request: the reply (and its code) or the failure. */
public interface ResultCallback {
    void onFinish(Object result, int code);

    void onError(Exception e);
}
