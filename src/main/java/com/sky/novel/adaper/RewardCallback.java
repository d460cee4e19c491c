/*
 * Handles the reply to the reward-points configuration request: on success it opens a
 * RewardPointsPopup for the chapter's novel with the returned configuration and a PopUpTask
 * listener, and on either outcome it dismisses the loading dialog shown before the request.
 */
package com.sky.novel.adaper;

import android.app.Activity;

import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.response.PointsConfiguration;
import com.sky.novel.pojo.ChapterBean;

import app.widget.dialog.loading.LoadingDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import com.reader.app.ui.dialog.RewardPointsPopup;

public class RewardCallback extends RtReqCallBack<PointsConfiguration> {
    /**
     * Public so PopUpTask can read the chapter's popUps and novel id and the adapter's context.
     */
    public final ChapterBean bean;
    public final VerticalBookPageAdapter adapter;

    public RewardCallback(VerticalBookPageAdapter adapter, ChapterBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onSuccess(PointsConfiguration pConfig) {
        try {
            // Dismissed before any early return so the loading dialog does not outlive the
            // request.
            LoadingDialog.dismiss();
            if (adapter.context instanceof Activity) {
                Activity activity = (Activity) adapter.context;
                // For an Activity context, a finishing or destroyed Activity or a null
                // configuration stops here before any popup is built.
                if (activity.isFinishing() || activity.isDestroyed() || pConfig == null) {
                    return;
                }
            }
            XPopup.Builder popup = new XPopup.Builder(adapter.context);
            // The popup can only be closed from inside, not by tapping outside it.
            popup.dismissOnTouchOutside(false);
            BasePopupView pu = new RewardPointsPopup(adapter.context, "" + bean.getNovelId(), pConfig, new PopUpTask(this), "read");
            popup.asCustom(pu);
            pu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        LoadingDialog.dismiss();
    }
}
