package app.core.common.http;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import appcore.shared.core.api.RequestUrl;

/**
 * The older front end's one way to its backend: the request object goes out as JSON in a POST to
 * RequestUrl.RequestHost (or a given URL), and the reply's body comes back as text to the callback on the main thread.
 */
public class HttpHelper {
    private static final HttpUtils HTTP = new HttpUtils();
    private static final Gson GSON = new Gson();

    public static void send(Object request, RequestCallBack<String> callBack) {
        sendTo(RequestUrl.RequestHost, request, callBack);
    }

    public static void post(Object request, RequestCallBack<String> callBack) {
        send(request, callBack);
    }

    public static void sendRequest(Object request, RequestCallBack<String> callBack) {
        send(request, callBack);
    }

    public static void sendTo(String url, Object request, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.setBodyContent(GSON.toJson(request));
        HTTP.send(HttpRequest.HttpMethod.POST, url, params, callBack);
    }

    public static void postWithUrl(String url, Object request, RequestCallBack<String> callBack) {
        sendTo(url, request, callBack);
    }
}
