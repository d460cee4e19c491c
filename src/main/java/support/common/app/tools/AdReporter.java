package support.common.app.tools;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.AdEventRequest;

import app.core.common.http.HttpHelper;

/** Tells the backend that one of its own ads was shown or clicked ("adEvent"); the reply is not read. */
public class AdReporter {
    public static void reportShow(String planId, String adId) {
        report("show", planId, adId);
    }

    static void report(String action, String planId, String adId) {
        HttpHelper.send(new AdEventRequest(action, planId, adId), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }
}
