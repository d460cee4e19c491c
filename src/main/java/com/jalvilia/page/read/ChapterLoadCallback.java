/*
 * Receives the answer to a chapter-content request and turns it into a TxtChapter pushed onto an
 * RxJava emitter, updating the shared ChapterPaginator on the way. A usable ChapterBean is written
 * back into the paginator's chapter list, repaginated and cached under chapterIndex before it is
 * emitted. Null, string, empty-content and failed responses emit TxtChapter(-10000) instead.
 */
package com.jalvilia.page.read;

import android.text.TextUtils;

import com.jalvilia.net.response.ChapterBean;

import io.reactivex.ObservableEmitter;

import bus.MessageBus;
import event.EventMessage;
import reader.RequestCallback;

public class ChapterLoadCallback implements RequestCallback {
    public final ChapterPaginator paginator;
    public final ObservableEmitter emitter;
    /**
     * Position in paginator.chapterBeans that the fetched bean replaces, and the cache key for its
     * pages.
     */
    public final int chapterIndex;

    public ChapterLoadCallback(ChapterPaginator paginator, ObservableEmitter emitter, int chapterIndex) {
        this.paginator = paginator;
        this.emitter = emitter;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void onSuccess(Object data, int delay) {
        // Null data, a String, or a finishing activity emit TxtChapter(-10000), so the subscriber
        // still gets a value.
        if (data == null) { emitter.onNext(new TxtChapter(-10000)); return; }
        if (ChapterPaginator.getActivity(paginator) == null || ChapterPaginator.getActivity(paginator).isFinishing()) { emitter.onNext(new TxtChapter(-10000)); return; }
        if (data instanceof String) { emitter.onNext(new TxtChapter(-10000)); return; }
        if (data instanceof ChapterBean) {
            ChapterBean chapterBean = (ChapterBean) data;
            if (paginator.chapterBeans == null || paginator.chapterBeans.size() == 0) {
                emitter.onNext(new TxtChapter(-10000));
                return;
            }
            // For a VIP chapter whose fullContent is present but not "true", a reward ad is
            // requested: type 1 when unlock_ad_type is "rewarded_video", else 0. Processing still
            // continues to the content check below.
            if (chapterBean.getVip() == 1) {
                String fullContent = chapterBean.getFullContent();
                if (fullContent != null && !fullContent.equals("true")) {
                    int type = ("rewarded_video".equals(chapterBean.unlock_ad_type)) ? 1 : 0;
                    MessageBus.with("requestrewardadevent").post(new EventMessage(EventMessage.REQUEST_REWARD_AD, type));
                }
                if (chapterBean.isUnLock == 1) {
                    MessageBus.with("LockChapterStateChange").post(chapterIndex);
                }
            }
            if (TextUtils.isEmpty(chapterBean.getContent())) {
                emitter.onNext(new TxtChapter(-10000));
                return;
            }

            try {
                // The bean is stored twice: saveChapterBean replaces the entry with the same
                // chapterNo, then the slot at chapterIndex is overwritten, so that slot holds the
                // new bean even if the chapter numbers differ.
                ChapterPaginator.saveChapterBean(paginator, chapterBean);
                paginator.chapterBeans.set(chapterIndex, chapterBean);

                // whetherToReward from the latest response is copied onto every chapter in the
                // list.
                for (ChapterBean chapter : paginator.chapterBeans) {
                    chapter.whetherToReward = chapterBean.whetherToReward;
                }

                TxtChapter chapter = ChapterPaginator.getInstance().loadChapter(chapterIndex);
                ChapterPaginator.getChapterCache(paginator).put(chapterIndex, chapter);
                emitter.onNext(chapter);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(new TxtChapter(-10000));
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // Failures emit a value instead of calling emitter.onError, so the subscriber's stream
        // does not end in an error.
        emitter.onNext(new TxtChapter(-10000));
    }
}
