/*
 * Shows recommended novels at the end of a book and lets the user fetch another batch.
 * loadRecommend stores the book id and requests the first batch; each non-empty reply replaces the
 * contents of novelList, which the adapter also holds, and appends those novels' ids to novelIds.
 * The change button calls refreshRecommend, which sends the stored book id together with the
 * accumulated ids. The listener hears that the list is empty only from the first request, and only
 * while nothing is displayed.
 */
package com.jalvilia.page.read.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.App;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.RecommendedListBottomReq;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.net.response.RecommendedListBottomResp;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.page.read.VerticalBookPageAdapter;
import com.pointsculture.finovel.R;

import java.util.ArrayList;
import java.util.List;

public class BookOverRecommend extends LinearLayout {


    public VerticalBookPageAdapter.RecommendListener mRecommendListener;

    public void setBookOverRecommendListener(VerticalBookPageAdapter.RecommendListener listener) {
        this.mRecommendListener = listener;
    }

    public RelativeLayout rlChange;
    public TextView tvChangeText;
    public LinearLayout llRecommend;
    public Context context;
    public RecyclerView recyclerView;
    public BookOverRecommendAdapter adapter;
    /**
     * The same list instance the adapter was given, so replies change it in place with clear then
     * addAll rather than by reassigning it.
     */
    public List<NovelBean> novelList = new ArrayList<>();
    /**
     * Comma-separated ids of every novel received so far, such as "5,7,9"; it only grows.
     */
    public String novelIds = "";
    /**
     * Set only by loadRecommend, so calling refreshRecommend before it sends a null book id.
     */
    public String bookId;

    public BookOverRecommend(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BookOverRecommend(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BookOverRecommend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_book_over_recommend, this);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        rlChange = inflate.findViewById(R.id.rl_change);
        tvChangeText = inflate.findViewById(R.id.tv_change_text);
        llRecommend = inflate.findViewById(R.id.ll_recommend);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookOverRecommendAdapter(novelList, context);
        recyclerView.setAdapter(adapter);

        rlChange.setOnClickListener(this::onChangeClicked);
    }

    private void onChangeClicked(View view) {
        refreshRecommend();
        // Logs a Firebase Analytics event with an empty bundle after the refresh request is
        // started.
        App.fireBaseInstance.logEvent("ReadEnd_recomm_click", new Bundle());
    }

    /**
     * Reads the current theme values from ReadSettingUtil on each call, for the list background,
     * the change button and its end icon.
     */
    public void updateTheme() {
        llRecommend.setBackgroundResource(ReadSettingUtil.INSTANCE.bgDrawableId());
        rlChange.setBackgroundResource(ReadSettingUtil.INSTANCE.endChangeDrawableId());
        tvChangeText.setTextColor(ReadSettingUtil.INSTANCE.endChangeTextColorId());
        tvChangeText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(ReadSettingUtil.INSTANCE.endChangeIconId()), null);
    }

    /**
     * 第一个接口
     */
    public void loadRecommend(String bookId) {
        this.bookId = bookId;
        RecommendedListBottomReq req = new RecommendedListBottomReq(bookId, "");
        JavaToKotlinNet.INSTANCE.recommendedListBottom(req, this::handleRecommendResponse);
    }

    /**
     * A null or empty reply reports emptiness to the listener only when novelList holds nothing
     * from earlier, and keeps whatever is shown.
     */
    private void handleRecommendResponse(RecommendedListBottomResp response) {
        if (response == null) {
            if (novelList.isEmpty()) {
                if (mRecommendListener != null) {
                    mRecommendListener.onRecommendEmpty();
                }
            }
            return;
        }
        if (response.novelList.isEmpty() && novelList.isEmpty()) {
            if (mRecommendListener != null) {
                mRecommendListener.onRecommendEmpty();
            }
        }
        if (response.novelList.isEmpty()) {
            return;
        }
        appendNovelIds(response.novelList);
        novelList.clear();
        novelList.addAll(response.novelList);
        adapter.notifyDataSetChanged();

    }

    /**
     * Appends the ids of the given novels to the comma-separated id list.
     */
    public final void appendNovelIds(List<NovelBean> list) {
        // Example: novelIds "" with novels 5 and 7 becomes ",5,7", and the leading comma is then
        // cut to give "5,7"; a later batch with 9 gives "5,7,9", with no comma to cut.
        for (NovelBean novelBean : list) {
            novelIds = novelIds + "," + novelBean.getNovelId();
        }
        if (novelIds.startsWith(",")) {
            if (novelIds.length() > 1) {
                novelIds = novelIds.substring(1);
            }
        }
    }

    /**
     * Passes the accumulated ids as the second request argument, where loadRecommend passes an
     * empty string.
     */
    public final void refreshRecommend() {
        RecommendedListBottomReq req = new RecommendedListBottomReq(bookId, novelIds);
        JavaToKotlinNet.INSTANCE.recommendedListBottom(req, this::handleMoreRecommend);
    }

    /**
     * Unlike the first-load handler, this never calls onRecommendEmpty; a null or empty reply
     * keeps the current list.
     */
    private void handleMoreRecommend(RecommendedListBottomResp response) {
        if (response == null) {
            return;
        }
        if (response.novelList.isEmpty()) {
            return;
        }
        appendNovelIds(response.novelList);
        novelList.clear();
        novelList.addAll(response.novelList);
        adapter.notifyDataSetChanged();

    }
}
