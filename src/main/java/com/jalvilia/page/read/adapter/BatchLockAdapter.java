/*
 * Binds each batch-unlock option to a row of item_batch_lock, showing its discount badge, saving
 * text, chapter count and diamond price, then colours the row by reading theme and checked state.
 * Clicking a row makes it the only checked option, redraws every row so the old choice loses its
 * highlight, and reports the new choice through listener. The checked flag on each Lock is the
 * single shared state between binding and clicking, and listener must be assigned before the first
 * click because it is called without a null check.
 */
package com.jalvilia.page.read.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.page.read.entity.BatchUnlockOptionResponse;
import com.pointsculture.finovel.R;

public class BatchLockAdapter extends BaseQuickAdapter<BatchUnlockOptionResponse.Lock, BaseViewHolder> {
    /**
     * Receives the option the user just selected; assigned from outside after construction.
     */
    public OnItemCheckListener listener;

    @Override
    public void convert(@NonNull BaseViewHolder helper, BatchUnlockOptionResponse.Lock item) {
        TextView mDiscount = helper.getView(R.id.iv_hot2);
        TextView mDealer = helper.getView(R.id.tv_jiesheng);
        LinearLayout ll = helper.getView(R.id.ll_jiesheng);
        // A missing or "0" discount hides the badge, the ll_dis block and the saving row;
        // otherwise all three are shown and the saving text is formatted with diamondDiscount.
        if(TextUtils.isEmpty(item.discount) || "0".equals(item.discount)){
            mDiscount.setVisibility(View.GONE);
            helper.setGone(R.id.ll_dis,true);
            ll.setVisibility(View.GONE);
        }else {
            mDiscount.setVisibility(View.VISIBLE);
            helper.setGone(R.id.ll_dis,false);
            ll.setVisibility(View.VISIBLE);
            mDealer.setText(getContext().getString(R.string.save_x, item.diamondDiscount));
            mDiscount.setText(item.discount + " ");
        }
        // This check runs after the discount branch and decides the saving row's visibility alone:
        // discount "0" with diamondDiscount "5" shows the row again, while a null diamondDiscount
        // also counts as not "0" and shows it.
        if (("0").equals(item.diamondDiscount)) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
        // Zero means the option covers every remaining locked chapter; for example 10 is formatted
        // through x_chapter as "10".
        if (item.unlockChapterNum == 0) {
            helper.setText(R.id.tv_chapter, R.string.remaining_locked_chapters);
        } else {
            helper.setText(R.id.tv_chapter, getContext().getString(R.string.x_chapter, item.unlockChapterNum + ""));
        }
        helper.setText(R.id.tv_dia, item.diamonds + "");
        // The listener is replaced on every bind so it always captures the item currently shown in
        // this recycled view.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every item before marking this one keeps at most one option checked.
                for (BatchUnlockOptionResponse.Lock i : getData()) {
                    i.checked = 0;
                }
                item.checked = 1;
                // A full refresh is needed because the previously checked row lies elsewhere in
                // the list and must be rebound to lose its selected styling.
                notifyDataSetChanged();
                listener.onItemChecked(item);
            }
        });
        // The theme is read on each bind, and both branches set the same views, so a recycled row
        // never keeps colours from an earlier theme or selection.
        if (ReadSettingUtil.INSTANCE.isDay()) {
            if (item.checked == 1) {
                helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_buy_point_container_select);
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_buy_point_bottom_select);
                helper.setTextColor(R.id.tv_dia, Color.parseColor("#7C4C0A"));
                helper.setTextColor(R.id.tv_tips2, Color.parseColor("#7C4C0A"));
                helper.setTextColor(R.id.tv_jiesheng, Color.parseColor("#AD8248"));
            } else {
                helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_buy_point_container);
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_buy_point_bottom);
                helper.setTextColor(R.id.tv_dia, Color.parseColor("#666666"));
                helper.setTextColor(R.id.tv_tips2, Color.parseColor("#666666"));
                helper.setTextColor(R.id.tv_jiesheng, Color.parseColor("#A7A7A7"));
            }
            helper.setTextColor(R.id.tv_chapter, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_p, Color.parseColor("#333333"));
            helper.setBackgroundResource(R.id.ll_dis, R.drawable.bg_buy_point_container_red_discount);
            helper.setImageResource(R.id.iv_dia, R.drawable.ic_diamond);
            helper.setTextColor(R.id.iv_hot2, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.iv_hot3, Color.parseColor("#ffffff"));
        } else {
            if (item.checked == 1) {
                helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_buy_point_container_select_night);
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_buy_point_bottom_select_night);
                helper.setTextColor(R.id.tv_dia, Color.parseColor("#BD956E"));
                helper.setTextColor(R.id.tv_tips2, Color.parseColor("#BD956E"));
                helper.setTextColor(R.id.tv_jiesheng, Color.parseColor("#A17951"));
            } else {
                helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_buy_point_container2);
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_buy_point_bottom2);
                helper.setTextColor(R.id.tv_dia, Color.parseColor("#888888"));
                helper.setTextColor(R.id.tv_tips2, Color.parseColor("#888888"));
                helper.setTextColor(R.id.tv_jiesheng, Color.parseColor("#666666"));
            }
            helper.setTextColor(R.id.tv_chapter, Color.parseColor("#B2B2B2"));
            helper.setTextColor(R.id.tv_p, Color.parseColor("#B2B2B2"));
            helper.setBackgroundResource(R.id.ll_dis, R.drawable.bg_buy_point_container_red_discount_night);
            helper.setImageResource(R.id.iv_dia, R.drawable.ic_diamond_night);
            helper.setTextColor(R.id.iv_hot2, Color.parseColor("#C68D8D"));
            helper.setTextColor(R.id.iv_hot3, Color.parseColor("#C68D8D"));
        }

    }

    /**
     * Only the layout is fixed here; data and listener are supplied afterwards.
     */
    protected BatchLockAdapter() {
        super(R.layout.item_batch_lock);
    }

    public interface OnItemCheckListener {
        void onItemChecked(BatchUnlockOptionResponse.Lock item);
    }
}
