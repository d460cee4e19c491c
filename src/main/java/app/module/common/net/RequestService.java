package app.module.common.net;

/**
 * A request HttpHelper can send; BaseRequest is the one kind.
 */
public interface RequestService {
}
