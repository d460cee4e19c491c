package app.main.base.presenter;

import com.jalvilia.net.response.NoticePageListResponse;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.ArticleNoticleIsRead;
import com.sky.sea.net.request.NoticePageListRequest;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.main.base.presenter.contract.NoticeListView;
import app.main.base.presenter.contract.NoticePresenter;

/**
 * The notice list's requests (NoticePageList, ArticleNoticleIsRead), each answered to its view method; a "1|text"
 * message is shown as a toast.
 */
public class NoticePresenterImpl implements NoticePresenter {
    public NoticeListView view;

    public NoticePresenterImpl(NoticeListView view) {
        this.view = view;
    }

    /** The reply's data ("" when it has none) when its code is 1000, else null. */
    public final String data(ResponseInfo<String> responseInfo) {
        ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
        if (apiResponse == null) {
            return null;
        }
        String[] msgs = apiResponse.getMessage().split("\\|");
        if (msgs.length > 1 && "1".equals(msgs[0])) {
            view.showToast(msgs[1]);
        }
        if (apiResponse.getCode() != 1000) {
            return null;
        }
        return apiResponse.getData() == null ? "" : apiResponse.getData();
    }

    @Override
    public void loadNotices(NoticePageListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                view.finishLoading();
                String data = data(responseInfo);
                if (data == null) {
                    view.onLoadError();
                } else {
                    view.showNotices(NoticePageListResponse.getclazz2(data), isLoadMore);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.finishLoading();
                view.onLoadError();
            }
        });
    }

    @Override
    public void markRead(ArticleNoticleIsRead request, final int position) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (data(responseInfo) != null) {
                    view.markItemRead(position);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }
}
