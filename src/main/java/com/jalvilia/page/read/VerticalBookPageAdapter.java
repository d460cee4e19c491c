/*
 * Binds each PageContent row of the vertical reader to the layout registered for its type code.
 * The constructor maps type codes to layouts, and the base adapter uses that map to inflate each
 * row. convert then runs for every bind. It first looks up the row's ChapterBean from the
 * ChapterPaginator singleton and repaints the row from ReadSettingUtil. It then fills the view
 * that matches item.type. The theme and chapter data are read again on each bind, so a rebound row
 * picks up their current values.
 */
package com.jalvilia.page.read;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belsavan.ad.ADUtil;
import com.belsavan.ad.reward.RewardAdUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.page.read.view.AdVideoView;
import com.jalvilia.page.read.view.AnswerView;
import com.jalvilia.page.read.view.BalanceAdequateView;
import com.jalvilia.page.read.view.BookOverRecommend;
import com.jalvilia.page.read.view.CommentView;
import com.jalvilia.page.read.view.VerticalBookView;
import com.pointsculture.finovel.R;

import java.util.List;

import reader.PageContent;
import reader.ReadListener;

/**
 * The reader's pages as a vertical list, one row per PageContent and a layout per type: text
 * (VerticalBookView with the VIP pay panel of a locked chapter), loading, quiz, translation rating,
 * the end of the book and the reward-video card.
 */
public class VerticalBookPageAdapter extends BaseMultiItemQuickAdapter<PageContent, BaseViewHolder> {

    /** Told when the end-of-book recommendations came back empty. */
    public interface RecommendListener {
        void onRecommendEmpty();
    }

    public final Context context;
    /**
     * Supplies the novel id to the quiz, comment and recommendation rows and the author id to
     * comment rows, and goes to every text page.
     */
    public final NovelBean novel;
    /**
     * Handed to every text page's VerticalBookView as its callback.
     */
    public final ReadListener listener;

    /**
     * The codes registered here must match the cases in convert; each code selects the layout that
     * is inflated for rows of that type.
     */
    public VerticalBookPageAdapter(Context context, List<PageContent> data, NovelBean novel, ReadListener listener) {
        super(data);
        this.context = context;
        this.novel = novel;
        this.listener = listener;
        addItemType(0, R.layout.view_vertical_book);
        addItemType(1, R.layout.view_loading);
        addItemType(3, R.layout.item_read_answer);
        addItemType(4, R.layout.item_read_comment);
        addItemType(5, R.layout.view_book_over);
        addItemType(6, R.layout.item_read_ad_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PageContent item) {
        // This can be null when the paginator holds no bean for the chapter. Quiz and comment rows
        // then skip binding, and a text row is treated as unlocked.
        ChapterBean chapterBean = ChapterPaginator.getInstance().getChapterBean(item.chapterIndex);
        // Runs on every bind, so a recycled row takes the current day or night background.
        helper.itemView.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());
        switch (item.type) {
            case 0:
                VerticalBookView bookView = helper.getView(R.id.bookView);
                // For example, with vip 1, fullContent "false" counts as locked, while "true" or
                // null does not.
                boolean locked = chapterBean != null && chapterBean.getVip() == 1
                        && chapterBean.getFullContent() != null && !chapterBean.getFullContent().equals("true");
                // The view gets the chapter's cached pages from the paginator together with this
                // row's own PageContent.
                bookView.setData(novel, ChapterPaginator.getInstance().getCachedChapter(item.chapterIndex), item, false, chapterBean);
                bookView.setCallBack(listener);
                BalanceAdequateView payView = helper.getView(R.id.balanceAdequateView);
                // As in the page view: the pay panel follows the last page of a locked chapter.
                if (locked && item.endOfChapter) {
                    // The ad-ready state needs two things: the ad code must be enabled and a
                    // reward ad must already be loaded.
                    boolean adReady = ADUtil.isShowAdViewByCode("novel_chapter_point_miss") && RewardAdUtil.getInstance().isRewardAdReady();
                    payView.hideAgreeAutoPay(adReady);
                    // Chooses state 2 when the ad is ready and 3 otherwise, and passes the chapter
                    // index along with it.
                    payView.setChapterState(adReady ? 2 : 3, item.chapterIndex);
                    payView.setVisibility(View.VISIBLE);
                    payView.setData(chapterBean);
                } else {
                    // Hiding the panel here stops a recycled row from keeping the panel it showed
                    // for a locked chapter's last page.
                    payView.setVisibility(View.GONE);
                }
                break;
            case 1:
                TextView loading = helper.getView(R.id.tv_loading);
                loading.setTextColor(ReadSettingUtil.INSTANCE.textColorId());
                break;
            case 3:
                // Without a bean, the view keeps whatever it was inflated or last bound with.
                if (chapterBean != null) {
                    AnswerView answerView = helper.getView(R.id.answerView);
                    answerView.setData(novel.getNovelId() + "", chapterBean.getNovelChapterId() + "", chapterBean.questionId,
                            item.questionText, item.answerList, chapterBean.rewardGold);
                }
                break;
            case 4:
                if (chapterBean != null) {
                    CommentView commentView = helper.getView(R.id.commentView);
                    commentView.updateData(novel.getNovelId() + "", chapterBean.translateScoreId + "",
                            item.commentText, item.points, novel.authorId, item.commentAnswers);
                }
                break;
            case 5:
                BookOverRecommend recommend = helper.getView(R.id.bookOverRecommend);
                TextView recommendTitle = helper.getView(R.id.tv_recommend_for_u);
                recommend.updateTheme();
                // When the recommendations come back empty, BookPageAdapter.hideRecommend hides
                // both the heading and the list.
                recommend.setBookOverRecommendListener(() -> BookPageAdapter.hideRecommend(recommendTitle, recommend));
                // Called on every bind, so each rebind of the end row starts a new load.
                recommend.loadRecommend(novel.getNovelId() + "");
                break;
            case 6:
                AdVideoView adVideoView = helper.getView(R.id.adVideoView);
                adVideoView.setData(item.videoData);
                break;
            default:
                break;
        }
    }
}
