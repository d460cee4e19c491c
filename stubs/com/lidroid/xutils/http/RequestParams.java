// Stand-in for xUtils 2's RequestParams (com.lidroid.xutils.http): a request's headers, query string and body (form
// fields, or one text body sent as JSON).
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.HttpRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestParams {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * In these maps a second value under the same name replaces the first, so each header, query
     * or form field is sent once per name, whereas xUtils 2 keeps every added pair.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();
    private String bodyContent;

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addQueryStringParameter(String name, String value) {
        queryParameters.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        bodyParameters.put(name, value);
    }

    public void setBodyContent(String content) {
        bodyContent = content;
    }

    /** The OkHttp request HttpUtils sends for these parameters. */
    public Request toRequest(HttpRequest.HttpMethod method, String url) {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : queryParameters.entrySet()) {
            target.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(target.build());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            request.addHeader(e.getKey(), e.getValue());
        }
        if (method == HttpRequest.HttpMethod.GET) {
            return request.get().build();
        }
        RequestBody body;
        if (bodyContent != null) {
            body = RequestBody.create(bodyContent, JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return request.post(body).build();
    }
}
