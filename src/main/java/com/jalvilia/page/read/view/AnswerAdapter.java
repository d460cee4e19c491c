/*
 * Draws one row per answer option of a chapter quiz and forwards row taps to a listener. Each bind
 * sets the row's number and text and installs a click handler. That handler drops rapid repeat
 * taps and taps on items whose click flag is false. The row is then styled from the item's select
 * and rightAnswer flags and the day or night reading mode. AnswerView's handler changes those
 * flags and notifies the adapter, which rebinds every row through convert.
 */
package com.jalvilia.page.read.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.net.response.AnswerItem;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnswerAdapter extends BaseQuickAdapter<AnswerItem, BaseViewHolder>  {

    public interface OnAnswerClickListener {
        void onAnswerClick(AnswerItem item);
    }

    /**
     * May be null, in which case accepted taps do nothing.
     */
    public OnAnswerClickListener listener;

    public AnswerAdapter(@Nullable List<AnswerItem> data, OnAnswerClickListener listener) {
        // The adapter is built on the row layout and the caller's list of items.
        super(R.layout.view_answer_inner, data);
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AnswerItem item) {
        if (item == null) {
            // A null item leaves the row as it was last bound.
            return;
        }

        helper.setText(R.id.tv_content,item.answerContent+"");
        // Concatenation turns the values into text; an answerNum of 2 shows as "2.".
        helper.setText(R.id.tv_num,item.answerNum+".");
        // The handler is set on every bind, so a recycled row always refers to the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick is given the row's view id; when it reports a fast click, the tap is
                // dropped.
                if (ClickThrottleUtils.isFastClick(v.getId())) {
                    return;
                }

                // The click flag is false once any answer has been chosen and true again after a
                // relife reset, so only open questions reach the listener.
                if (item.click) {
                    if (listener != null) {
                        listener.onAnswerClick(item);
                    }
                }
            }
        });
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        ImageView iv_result = helper.getView(R.id.iv_result);
        // The result icon is hidden before branching, so a recycled row never keeps an icon from
        // its previous item.
        iv_result.setVisibility(View.GONE);
        if (item.select) { // 已选过答案
            // Only rightAnswer equal to 1 counts as correct; any other value takes the
            // wrong-answer styling.
            if (item.rightAnswer == 1) { // 正确答案
                if (ReadSettingUtil.INSTANCE.isDay()) {
                    rl_item.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_right);
                    iv_result.setImageResource(R.drawable.ic_answer_right);
                } else {
                    rl_item.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_right_night);
                    iv_result.setImageResource(R.drawable.ic_answer_right_night);
                }
            } else {  // 错误答案
                if (ReadSettingUtil.INSTANCE.isDay()) {
                    rl_item.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_error);
                    iv_result.setImageResource(R.drawable.ic_answer_error);
                } else {
                    rl_item.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_error_night);
                    iv_result.setImageResource(R.drawable.ic_answer_error_night);
                }
            }
            // Selected rows use white text by day and grey text at night, whether the answer was
            // right or wrong.
            if (ReadSettingUtil.INSTANCE.isDay()) {
                helper.setTextColor(R.id.tv_num, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.white));
                helper.setTextColor(R.id.tv_content, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.white));
            } else {
                helper.setTextColor(R.id.tv_num, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.color_888888));
                helper.setTextColor(R.id.tv_content, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.color_888888));
            }
            iv_result.setVisibility(View.VISIBLE);
        } else {  // 未选过答案
            // Unselected rows get the plain background and dark text by day, or the night
            // background and muted text at night.
            if (ReadSettingUtil.INSTANCE.isDay()) {
                rl_item.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item);
            } else {
                rl_item.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_item_night);
            }
            if (ReadSettingUtil.INSTANCE.isDay()) {
                helper.setTextColor(R.id.tv_num, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.black_222222));
                helper.setTextColor(R.id.tv_content, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.black_222222));
            } else {
                helper.setTextColor(R.id.tv_num, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.color_6));
                helper.setTextColor(R.id.tv_content, helper.itemView.getResources().getColor(com.belsavan.easyad.R.color.color_6));
            }
            // Unselected rows never show the result icon.
            iv_result.setVisibility(View.GONE);
        }

    }
}
