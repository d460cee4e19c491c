/*
 * Posts the interest-label load and save requests through HttpHelper with xUtils callbacks and
 * reports to a LabelView. Each callback first ends loading, then a success parses the body with
 * reply, which also toasts a "1|text" message. Code 1000 is success: a load passes the parsed
 * labels, or null on any other outcome; a save reports saved or shows an error.
 */
package app.main.base.presenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.GetMyInterestLabelRequest;
import com.sky.sea.net.request.SaveMyInterestLabelRequest;
import com.sky.sea.net.response.GetMyInterestLabelResponse;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.main.base.presenter.contract.LabelPresenter;
import app.main.base.presenter.contract.LabelView;

/**
 * The interest labels' requests (getMyInterestLabel, saveMyInterestLabel). A "1|text" message is shown as a toast;
 * a refused save shows the server's text.
 */
public class LabelPresenterImpl implements LabelPresenter {
    public LabelView view;

    public LabelPresenterImpl(LabelView view) {
        this.view = view;
    }

    /** The reply, after its "1|text" message is shown; null when it does not parse. */
    public final ApiResponse reply(ResponseInfo<String> responseInfo) {
        // A body that does not parse gives null and no toast, so both callers check for null.
        ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
        if (apiResponse != null) {
            String[] msgs = apiResponse.getMessage().split("\\|");
            // Example: "1|Saved" splits into ["1","Saved"] and toasts "Saved"; "0|Bad" or a
            // message without "|" shows nothing.
            if (msgs.length > 1 && "1".equals(msgs[0])) {
                view.showToast(msgs[1]);
            }
        }
        return apiResponse;
    }

    @Override
    public void loadLabels(GetMyInterestLabelRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                view.finishLoading();
                ApiResponse apiResponse = reply(responseInfo);
                boolean ok = apiResponse != null && apiResponse.getCode() == 1000;
                view.onLabelsLoaded(ok ? GetMyInterestLabelResponse.getclazz(apiResponse.getData()) : null);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.finishLoading();
                // A transport failure gets the same null as a refused reply, so the view has one
                // empty path.
                view.onLabelsLoaded(null);
            }
        });
    }

    @Override
    public void saveLabels(SaveMyInterestLabelRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                view.finishLoading();
                ApiResponse apiResponse = reply(responseInfo);
                if (apiResponse != null && apiResponse.getCode() == 1000) {
                    view.onLabelSaved();
                } else if (apiResponse != null) {
                    String[] msgs = apiResponse.getMessage().split("\\|");
                    // The last part is the text after the final "|", or the whole message when it
                    // has none; a refused "1|text" reply therefore shows text both as toast and as
                    // error.
                    view.showError(msgs[msgs.length - 1]);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.finishLoading();
            }
        });
    }
}
