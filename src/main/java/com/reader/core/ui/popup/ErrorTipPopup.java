package com.reader.core.ui.popup;

import android.content.Context;

import com.app.core.ui.popup.CorrectionPopup;
import com.sky.novel.pojo.ChapterBean;

/** The corrected-paragraph popup under the name the alternate reader uses. */
public class ErrorTipPopup extends CorrectionPopup {
    public ErrorTipPopup(Context context, int paragraphIndex, ChapterBean chapter) {
        super(context, paragraphIndex, chapter);
    }
}
