/*
 * Handles the points-configuration reply requested from BookPageAdapter.onRewardClick. On success
 * it opens a RewardPointsPopup for the chapter's novel, and that popup cannot be closed by
 * touching outside it. Both success and failure dismiss the loading dialog the click opened.
 */
package com.sky.novel.adaper;

import android.app.Activity;

import app.widget.dialog.loading.LoadingDialog;
import com.reader.app.ui.dialog.RewardPointsPopup;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.response.PointsConfiguration;
import com.sky.novel.pojo.ChapterBean;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class RewardConfigCallback extends RtReqCallBack<PointsConfiguration> {
    /**
     * Gives access to the adapter's context, which RewardDialogListener also reaches through this
     * object.
     */
    public final BookPageAdapter adapter;
    public final ChapterBean chapter;

    public RewardConfigCallback(BookPageAdapter adapter, ChapterBean chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void onSuccess(PointsConfiguration response) {
        try {
            LoadingDialog.dismiss();
            if (this.adapter.context instanceof Activity) {
                Activity act = (Activity) this.adapter.context;
                // Nothing is shown when the host Activity is finishing or destroyed or the
                // response is null.
                if (act.isFinishing() || act.isDestroyed() || response == null) {
                    return;
                }
            }
            XPopup.Builder builder = new XPopup.Builder(adapter.context);
            builder.dismissOnTouchOutside(false);
            // The novel id is passed as a string together with the "read" label; the listener
            // keeps this callback so it can reach the chapter and context later.
            BasePopupView popup = new RewardPointsPopup(adapter.context, "" + chapter.getNovelId(), response, new RewardDialogListener(this), "read");
            builder.asCustom(popup);
            popup.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        // The base class handles the failure first, then the loading dialog is closed.
        LoadingDialog.dismiss();
    }
}
