package common.app.data.request;

import app.core.net.base.BaseRequest;

/**
 * A request that names its call in a lower-case "method" field (SavePic); the upper-case Method stays unset.
 */
public class MethodRequest extends BaseRequest {
    public String method;

    public MethodRequest(String method, String infversion) {
        super(null, infversion);
        this.method = method;
    }
}
