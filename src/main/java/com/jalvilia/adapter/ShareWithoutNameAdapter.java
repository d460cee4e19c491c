/*
 * Binds share-option rows in a list: each GetTaskCardContentResp.Origin item is rendered into the
 * item_share layout, and its originCode string picks the drawable shown in iv_type. The
 * constructor fixes the data, the host activity and whether day/night icon switching applies, and
 * convert then runs once per bound row. In switching mode, the icon choice also depends on
 * ReadSettingUtil's day flag and on whether the host activity is a NovelDetailActivity, both read
 * at bind time.
 */
package com.jalvilia.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.net.response.GetTaskCardContentResp;
import com.jalvilia.page.novelDetail.NovelDetailActivity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.pointsculture.finovel.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each row is one Origin entry from the task card response, and only its originCode is read here.
 */
public class ShareWithoutNameAdapter extends BaseQuickAdapter<GetTaskCardContentResp.Origin, BaseViewHolder> {

    /**
     * Used only by the instanceof tests in convert; a null activity counts as not being a
     * NovelDetailActivity, so night variants can still be chosen.
     */
    public Activity activity;
    // When set, some icons switch to their night variant outside the novel detail page
    public boolean dayNightIcons = true;

    /**
     * The field initializer on dayNightIcons is always replaced here, since this is the only
     * constructor; changing the public field later takes effect only on rows bound afterwards.
     */
    public ShareWithoutNameAdapter(@Nullable List<GetTaskCardContentResp.Origin> data, Activity activity,boolean dayNightIcons) {
        // Every row inflates item_share, which must contain both the tv_type text view and the
        // iv_type image view that convert writes to.
        super(R.layout.item_share, data);
        this.activity = activity;
        this.dayNightIcons = dayNightIcons;
    }

    /**
     * Called for each row as it is bound; originCode must be non-null, because switching on a null
     * String throws NullPointerException even though the text line tolerates null by printing
     * "null".
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, GetTaskCardContentResp.Origin item) {
        // The code is written into tv_type and the label is then set to gone, so the row shows
        // only the icon.
        holder.setText(R.id.tv_type, item.originCode+"");
        holder.setGone(R.id.tv_type, true);
        // Without switching, each known code maps to one fixed drawable; matching is exact and
        // case-sensitive, so "facebook" matches no case.
        if (!dayNightIcons) {
            // A code with no case leaves iv_type untouched, so it keeps whatever the layout or an
            // earlier binding of a recycled holder set.
            switch (item.originCode) {
                case "Facebook":
                    holder.setImageResource(R.id.iv_type, R.drawable.facebook_share);
                    break;
                case "Messenger":
                    holder.setImageResource(R.id.iv_type, R.drawable.messenger_share);
                    break;
                case "Twitter":
                    holder.setImageResource(R.id.iv_type, R.drawable.twitter_share);
                    break;
                case "Whatsapp":
                    holder.setImageResource(R.id.iv_type, R.drawable.whatsapp_share);
                    break;
                case "System":
                    holder.setImageResource(R.id.iv_type, R.drawable.system_share);
                    break;
                case "Email":
                    holder.setImageResource(R.id.iv_type, R.drawable.email_share);
                    break;
                case "Copy":
                    holder.setImageResource(R.id.iv_type, R.drawable.copy_share);
                    break;
                case "Zalo":
                    holder.setImageResource(R.id.iv_type, R.drawable.zalo_share);
                    break;
                case "Telegram":
                    holder.setImageResource(R.id.iv_type, R.drawable.telegram_share);
                    break;
                case "Line":
                    holder.setImageResource(R.id.iv_type, R.drawable.line_share);
                    break;
                case "Wechat":
                    holder.setImageResource(R.id.iv_type, R.drawable.wechat_share);
                    break;
                case "WechatMoments":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_wechatmoments);
                    break;
                // Besides share targets, the same list carries collect, recommend and report
                // action codes, whose no/yes suffix selects separate drawables.
                case "articleCollectno":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_article_collect_no);
                    break;
                case "articleCollectyes":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_article_collect_yes);
                    break;
                case "articlereisrecommendno":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_info_recommend_no);
                    break;
                case "articlereisrecommendyes":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_info_recommend_yes);
                    break;
                case "articleReport":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_article_report);
                    break;

            }
        }else{
            // Same set of codes as above, but only Facebook, Twitter, Whatsapp, System, Copy,
            // Telegram and Line have a night variant, the *_share2 drawables.
            switch (item.originCode) {
                case "Facebook":
                    // The day icon is used when the reader setting is day or the host is a
                    // NovelDetailActivity; the night icon only when both fail. Example: isDay()
                    // false in any other activity gives facebook_share2, the same setting in
                    // NovelDetailActivity gives facebook_share.
                    if(ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                    holder.setImageResource(R.id.iv_type, R.drawable.facebook_share);
                    else
                        holder.setImageResource(R.id.iv_type, R.drawable.facebook_share2);
                    break;
                // Messenger, Email, Zalo, Wechat, WechatMoments and the article action codes use
                // one drawable in both modes.
                case "Messenger":
                    holder.setImageResource(R.id.iv_type, R.drawable.messenger_share);
                    break;
                case "Twitter":
                    if(ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                    holder.setImageResource(R.id.iv_type, R.drawable.twitter_share);
                    else
                        holder.setImageResource(R.id.iv_type, R.drawable.twitter_share2);
                    break;
                case "Whatsapp":
                    if(ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                    holder.setImageResource(R.id.iv_type, R.drawable.whatsapp_share);
                    else
                        holder.setImageResource(R.id.iv_type, R.drawable.whatsapp_share2);
                    break;
                case "System":
                    // isDay() is read at each bind, so after the day setting changes, rows show
                    // the other icon set only once they are rebound.
                    if(ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                        holder.setImageResource(R.id.iv_type, R.drawable.system_share);
                    else
                    holder.setImageResource(R.id.iv_type, R.drawable.system_share2);
                    break;
                case "Email":
                    holder.setImageResource(R.id.iv_type, R.drawable.email_share);
                    break;
                case "Copy":
                    if(ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                        holder.setImageResource(R.id.iv_type, R.drawable.copy_share);
                    else
                        holder.setImageResource(R.id.iv_type, R.drawable.copy_share2);
                    break;
                case "Zalo":
                    holder.setImageResource(R.id.iv_type, R.drawable.zalo_share);
                    break;
                case "Telegram":
                    if(ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                        holder.setImageResource(R.id.iv_type, R.drawable.telegram_share);
                    else
                        holder.setImageResource(R.id.iv_type, R.drawable.telegram_share2);
                    break;
                case "Line":
                    if(ReadSettingUtil.INSTANCE.isDay() || activity instanceof NovelDetailActivity)
                        holder.setImageResource(R.id.iv_type, R.drawable.line_share);
                    else
                    holder.setImageResource(R.id.iv_type, R.drawable.line_share2);
                    break;
                case "Wechat":
                    holder.setImageResource(R.id.iv_type, R.drawable.wechat_share);
                    break;
                case "WechatMoments":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_wechatmoments);
                    break;
                case "articleCollectno":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_article_collect_no);
                    break;
                case "articleCollectyes":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_article_collect_yes);
                    break;
                case "articlereisrecommendno":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_info_recommend_no);
                    break;
                case "articlereisrecommendyes":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_info_recommend_yes);
                    break;
                // The article action cases repeat the first branch unchanged, so a new code must
                // be added to both switches to get an icon in either mode.
                case "articleReport":
                    holder.setImageResource(R.id.iv_type, R.drawable.icon_article_report);
                    break;

            }
        }
    }

}
