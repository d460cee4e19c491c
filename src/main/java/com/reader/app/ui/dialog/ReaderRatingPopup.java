/*
 * Shows a centred rating popup set to the given star count. Confirm sends the bar's score with the
 * given content to saveNovelCommend through PostEngine. On success it tells the listener the score
 * and closes. Every close, by cancel or after success, runs onDismiss, which calls the listener's
 * onFinish. A successful rating therefore reports add and then onFinish.
 */
package com.reader.app.ui.dialog;

import android.app.Activity;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.pointsculture.finovel.R;
import com.reader.app.ui.listener.RewardListener;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.SaveNovelCommendReq;

/** The book's rating popup: stars and confirm send the rating (saveNovelCommend); closing tells the listener. */
public class ReaderRatingPopup extends CenterPopupView implements XPopupCallback {
    private final int stars;
    private final String content;
    private final String novelId;
    private final RewardListener listener;

    public ReaderRatingPopup(Activity activity, int stars, String content, String novelId, int oldScore, RewardListener listener) {
        super(activity);
        this.stars = stars;
        this.content = content;
        this.novelId = novelId;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reader_rating;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.rating_points);
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setRating(stars);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The rating is cut to a whole number, so 3.5 stars are sent as 3, turned into a
            // string for the request.
            int score = (int) ratingBar.getRating();
            PostEngine.request(new SaveNovelCommendReq("saveNovelCommend", novelId, content, "" + score), getContext(),
                    new RtReqCallBack<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            listener.add(score);
                            dismiss();
                        }
                    });
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs on every dismissal, so the listener hears whenever the popup ends.
        listener.onFinish();
    }
}
