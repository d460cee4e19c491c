package app.module.common.net;

/**
 * A request HttpHelper can send (BaseRequest is the one kind); the registration screen sets its country through it.
 */
public abstract class RequestService {
    public String country;
}
