/*
 * Sends a BaseRequest through HttpHelper and turns the raw string reply into calls on an
 * RtReqCallBack. When a context is given, each overload first checks the network and fails at once
 * if there is none. A reply is parsed into an ApiResponse. Its message may trigger a toast. Code
 * 1000 parses the data into the callback's type, and for ChapterBean also builds display content.
 * Any other code counts as failure. On each path onSuccess or onFail is called first and done
 * last. The overloads differ only in when the loading dialog is closed and whether the message
 * toast is shown.
 */
package com.sky.novel.net;

import toolkit.android.common.util.network.NetworkUtils;
import base.android.common.util.Logger;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pointsculture.finovel.R;
import com.sky.novel.MyApplication;
import com.sky.novel.pojo.ChapterBean;

import app.data.json.JsonParser;
import app.widget.dialog.loading.DialogUtils;
import app.core.base.utils.Subscribe;
import app.core.common.http.ApiResponse;
import app.core.net.base.BaseRequest;
import app.core.common.http.HttpHelper;
import com.jalvilia.util.ToastUtils;

/**
 * api请求执行引擎
 */
public class PostEngine {

    /**
     * 网络请求
     *
     * @param request  请求数据
     * @param callback 请求回调
     */
    public static void request(final BaseRequest request, Context context, final RtReqCallBack callback) {
        // A null context skips this check and the request is sent regardless. With no network,
        // nothing is sent: the loading dialog is closed and the callback gets onFail then done.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            callback.onFail();
            callback.done();
            return;
        }
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is closed before parsing, so it also closes when the reply turns out
                // unusable.
                DialogUtils.dismissLoading();

                // An unparseable reply is reported as onFail plus done, and no toast is shown.
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    callback.onFail();
                    callback.done();
                    return;
                }
                // The message is read as "flag|text". For example, "1|Saved" splits to
                // ["1","Saved"] and shows "Saved". "0|Saved" or a plain "Saved" shows nothing.
                // Segments after the second are ignored.
                String[] messages = response.getMessage().split("\\|");
                if (messages.length > 1 && "1".equals(messages[0])) {
                    // Without a caller context the toast falls back to the application context, so
                    // context-free calls still show it.
                    if (context != null) {
                        ToastUtils.show(context, messages[1] + "");
                    } else {
                        ToastUtils.show(MyApplication.getContext(), messages[1] + "");
                    }
                }
                // Only code 1000 is success. Any other code goes to onFail without touching the
                // data.
                if (response.getCode() == 1000) {
                    //章节内容
                    if (callback.type == ChapterBean.class) {
                        // callback.type is the type argument of the callback's subclass, so the
                        // parser builds exactly that class.
                        ChapterBean chapterBean = (ChapterBean) new JsonParser().parse(response.getData(), callback.type);

                        // Content is built only for a non-empty paragraph list. Otherwise the bean
                        // is passed on as parsed, which may be null.
                        if (null != chapterBean && null != chapterBean.getParagraphList() && chapterBean.getParagraphList().size() > 0) {
                            //处理显示文本数据
                            StringBuilder content = Subscribe.parseContent(chapterBean);
                            chapterBean.setContent(content);
                        }

                        callback.onSuccess(chapterBean);
                    } else {
                        Object data = new JsonParser().parse(response.getData(), callback.type);
                        callback.onSuccess(data);
                    }
                } else {
                    // This overload alone logs the raw reply text when the code is not 1000.
                    Logger.log(PostEngine.class.getSimpleName(), responseInfo.result + "");
                    callback.onFail();
                }
                // done follows both onSuccess and onFail, so callers can put common cleanup there.
                callback.done();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport errors are reduced to onFail plus done. The exception and message are
                // not passed on.
                DialogUtils.dismissLoading();
                callback.onFail();
                callback.done();
            }
        });
    }

    /**
     * 网络请求
     *
     * @param request  请求数据
     * @param callback 请求回调
     */
    public static void request(boolean dismiss, final BaseRequest request, Context context, final RtReqCallBack callback) {
        // The network pre-check matches the first overload. The dismiss flag affects only the
        // successful-reply path below.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            callback.onFail();
            callback.done();
            return;
        }
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // With dismiss false, a reply with code 1000 or another code leaves the dialog
                // open, so the caller must close it later.
                if (dismiss) {
                    DialogUtils.dismissLoading();
                }

                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    // An unparseable reply always closes the dialog, whatever dismiss says.
                    DialogUtils.dismissLoading();
                    callback.onFail();
                    callback.done();
                    return;
                }
                String[] messages = response.getMessage().split("\\|");
                if (messages.length > 1 && "1".equals(messages[0])) {
                    if (context != null) {
                        ToastUtils.show(context, messages[1] + "");
                    } else {
                        ToastUtils.show(MyApplication.getContext(), messages[1] + "");
                    }
                }
                if (response.getCode() == 1000) {
                    //章节内容
                    if (callback.type == ChapterBean.class) {
                        ChapterBean chapterBean = (ChapterBean) new JsonParser().parse(response.getData(), callback.type);

                        if (null != chapterBean && null != chapterBean.getParagraphList() && chapterBean.getParagraphList().size() > 0) {
                            //处理显示文本数据
                            StringBuilder content = Subscribe.parseContent(chapterBean);
                            chapterBean.setContent(content);
                        }

                        callback.onSuccess(chapterBean);
                    } else {
                        Object data = new JsonParser().parse(response.getData(), callback.type);
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onFail();
                }
                callback.done();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                DialogUtils.dismissLoading();
                callback.onFail();
                callback.done();
            }
        });
    }


    /**
     * 网络请求
     *
     * @param request  请求数据
     * @param callback 请求回调
     */
    public static void request(final BaseRequest request, RtReqCallBack callback) {
        // Passing a null context skips the network check, and toasts use the application context.
        request(request, null, callback);
    }

    /**
     * 网络请求
     *
     * @param request   请求数据
     * @param isAutoTip 是否自动显示提示信息
     * @param callback  请求回调
     */
    public static void request(final BaseRequest request, Context context, final boolean isAutoTip, final RtReqCallBack callback) {
        // The network pre-check matches the first overload.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            callback.onFail();
            callback.done();
            return;
        }
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.dismissLoading();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    callback.onFail();
                    callback.done();
                    return;
                }
                // With isAutoTip false, the "1|text" toast is suppressed. The message is still
                // used below for the pay tip.
                if (isAutoTip) {
                    String[] messages = response.getMessage().split("\\|");
                    if (messages.length > 1 && "1".equals(messages[0])) {
                        if (context != null) {
                            ToastUtils.show(context, messages[1] + "");
                        } else {
                            ToastUtils.show(MyApplication.getContext(), messages[1] + "");
                        }
                    }
                }
                if (response.getCode() == 1000) {
                    if (callback.type == ChapterBean.class) {
                        ChapterBean chapterBean = (ChapterBean) new JsonParser().parse(response.getData(), callback.type);
                        if (null != chapterBean && null != chapterBean.getParagraphList() && chapterBean.getParagraphList().size() > 0) {
                            //处理显示文本数据
                            StringBuilder content = Subscribe.parseContent(chapterBean);
                            chapterBean.setContent(content);
                        }
                        // When showAutoPay is 1, the whole raw message, including any "1|" prefix,
                        // is stored as the purchase tip.
                        if (null != chapterBean && chapterBean.getShowAutoPay() == 1) {
                            //处理章节购买提醒文案
                            chapterBean.setShowTipByVipPay(response.getMessage());
                        }
                        callback.onSuccess(chapterBean);
                    } else {
                        Object data = new JsonParser().parse(response.getData(), callback.type);
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onFail();
                }
                callback.done();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Closes the dialog and reports failure on any transport error, whatever isAutoTip
                // is.
                DialogUtils.dismissLoading();

                callback.onFail();
                callback.done();
            }
        });
    }
}
