/*
 * Binds each ArticleTag to a tag-label row from view_tv. convert sets the label text and paints a
 * rounded background from the tag's colour string, filled or outlined according to displayStyle.
 * On first bind, the TextView's original text colours and background are cached in its view tag,
 * so a recycled view can be restored when the colour fails to parse.
 */
package com.sky.novel.adaper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pointsculture.finovel.R;
import com.sky.novel.pojo.ArticleTag;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.common.base.util.DisplayUtils;

public class ArticleTagAdapter extends BaseQuickAdapter<ArticleTag, BaseViewHolder> {
    public ArticleTagAdapter(@Nullable List<ArticleTag> data) {
        super(R.layout.view_tv, data);

    }

    /**
     * Maps both null and "" to "", so setText never receives null.
     */
    public final String emptyIfNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, ArticleTag item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_tag, emptyIfNull(item.labelName));
        TextView tagView = helper.getView(R.id.tv_tag);
        // Only the first bind stores the defaults, because a recycled view would otherwise capture
        // colours set for an earlier tag.
        if (tagView.getTag(R.id.tv_tag) == null) {
            tagView.setTag(R.id.tv_tag, new Object[]{tagView.getTextColors(), tagView.getBackground()});
        }

        // Color.parseColor throws on a null or malformed labalColor; the catch keeps the label
        // text and restores the layout's own background and text colour.
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DisplayUtils.dp(2));

            // Style 1 draws a solid tag in the tag colour with white text. Any other value draws a
            // white tag outlined in that colour, with text in that colour. The stroke width of 1
            // is in pixels.
            if (item.displayStyle == 1) {
                gradientDrawable.setStroke(1, Color.parseColor(item.labalColor));
                gradientDrawable.setColor(Color.parseColor(item.labalColor));
                helper.setTextColor(R.id.tv_tag, helper.itemView.getResources().getColor(R.color.white));
            } else {
                gradientDrawable.setStroke(1, Color.parseColor(item.labalColor));
                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                helper.setTextColor(R.id.tv_tag, Color.parseColor(item.labalColor));
            }
            helper.getView(R.id.tv_tag).setBackgroundDrawable(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            Object[] defaults = (Object[]) tagView.getTag(R.id.tv_tag);
            tagView.setTextColor((ColorStateList) defaults[0]);
            tagView.setBackgroundDrawable((Drawable) defaults[1]);
        }
    }
}
