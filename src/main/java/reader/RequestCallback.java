package reader;

/** The answer to a chapter request: the data with a status code, or the failure. */
public interface RequestCallback {
    void onSuccess(Object data, int code);

    void onError(Exception e);
}
