/*
 * Sends the correction form's two requests through PostEngine and reports each success to the
 * Subscribe view it was built with. start fetches the reward settings and hands them to
 * showCorrectionReward; submit sends one paragraph's correction and then calls
 * onCorrectionSuccess. The view doubles as the request context when it is itself a Context.
 */
package base.core.module.correction;

import android.content.Context;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.SaveUserParagraphCorrectionReq;
import com.sky.novel.net.response.GetUserCorrectionRewardConfigResp;

import app.core.net.base.BaseRequest;

/** The correction form's calls: the reward settings (getUserCorrectionRewardConfig) and the submission (saveUserParagraphCorrection). */
public class CorrectionPresenter {
    private final Subscribe view;

    public CorrectionPresenter(Subscribe view) {
        this.view = view;
    }

    /**
     * Gives null when the view is not a Context, and that null goes on to PostEngine as it is.
     */
    private Context context() {
        return view instanceof Context ? (Context) view : null;
    }

    public void start() {
        PostEngine.request(new BaseRequest("getUserCorrectionRewardConfig", "1.0"), context(),
                new RtReqCallBack<GetUserCorrectionRewardConfigResp>() {
                    @Override
                    public void onSuccess(GetUserCorrectionRewardConfigResp config) {
                        view.showCorrectionReward(config);
                    }
                });
    }

    /**
     * Only onSuccess is overridden, so the view is called only after a submission succeeds.
     */
    public void submit(String novelId, String chapterId, String paragraphId, String paragraphNo, String text) {
        PostEngine.request(new SaveUserParagraphCorrectionReq(novelId, chapterId, paragraphId, paragraphNo, text), context(),
                new RtReqCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        view.onCorrectionSuccess();
                    }
                });
    }
}
