package app.core.common.http;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The presenters' reply handling: a message "1|text" is shown to the user through onToast, code 1000 goes to onOk,
 * and any other code, a body that is no envelope or a network failure to onFail.
 */
public abstract class ApiCallBack extends RequestCallBack<String> {

    public abstract void onOk(ApiResponse response);

    public void onFail() {
    }

    public void onToast(String text) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ApiResponse response = ApiResponse.parse(responseInfo.result);
        if (response == null) {
            onFail();
            return;
        }
        String[] parts = response.getMessage().split("\\|");
        if (parts.length > 1 && "1".equals(parts[0])) {
            onToast(parts[1]);
        }
        if (response.getCode() == 1000) {
            onOk(response);
        } else {
            onFail();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        onFail();
    }
}
