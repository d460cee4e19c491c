package core.common.app.comment.dialog;

import android.app.Activity;

import common.novel.module.ui.dialog.RatingDialog;
import common.novel.module.ui.listener.RatingCallback;

/** The comment list's name for the book rating dialog ({@link RatingDialog}). */
public class ScreenUtils extends RatingDialog {
    public ScreenUtils(Activity activity, int stars, String content, String novelId, int oldScore, RatingCallback callback) {
        super(activity, stars, content, novelId, oldScore, callback);
    }
}
