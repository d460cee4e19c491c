/*
 * Rating panel that lists answer scores through a CommentAdapter and saves the one a logged-in
 * user picks. updateData stores the book, translation and user ids and the displayed score, then
 * refills the answer list that the adapter shares by reference. A pick clears every answer's
 * select and click flags, marks the chosen one, and sends a SaveNovelTranslateScoreReq through
 * JavaToKotlinNet. On the request's callback it shows a RewardPointDialog and a thank-you toast.
 * Day or night styling of the panel is applied once, in initView.
 */
package com.jalvilia.page.read.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.SaveNovelTranslateScoreReq;
import com.jalvilia.net.response.AnswerItem;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.ListUtil;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.widget.dialog.RewardPointDialog;
import com.belsavan.easyad.R;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

public class CommentView extends RelativeLayout {

    public RecyclerView recyclerView;
    public LinearLayout container;
    public View dividerView;
    public CommentAdapter adapter;
    public TextView titleView;
    public TextView pointsView;
    /**
     * This list instance is handed to the adapter in initView and is only cleared and refilled,
     * never reassigned, so notifyDataSetChanged sees the new content.
     */
    public List<AnswerItem> answers = new ArrayList<>();
    public String bookId;
    public String translateId;
    /**
     * The score last passed to updateData. It is shown in pointsView and in the reward dialog
     * regardless of which answer the user picks.
     */
    public int points;
    public int userId;

    public CommentView(Context context) {
        super(context);
        initView();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Null or empty answers leave the panel with no rows. rewardPeopleNum is shown as-is in the
     * title, and a null value appears as the text "null" through string concatenation.
     */
    public void updateData(String bookId, String transId, String rewardPeopleNum, int score, int userId, List<AnswerItem> answers) {
        this.bookId = bookId;
        this.translateId = transId;
        this.userId = userId;
        this.points = score;
        if (ListUtil.isEmpty(answers)) {
            answers = new ArrayList<>();
        }
        this.answers.clear();
        this.answers.addAll(answers);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (titleView != null) {
            titleView.setText("" + rewardPeopleNum);
        }

        if (pointsView != null) {
            // The rating_points format string receives the score as text.
            pointsView.setText(getContext().getString(R.string.rating_points, "" + score));
        }
    }


    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(com.pointsculture.finovel.R.layout.view_answer, this);
        recyclerView = view.findViewById(com.pointsculture.finovel.R.id.recycler_view);
        dividerView = view.findViewById(com.pointsculture.finovel.R.id.view);
        container = view.findViewById(com.pointsculture.finovel.R.id.ll);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 初始化adapter
        adapter = new CommentAdapter(answers, new CommentAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(AnswerItem answerItem) {
                // When the user is not logged in, no flags change and no request is sent.
                if (!LoginUtil.INSTANCE.isLogin(getContext())) return;
                // Clearing click on every answer makes the adapter ignore later taps, so only one
                // pick is accepted until updateData supplies new items. Clearing select leaves
                // only the chosen row highlighted.
                for (AnswerItem answerItem1 : answers) {
                    answerItem1.select = false;
                    answerItem1.click = false;
                }
                answerItem.select = true;
                adapter.notifyDataSetChanged();
                // showReward is the result callback; it receives an object that it does not read.
                JavaToKotlinNet.INSTANCE.saveNovelTranslateScore(new SaveNovelTranslateScoreReq(bookId, translateId, answerItem.score, userId), this::showReward);
            }

            private void showReward(Object o) {
                // The dialog and toast need an Activity context; in any other context the callback
                // does nothing.
                if (getContext() instanceof Activity) {
                    new XPopup.Builder(getContext())
                            .asCustom(new RewardPointDialog((Activity) getContext(), "" + points))
                            .show();
                    ToastUtils.show(getContext(), R.string.thank_your_support);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        titleView = findViewById(com.pointsculture.finovel.R.id.tv_title);
        pointsView = findViewById(com.pointsculture.finovel.R.id.tv_top);
        ImageView iv_gold = findViewById(com.pointsculture.finovel.R.id.iv_gold);
        RelativeLayout rl_top = findViewById(com.pointsculture.finovel.R.id.rl_top);
        RelativeLayout rl_answer = findViewById(com.pointsculture.finovel.R.id.rl_answer);
        // The theme is read once here, so the panel keeps the mode it was created in. The rows
        // re-read the mode on each bind.
        if (ReadSettingUtil.INSTANCE.isDay()) {
            rl_top.setBackgroundResource(R.drawable.bg_answer_top);
            rl_answer.setBackgroundResource(R.drawable.bg_answer);
            iv_gold.setImageResource(com.pointsculture.finovel.R.drawable.ic_answer_white);

            titleView.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            pointsView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            rl_top.setBackgroundResource(R.drawable.bg_answer_top_night);
            rl_answer.setBackgroundResource(R.drawable.bg_answer_night);
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_707070));
            pointsView.setTextColor(getContext().getResources().getColor(R.color.color_868179));
            iv_gold.setImageResource(com.pointsculture.finovel.R.drawable.ic_answer_white_night);
        }
    }

}
