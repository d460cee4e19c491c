/*
 * A message popup for one paragraph of a chapter. The title shows the correction label with the
 * paragraph's correction count, the body shows its text, and confirm opens ErrorRewardedActivity
 * for that paragraph and chapter.
 */
package com.app.core.ui.popup;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.Paragraph;
import com.sky.novel.ui.activity.ErrorRewardedActivity;

/** A paragraph that readers corrected: its text and count; confirm opens the correction form for it. */
public class CorrectionPopup extends MessagePopup {
    private final int paragraphIndex;
    private final ChapterBean chapter;

    public CorrectionPopup(Context context, int paragraphIndex, ChapterBean chapter) {
        super(context);
        this.paragraphIndex = paragraphIndex;
        this.chapter = chapter;
    }

    /**
     * Looked up on each call, so paragraphIndex must stay within the chapter's paragraph list or
     * get throws.
     */
    private Paragraph paragraph() {
        return chapter.getParagraphList().get(paragraphIndex);
    }

    @Override
    protected CharSequence title() {
        // A count of 3 gives the label followed by " (3)".
        return getContext().getString(R.string.error_correction) + " (" + paragraph().getCorrectionNum() + ")";
    }

    @Override
    protected CharSequence content() {
        return paragraph().getParagraphContent();
    }

    @Override
    protected void onConfirm() {
        ErrorRewardedActivity.launch(getContext(), paragraphIndex, chapter);
    }
}
