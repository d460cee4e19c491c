/*
 * Shows each AnswerItem's score as a selectable row of view_comment_inner and forwards taps to an
 * OnAnswerClickListener. The answer's select flag picks a highlighted or plain background and text
 * color, each with a day and a night variant. The answer's click flag decides whether a tap
 * reaches the listener at all.
 */
package com.jalvilia.page.read.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.mvvm.utils.AppUtils;
import com.jalvilia.net.response.AnswerItem;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentAdapter extends BaseQuickAdapter<AnswerItem, BaseViewHolder> {
    /**
     * May be null, in which case taps that pass the checks in convert do nothing.
     */
    public OnAnswerClickListener listener;

    public interface OnAnswerClickListener {
        void onAnswerClick(AnswerItem answerItem);
    }

    public CommentAdapter(@Nullable List<AnswerItem> data, OnAnswerClickListener listener) {
        super(R.layout.view_comment_inner, data);
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final AnswerItem answer) {
        if (answer == null) {
            return;
        }
        // Under the zh_CN app language the score gets the 分 suffix: score 5 shows "5分", otherwise
        // "5".
        if ("zh_CN".equals(AppUtils.INSTANCE.getAppLanguage())){
            baseViewHolder.setText(R.id.tv_content,answer.score + "分");
        }else {
            baseViewHolder.setText(R.id.tv_content,answer.score + "");
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throttled taps and answers whose click flag is false never reach the listener.
                if(ClickThrottleUtils.isFastClick(view.getId())) return;
                if (!answer.click) return;
                if (listener != null) {
                    listener.onAnswerClick(answer);
                }
            }
        });
        RelativeLayout rlItem = baseViewHolder.getView(R.id.rl_item);
        // Selected rows use the right-answer drawable with white text by day or color_888888 by
        // night. Other rows use the plain drawable with black_222222 or color_6 text.
        if (answer.select) {
            if (ReadSettingUtil.INSTANCE.isDay()) {
                rlItem.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_right);
            }else {
                rlItem.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_right_night);
            }
            if (ReadSettingUtil.INSTANCE.isDay()) {
                baseViewHolder.setTextColor(R.id.tv_content, baseViewHolder.itemView.getResources().getColor(com.belsavan.easyad.R.color.white));
            }else {
                baseViewHolder.setTextColor(R.id.tv_content, baseViewHolder.itemView.getResources().getColor(com.belsavan.easyad.R.color.color_888888));
            }
        } else {
            if (ReadSettingUtil.INSTANCE.isDay()) {
                rlItem.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item);
            }else {
                rlItem.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_night);
            }
            if (ReadSettingUtil.INSTANCE.isDay()) {
                baseViewHolder.setTextColor(R.id.tv_content, baseViewHolder.itemView.getResources().getColor(com.belsavan.easyad.R.color.black_222222));
            }else {
                baseViewHolder.setTextColor(R.id.tv_content, baseViewHolder.itemView.getResources().getColor(com.belsavan.easyad.R.color.color_6));
            }
        }
    }
}
