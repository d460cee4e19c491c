/*
 * Binds each recommended NovelBean into an item_book_over_recommend row: the title (with keyword
 * matches colored red when a keyword is set), the trimmed summary, the author, the cover, the
 * status badges, the exclusive marker and the tags. Colors, drawables and placeholder covers are
 * chosen per row from ReadSettingUtil's day or night setting at bind time, so a theme change
 * appears only once rows rebind. Each row reports an exposure event through its ExposureLayout
 * callback and a click event when tapped. A tap also opens the novel's detail screen with the
 * ReadEnd_recommend source.
 */
package com.jalvilia.page.read.view;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.App;
import com.sky.novel.pojo.ArticleTag;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.page.novelDetail.NovelDetailActivity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.CornerTransformHelper;
import com.jalvilia.util.EventUtils;
import com.jalvilia.util.StringTrimUtils;
import com.jalvilia.widget.ExposureLayout;
import com.jalvilia.widget.IExposureCallback;
import com.sky.novel.ui.widget.TagView;
import com.pointsculture.finovel.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements LoadMoreModule so BaseQuickAdapter's load-more support is available to this list. The
 * context passed to the constructor is kept in the public field and used for the color lookups in
 * convert.
 */
public class BookOverRecommendAdapter extends BaseQuickAdapter<NovelBean, BaseViewHolder> implements LoadMoreModule {

    public Context context;
    /**
     * When non-empty, convert colors every match of this value in the book name; null or empty
     * shows the plain name.
     */
    public String keyword;
    public boolean highlightEnabled = false;

    public BookOverRecommendAdapter(@Nullable List<NovelBean> list, Context context) {
        super(R.layout.item_book_over_recommend, list);
        this.context = context;
    }


    /**
     * Returns fullText as a SpannableString with a ForegroundColorSpan over each match of
     * highlightText, colored with the int passed as index. highlightText is compiled as a regular
     * expression, not a literal. Example: fullText "abcab", highlightText "ab" gives spans at 0..2
     * and 3..5. With no match, the text comes back unstyled.
     */
    public static SpannableString highlightText(int index, String fullText, String highlightText) {
        SpannableString spannableString = new SpannableString(fullText);
        Pattern pattern = Pattern.compile(highlightText);
        Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            // A new span object is needed per match, because setting the same span object again on
            // a Spannable moves it rather than adding a second range.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(index);
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NovelBean novelBean) {
        // A null bean returns early, so the recycled row keeps whatever it showed before.
        if (novelBean == null) return;
        ExposureLayout exposureLayout = holder.getView(R.id.exposureLayout);
        // Reconfigured on every bind, and the callback below captures this bind's bean, so a
        // recycled row reports the book it now shows.
        exposureLayout.setTimeLimit(2000);
        exposureLayout.setShowRatio(.5f);
        exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // The same event name, built from novelId, goes to EventUtils (with the id as a
                // string and the bean's recommend value) and to App.fireBaseInstance (with an
                // empty Bundle).
                EventUtils.INSTANCE.sendEvent("show", "ReadEnd_recommend_show_" + novelBean.novelId, "" + novelBean.getNovelId(), novelBean.recommend);
                App.fireBaseInstance.logEvent("ReadEnd_recommend_show_" + novelBean.novelId, new Bundle());

            }
        });

        if (TextUtils.isEmpty(keyword)) {
            holder.setText(R.id.tv_bookname, novelBean.getName());
        } else {
            // The hex color is parsed to a color int and passed as the highlight span color.
            holder.setText(R.id.tv_bookname, highlightText(Color.parseColor("#EF322E"), novelBean.getName(), keyword));
        }

        // A non-empty summary is trimmed and then passed through StringTrimUtils.formatText. A
        // null or empty summary is set unchanged, so the TextView ends up empty rather than
        // keeping a recycled row's text.
        if (!TextUtils.isEmpty(novelBean.getSummary())) {
            holder.setText(R.id.tv_bookdesc, StringTrimUtils.formatText(novelBean.getSummary().trim()));
        } else {
            holder.setText(R.id.tv_bookdesc, novelBean.getSummary());
        }
        holder.setText(R.id.tv_bookauthor, novelBean.getAuthor());

        TextView stateSerializationTv = holder.getView(R.id.tv_state_serialization);
        TextView stateFreeTv = holder.getView(R.id.tv_state_free);
        TextView stateEndTv = holder.getView(R.id.tv_state_end);
        TextView tvBookname = holder.getView(R.id.tv_bookname);
        TextView tvBookdesc = holder.getView(R.id.tv_bookdesc);
        TextView tvBookauthor = holder.getView(R.id.tv_bookauthor);
        ImageView ivPersonIcon = holder.getView(R.id.iv_person_icon);
        ImageView ivBook = holder.getView(R.id.iv_book);
        ImageView ivExclusive = holder.getView(R.id.iv_exclusive);
        View vHalfTransparent = holder.findView(R.id.v_half_transparent);
        TagView tagView = holder.getView(R.id.tagView);
        // Each theme branch sets every themed property (badge backgrounds, text colors, author
        // icon, cover, overlay), because recycled rows may last have been bound in the other mode.
        if (ReadSettingUtil.INSTANCE.isDay()) {
            stateSerializationTv.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_book_state_serialization);
            stateFreeTv.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_book_state_free);
            stateEndTv.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_book_state_end);

            tvBookname.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.black_333333));
            tvBookdesc.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color999999));
            tvBookauthor.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color_B5B5B5));

            ivPersonIcon.setImageResource(R.drawable.icon_username);


            // The cover is center-cropped with rounded corners sized from dp_2 via
            // CornerTransformHelper. The placeholder shows while it loads, and on failure the
            // default cover is loaded with the same transforms.
            Glide.with(holder.itemView.getContext())
                    .load(novelBean.getPhoto())
                    .transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.createTransform(getContext(), getContext().getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_2))))
                    .placeholder(R.drawable.ic_book_list_default)
                    .error(Glide.with(getContext())
                            .load(R.drawable.ic_book_list_default)
                            .transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.createTransform(getContext(), getContext().getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_2))))
                    )
                    .into(ivBook);

            // The half-transparent overlay is hidden by day and shown at night.
            vHalfTransparent.setVisibility(View.GONE);

        } else {
            stateSerializationTv.setBackgroundResource(R.drawable.bg_book_state_serialization_night);
            stateFreeTv.setBackgroundResource(R.drawable.bg_book_state_free_night);
            stateEndTv.setBackgroundResource(R.drawable.bg_book_state_end_night);

            tvBookname.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color_ACACAC));
            tvBookdesc.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color_777777));
            tvBookauthor.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color_6));

            ivPersonIcon.setImageResource(R.drawable.icon_username_night);

            // Night mode rewrites the bean's own tag objects in place (label color #161616,
            // display style 1), and tagView.setData reads them that way further down.
            for (ArticleTag articleTag : novelBean.labelList) {
                articleTag.setLabalColor("#161616");
                articleTag.setDisplayStyle(1);
            }

            Glide.with(holder.itemView.getContext())
                    .load(novelBean.getPhoto())
                    .transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.createTransform(getContext(), getContext().getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_2)))
                    )
                    .placeholder(R.drawable.ic_book_list_default_night)
                    .error(Glide.with(getContext())
                            .load(R.drawable.ic_book_list_default_night)
                            .transform(new CenterCrop(), new RoundedCorners(CornerTransformHelper.createTransform(getContext(), getContext().getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_2))))
                    )
                    .into(ivBook);
            vHalfTransparent.setVisibility(View.VISIBLE);

        }


        // Only the value 1 shows the exclusive marker; any other value hides it.
        if (novelBean.contractOnlyOne == 1) {
            ivExclusive.setVisibility(View.VISIBLE);
        } else {
            ivExclusive.setVisibility(View.GONE);
        }

        // Status 2 shows only the end badge, 1 shows only the serialization badge, and any other
        // value hides both. The free badge's visibility is not touched here; only its background
        // is set above.
        switch (novelBean.getStatus()) {
            case 2://完结
                stateSerializationTv.setVisibility(View.GONE);
                stateEndTv.setVisibility(View.VISIBLE);
                break;
            case 1://连载中
                stateSerializationTv.setVisibility(View.VISIBLE);
                stateEndTv.setVisibility(View.GONE);
                break;
            default:
                stateSerializationTv.setVisibility(View.GONE);
                stateEndTv.setVisibility(View.GONE);
                break;
        }

        tagView.setData(novelBean.labelList);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickThrottleUtils judges too fast for this view id are dropped before
                // any navigation or logging.
                if(ClickThrottleUtils.isFastClick(view.getId())) return;
                // The detail screen gets novelId as a string, the ReadEnd_recommend source and the
                // recommend value. The events sent next mirror the exposure events, using a
                // _click_ name.
                NovelDetailActivity.Companion.open(holder.itemView.getContext(),novelBean.novelId+"","ReadEnd_recommend",novelBean.recommend);
                EventUtils.INSTANCE.sendEvent("click", "ReadEnd_recommend_click_" + novelBean.novelId, "" + novelBean.getNovelId(), novelBean.recommend);
                App.fireBaseInstance.logEvent("ReadEnd_recommend_click_" + novelBean.novelId, new Bundle());
            }
        });
    }
}
