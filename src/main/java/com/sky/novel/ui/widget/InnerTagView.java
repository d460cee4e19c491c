/*
 * Shows a row of article tags in a horizontally scrolling RecyclerView inflated from view_out_tag.
 * The constructor builds the RecyclerView and its ArticleTagAdapter once over the articleTags
 * field, and setArticleTagList later refills that same field and asks the adapter to redraw.
 */
package com.sky.novel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.sky.novel.adaper.ArticleTagAdapter;
import com.sky.novel.pojo.ArticleTag;

import java.util.ArrayList;
import java.util.List;

import support.common.base.util.ListUtils;

public class InnerTagView extends RelativeLayout {

    public List<ArticleTag> articleTags = new ArrayList<>();

    public ArticleTagAdapter articleTagAdapter;

    public InnerTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_out_tag, this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_out);
        articleTagAdapter = new ArticleTagAdapter(articleTags);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(articleTagAdapter);
    }

    public void setArticleTagList(List<ArticleTag> list) {
        // An empty list is ignored, so the previously shown tags stay on screen.
        if (ListUtils.isEmpty(list)) return;

        // The list is cleared and refilled in place rather than reassigned, so the object handed
        // to the adapter in initView stays the one this view updates.
        articleTags.clear();
        articleTags.addAll(list);
        if (articleTagAdapter == null) return;
        articleTagAdapter.notifyDataSetChanged();
    }
}
