/*
 * The saved flag ties the dialog's exits together: the submit reply sets it before dismissing, and
 * onDismiss reads it to tell a saved close from any other close. The given stars and content only
 * seed the bar and the text box in onCreate.
 */
package common.novel.module.ui.dialog;

import android.app.Activity;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.SaveNovelCommendReq;
import com.xl.ratingbar.MyRatingBar;

import common.novel.module.ui.listener.RatingCallback;

/**
 * Rates a book (1-5 stars) with an optional comment, starting from the given stars and text. Submitting saves the
 * rating (saveNovelCommend) and reports it through {@link RatingCallback#add}; closing without saving reports
 * {@link RatingCallback#onRatingSet} and {@link RatingCallback#onCancel}, so the caller can restore its stars.
 */
public class RatingDialog extends CenterPopupView implements XPopupCallback {
    private final int stars;
    private final String content;
    private final String novelId;
    private final RatingCallback callback;
    private boolean saved;

    public RatingDialog(@NonNull Activity activity, int stars, String content, String novelId, int oldScore, RatingCallback callback) {
        super(activity);
        this.stars = stars;
        this.content = content;
        this.novelId = novelId;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_book_rating;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MyRatingBar bar = findViewById(R.id.rb_rating);
        EditText text = findViewById(R.id.et_rating_content);
        bar.setStar(stars);
        text.setText(content);
        findViewById(R.id.tv_rating_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_rating_submit).setOnClickListener(v -> {
            // The bar's value is rounded to whole stars: 3.5 becomes 4 and 0.4 becomes 0, which is
            // below 1, so the tap sends nothing and the dialog stays open.
            int rating = Math.round(bar.getStar());
            if (rating < 1) {
                return;
            }
            // The rating goes out as text, "4" for 4 stars, with the comment box's current text.
            PostEngine.request(new SaveNovelCommendReq("saveNovelCommend", novelId, text.getText().toString(), rating + ""),
                    getContext(), new RtReqCallBack<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            // saved must be set before dismiss(), or onDismiss would report a
                            // cancel for a rating that was stored; add runs after the close.
                            saved = true;
                            dismiss();
                            callback.add(rating);
                        }
                    });
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Any close without a save, the cancel button included, reports onRatingSet and then
        // onCancel, in that order.
        if (!saved) {
            callback.onRatingSet();
            callback.onCancel();
        }
    }

}
