/*
 * Shows article tags as chips in a TagFlowLayout inflated from view_tag. Each setData call copies
 * the list into tagList and installs a new TagAdapter. The adapter inflates a view_tv2 TextView
 * per tag and colours it from the tag's labalColor: filled when displayStyle is 1, outlined
 * otherwise.
 */
package com.sky.novel.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.novel.pojo.ArticleTag;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import support.common.base.util.ListUtils;
import support.common.base.util.DisplayUtils;

public class TagView extends RelativeLayout {

    public TagFlowLayout tagFlowLayout;

    public List<ArticleTag> tagList = new ArrayList<>();

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tag, this);
        tagFlowLayout = view.findViewById(R.id.tag_flowLayout);
    }

    public void setData(List<ArticleTag> list) {
        try {
            // An empty list is replaced by a new empty list, so the adapter is still reset and
            // earlier chips disappear.
            if (ListUtils.isEmpty(list))
                list = new ArrayList<>();
            tagList.clear();
            tagList.addAll(list);

            // The adapter receives the incoming list rather than tagList; after the copy above
            // both hold the same elements.
            tagFlowLayout.setAdapter(new TagAdapter<ArticleTag>(list) {
                @Override
                public View getView(FlowLayout parent, int position, ArticleTag articleTag) {
                    TextView textView = (TextView) LayoutInflater.from(TagView.this.getContext())
                            .inflate(R.layout.view_tv2, tagFlowLayout, false).findViewById(R.id.tv_tag);
                    textView.setText(articleTag.labelName);

                    // A labalColor that Color.parseColor rejects throws before any styling is
                    // applied, so the chip keeps its text and view_tv2's default look.
                    try {
                        GradientDrawable shape = new GradientDrawable();
                        // The corner radius comes from DisplayUtils.dp(2), while the stroke width
                        // 1 is passed to GradientDrawable as raw pixels.
                        shape.setCornerRadius(DisplayUtils.dp(2));
                        //如果是实心标签
                        if (articleTag.displayStyle == 1) {
                            shape.setStroke(1, Color.parseColor(articleTag.labalColor));//描边
                            shape.setColor(Color.parseColor(articleTag.labalColor));//背景色
                            textView.setTextColor(TagView.this.getContext().getResources().getColor(R.color.white));//字段颜色为白色
                        } else {
                            // Any displayStyle other than 1 gives an outlined chip: coloured
                            // border and text on a white fill.
                            shape.setStroke(1, Color.parseColor(articleTag.labalColor));
                            shape.setColor(Color.parseColor("#ffffff"));
                            textView.setTextColor(Color.parseColor(articleTag.labalColor));//字段颜色
                        }

                        textView.setBackgroundDrawable(shape);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return textView;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
