package com.sky.novel.adaper;

import android.app.Activity;

import app.widget.dialog.loading.LoadingDialog;
import com.reader.app.ui.dialog.RewardPointsPopup;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.response.PointsConfiguration;
import com.sky.novel.pojo.ChapterBean;

import u4e28il.llliI.ILil.IL1Iii;
import u4e28il.llliI.ILil.I1I.ILil;

public class RewardConfigCallback extends RtReqCallBack<PointsConfiguration> {
    public final BookPageAdapter adapter;
    public final ChapterBean chapter;

    public RewardConfigCallback(BookPageAdapter adapter, ChapterBean chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void onSuccess(PointsConfiguration response) {
        try {
            // Dismissed first, so the loading dialog closes even on the early return below.
            LoadingDialog.dismiss();
            if (this.adapter.context instanceof Activity) {
                Activity act = (Activity) this.adapter.context;
                // The finishing, destroyed and null-response checks run only for an Activity
                // context. Any other context reaches the popup even with a null response.
                if (act.isFinishing() || act.isDestroyed() || response == null) {
                    return;
                }
            }
            IL1Iii.IL1Iii_2 builder = new IL1Iii.IL1Iii_2(adapter.context);
            builder.l丨Li1LL(false);
            ILil popup = new RewardPointsPopup(adapter.context, "" + chapter.getNovelId(), response, new RewardDialogListener(this), "read");
            builder.IL1Iii(popup);
            popup.丨丨();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        // Also dismisses the loading dialog shown by onRewardClick, so a failed request does not
        // leave it open.
        LoadingDialog.dismiss();
    }
}
