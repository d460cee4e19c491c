// Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils), not served by any registry here: sends a request with OkHttp
// and hands the body (as text) or the failure to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();

    /**
     * In xUtils 2, send returns an HttpHandler that can cancel the request, but this one returns
     * nothing. The body always reaches onSuccess as the response text cast to T.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        Request request;
        try {
            request = (params == null ? new RequestParams() : params).toRequest(method, url);
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callBack.onFailure(new HttpException(0, e.getMessage()), e.getMessage()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onFailure(new HttpException(0, e.getMessage()), String.valueOf(e.getMessage())));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (response.isSuccessful()) {
                    MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>(code, (T) body)));
                } else {
                    MAIN.post(() -> callBack.onFailure(new HttpException(code, response.message()), body));
                }
            }
        });
    }
}
