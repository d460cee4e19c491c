/*
 * Shows a novel's chapter list, highlights the chapter named by the launching intent, and opens
 * the reader on a tapped chapter. The chapters come from the shared DataCache entry
 * "chapterBeans". The novel and the current chapter id come from intent extras. onCreate must fill
 * these and bind the views before initAdapter, which reads the novel name and the list.
 * initAdapter must run before initListeners, which attaches to the adapter it creates. The
 * adapter's selected position is the shared state: the startup lookup and each tap move it and
 * redraw the affected rows.
 */
package com.sky.novel.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.adapter.MyCommonAdapter;
import com.sky.sea.base.BaseActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import core.common.app.util.RxTransformers;
import common.app.data.cache.DataCache;
import core.common.app.rx.SimpleObserver;
import app.common.core.util.ClickFilter;

public class ChapterActivity extends BaseActivity {

    public RecyclerView chapterList;
    public NovelBean novelBean;
    public LinearLayout backLayout;
    public TextView bookNameView;
    /**
     * Id of the chapter to highlight at start, compared as text against each chapter's id.
     */
    public String chapterId;
    /**
     * The activity's own copy of the cached chapters; the adapter renders this list and
     * readChapter writes it back to the cache.
     */
    public List<ChapterBean> chapterBeans = new ArrayList<>();
    public MyCommonAdapter<ChapterBean> chapterAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chapter_activity);
        context = this;
        chapterList = (RecyclerView) findViewById(R.id.listChaper);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChapterActivity.this);
        chapterList.setLayoutManager(linearLayoutManager);
        // The unchecked cast relies on whatever is stored under this key being a chapter list; a
        // missing or empty entry leaves the list empty, so the screen shows no rows.
        List<ChapterBean> chapterBeanList = (List<ChapterBean>) DataCache.getInstance().get("chapterBeans");
        if (chapterBeanList != null && chapterBeanList.size() > 0) {
            chapterBeans.addAll(chapterBeanList);
        }
        chapterId = getIntent().getStringExtra("chapterId");
        novelBean = (NovelBean) getIntent().getSerializableExtra("novelBean");
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        bookNameView = (TextView) findViewById(R.id.tvbookname);
        initAdapter();
        initListeners();
    }

    public final void initAdapter() {
        chapterAdapter = new MyCommonAdapter<ChapterBean>(this, R.layout.list_item_chaper, chapterBeans) {
            @Override
            public void convert(final ViewHolder holder, final ChapterBean bookchaper, int position) {
                TextView tv_chaptername = holder.getView(R.id.tv_chaptername);
                if (selectedPosition == position) {
                    tv_chaptername.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dp_19));
                } else {
                    tv_chaptername.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dp_15));
                }
                if (bookchaper.getVip() == 1) {
                    if (selectedPosition == position) {
                        holder.setTextColorRes(R.id.tv_chaptername, R.color.color_019118);
                    } else {
                        holder.setTextColorRes(R.id.tv_chaptername, R.color.color_gray_999999);
                    }
                    holder.setImageResource(R.id.iv_lock, R.drawable.icon_lock);
                    holder.setVisible(R.id.iv_lock, true);
                } else {
                    if (selectedPosition == position) {
                        holder.setTextColorRes(R.id.tv_chaptername, R.color.color_019118);
                    } else {
                        holder.setTextColorRes(R.id.tv_chaptername, R.color.textColor);
                    }
                    holder.setVisible(R.id.iv_lock, false);
                }
                holder.setText(R.id.tv_chaptername, bookchaper.getChapterTitle());
            }
        };
        bookNameView.setText(novelBean.getName());
        chapterList.setAdapter(chapterAdapter);
        // Finds the index of the chapter whose id, turned into text, equals chapterId, and emits
        // that index; with no chapterId it emits 0. If no chapter matches, nothing is emitted, so
        // no row is selected or scrolled to.
        Single.<Integer>create((emitter) -> {
            if (!TextUtils.isEmpty(chapterId)) {
                for (int i = 0; i < chapterBeans.size(); i++) {
                    String id = "" + chapterBeans.get(i).getNovelChapterId();
                    if (!TextUtils.isEmpty(id) && TextUtils.equals(id, chapterId)) {
                        emitter.onSuccess(i);
                        break;
                    }
                }
            } else {
                emitter.onSuccess(0);
            }
        }).compose(RxTransformers::applySchedulers)
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // Example: a chapterId of "105" that matches the fourth chapter emits 3,
                        // so row 3 is redrawn in the selected style and the list scrolls to it.
                        chapterAdapter.setSelectedPosition(integer);
                        chapterAdapter.notifyItemChanged(integer);
                        chapterList.getLayoutManager().scrollToPosition(integer);
                    }
                });
    }

    public final void initListeners() {
        chapterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // Repeated taps on the same view id are dropped, so one tap opens the reader once.
                if (ClickFilter.isRepeatedClick(view.getId())) {
                    return;
                }
                // Both the previous and the new row are rebound, so the old one loses its
                // highlight and the new one gains it.
                int oldPos = chapterAdapter.getSelectedPosition();
                chapterAdapter.setSelectedPosition(pos);
                chapterAdapter.notifyItemChanged(oldPos);
                chapterAdapter.notifyItemChanged(pos);
                readChapter(pos);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public final void readChapter(int pos) {
        // Positions past the end of the list are ignored.
        if (chapterBeans != null && chapterBeans.size() > pos) {
            // Puts the list back under the same key that onCreate read it from, before starting
            // the reader.
            DataCache.getInstance().put("chapterBeans", chapterBeans);
            ChapterBean bean = chapterBeans.get(pos);
            // The tapped chapter becomes the novel's history chapter, by id and by number, and the
            // updated novelBean is passed to ReadActivity.
            novelBean.setHistoryChapterId("" + bean.getNovelChapterId());
            novelBean.setHisttoryChapterNum(bean.getChapterNo());
            ReadActivity.startReadActivity(context, novelBean);
        }
    }
}
