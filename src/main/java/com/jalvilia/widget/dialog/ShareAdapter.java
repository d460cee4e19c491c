/*
 * Binds share origins into item_share rows by showing each origin's code as the label and picking
 * an icon drawable from that code. For the Line, Copy, Facebook, System, Twitter, Telegram and
 * Whatsapp codes, two icon variants exist. The first is used when the read setting reports day
 * mode or when the host activity is a NovelDetailActivity, and the second variant is used
 * otherwise. The other listed codes always get a single icon. Codes that match no case leave the
 * icon view unchanged by this bind.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.net.response.GetNovelShareUrlResp;
import com.jalvilia.page.novelDetail.NovelDetailActivity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.pointsculture.finovel.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareAdapter extends BaseQuickAdapter<GetNovelShareUrlResp.Origin, BaseViewHolder>
{
    public String source;
    /**
     * Host activity, read only to choose the icon variant: a NovelDetailActivity always gets the
     * first variant, whatever the day setting.
     */
    public Activity activity;

    /**
     * Data may be null, as the annotation allows; each row is inflated from item_share.
     */
    public ShareAdapter(@Nullable List<GetNovelShareUrlResp.Origin> data, String source, Activity activity)
    {
        super(R.layout.item_share, data);
        this.source = source;
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GetNovelShareUrlResp.Origin item)
    {
        // String.valueOf turns a null code into the label text "null", but the switch below still
        // needs a non-null code.
        holder.setText(R.id.tv_type, String.valueOf(item.originCode));
        switch (item.originCode)
        {
            case "Line":
                // Example: at night, inside a NovelDetailActivity, the condition is true and
                // line_share is shown; at night in any other activity, line_share2 is shown.
                if (ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.line_share);
                } else
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.line_share2);
                }
                break;
            case "Copy":
                if (ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.copy_share);
                } else
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.copy_share2);
                }
                break;
            case "Messenger":
                // Messenger has one drawable only, so it looks the same in every mode and
                // activity.
                holder.setImageResource(R.id.iv_type, R.drawable.messenger_share);
                break;
            case "Facebook":
                if (ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.facebook_share);
                } else
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.facebook_share2);
                }
                break;
            case "Wechat":
                holder.setImageResource(R.id.iv_type, R.drawable.wechat_share);
                break;
            case "WechatMoments":
                holder.setImageResource(R.id.iv_type, R.drawable.icon_wechatmoments);
                break;
            case "System":
                if (ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.system_share);
                } else
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.system_share2);
                }
                break;
            // These article action codes share the row layout with the share targets and are
            // matched case-sensitively, exactly as spelled here.
            case "articleCollectyes":
                holder.setImageResource(R.id.iv_type, R.drawable.icon_article_collect_yes);
                break;
            case "articlereisrecommendno":
                holder.setImageResource(R.id.iv_type, R.drawable.icon_info_recommend_no);
                break;
            case "articleReport":
                holder.setImageResource(R.id.iv_type, R.drawable.icon_article_report);
                break;
            case "articleCollectno":
                holder.setImageResource(R.id.iv_type, R.drawable.icon_article_collect_no);
                break;
            case "articlereisrecommendyes":
                holder.setImageResource(R.id.iv_type, R.drawable.icon_info_recommend_yes);
                break;
            case "Twitter":
                if (ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.twitter_share);
                } else
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.twitter_share2);
                }
                break;
            case "Telegram":
                if (ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.telegram_share);
                } else
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.telegram_share2);
                }
                break;
            case "Zalo":
                holder.setImageResource(R.id.iv_type, R.drawable.zalo_share);
                break;
            case "Whatsapp":
                if (ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.whatsapp_share);
                } else
                {
                    holder.setImageResource(R.id.iv_type, R.drawable.whatsapp_share2);
                }
                break;
            // No default branch: an unknown code sets only the label, so the row's icon view is
            // not updated by this call.
            case "Email":
                holder.setImageResource(R.id.iv_type, R.drawable.email_share);
                break;
        }
    }
}
