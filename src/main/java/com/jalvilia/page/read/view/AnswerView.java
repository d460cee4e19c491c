/*
 * Shows a chapter-end quiz block. setData loads a question's title, options and reward points into
 * a list shown through AnswerAdapter, and styles the panel for day or night reading. When a
 * signed-in user taps an enabled option, AnswerClickHandler locks every option and marks the
 * tapped one selected. It then records the tap time and saves the choice to the server; on a reply
 * it opens AnswerResultDialog with the reply's count taken from answerCount. The view acts as its
 * own LifecycleOwner, and on attach it subscribes to relifeevent, whose events for this question
 * reopen the options.
 */
package com.jalvilia.page.read.view;

import bus.EventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.SaveChapterQuestionAnswerReq;
import com.jalvilia.net.response.AnswerItem;
import com.jalvilia.net.response.AnswerResponse;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.ListUtil;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.widget.dialog.AnswerResultDialog;
import com.pointsculture.finovel.R;
import com.belsavan.ad.utils.SPUtils;

import event.ReLifeEventListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerView extends RelativeLayout implements LifecycleOwner {

    public RecyclerView recyclerView;
    public AnswerAdapter adapter;
    /**
     * setData clears and refills this list in place rather than assigning a new one, and the
     * adapter is built on it in initViews.
     */
    public List<AnswerItem> answerItems = new ArrayList<>();
    public TextView titleText;
    public TextView topText;
    public ImageView goldIcon;
    /**
     * Matched against relife event indexes and sent with the saved answer.
     */
    public int questionIndex;
    public RelativeLayout topLayout;
    public RelativeLayout answerPanel;

    public String novelId;
    public String chapterId;
    /**
     * Starts at 0, and a relife event for this question sets it to 1.
     */
    public int answerCount = 0;

    public View divider;
    public LinearLayout bottomBar;
    /**
     * Moved to CREATED on attach and DESTROYED on detach; it is the owner for the relife
     * subscription.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public AnswerView(Context context) {
        super(context);
        initViews();
    }

    private void resetAnswers(ReLifeEventListener reLifeEventListener) {
        try {
            // Events for another question are ignored: a view holding index 2 does nothing for an
            // event with index 3.
            if (reLifeEventListener.index != questionIndex) {
                return;
            }
            // answerCount becomes 1 on a relife event for this question. It is
            // later copied into the response count.
            answerCount = 1;
            // Reopens every option: none selected and all tappable again.
            for (AnswerItem item : answerItems) {
                item.select = false;
                item.click = true;
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerRelifeEvent() {
        // Observing with this view as owner ties the subscription to lifecycleRegistry; it is
        // registered again on each attach.
        EventBus.getTyped("relifeevent", ReLifeEventListener.class).observe(this, reLifeEventListener -> {
            resetAnswers(reLifeEventListener);
        });
    }


    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void initViews() {
        View container = LayoutInflater.from(getContext())
                .inflate(R.layout.view_answer, this);

        recyclerView = container.findViewById(R.id.recycler_view);
        divider = container.findViewById(R.id.view);
        bottomBar = container.findViewById(R.id.ll);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list object and a click handler bound to this view.
        adapter = new AnswerAdapter(answerItems, new AnswerClickHandler(AnswerView.this));
        recyclerView.setAdapter(adapter);
        // These views are found through this view because the layout was inflated into it.
        titleText = findViewById(R.id.tv_title);
        topText = findViewById(R.id.tv_top);

        goldIcon = findViewById(R.id.iv_gold);
        topLayout = findViewById(R.id.rl_top);
        answerPanel = findViewById(R.id.rl_answer);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Marks the lifecycle as created before subscribing, so the relife observer is added to a
        // live owner.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        registerRelifeEvent();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Moving to DESTROYED ends what the lifecycle owns, including the relife subscription.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public class AnswerClickHandler implements AnswerAdapter.OnAnswerClickListener {

        private final AnswerView answerView;

        public AnswerClickHandler(AnswerView view) {
            this.answerView = view;
        }

        @Override
        public void onAnswerClick(AnswerItem item) {
            LoginUtil loginUtil = LoginUtil.INSTANCE;
            Context context = this.answerView.getContext();
            // A user who is not logged in has the tap ignored, and no option gets locked.
            if (!loginUtil.isLogin(context)) {
                return;
            }

            // Stores the tap time in milliseconds under answer_time.
            SPUtils.putLong("answer_time", System.currentTimeMillis());

            // Locks all options, including the tapped one, so only one answer can be chosen until
            // a relife reset.
            for (AnswerItem i : answerView.answerItems) {  // 遍历所有
                i.select = false;
                i.click = false;
            }

            item.select = true;

            answerView.adapter.notifyDataSetChanged();
            // The request carries the novel, chapter, question index, chosen answer id and its
            // rightAnswer flag.
            SaveChapterQuestionAnswerReq saveChapterQuestionAnswerReq = new SaveChapterQuestionAnswerReq(answerView.novelId, answerView.chapterId, answerView.questionIndex, item.answerId, item.rightAnswer);
            JavaToKotlinNet.INSTANCE.saveChapterQuestionAnswer(saveChapterQuestionAnswerReq, serverResp -> {
                handleResponse(serverResp);
            });
        }

        private void handleResponse(AnswerResponse serverResp) {
            // A null reply shows no dialog, and the options stay locked.
            if (serverResp == null) {
                return;
            }
            try {
                // The server's count is replaced with answerCount: 0 on a first try, 1 after a
                // relife reset for this question.
                serverResp.count = answerView.answerCount;
                AnswerResultDialog.showDialog(answerView.getContext(), answerView.questionIndex, serverResp, new ResultDialogHandler(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static class ResultDialogHandler implements AnswerResultDialog.ResultDialogCallback {
        public final AnswerClickHandler clickHandler;

        public ResultDialogHandler(AnswerClickHandler clickHandler) {
            this.clickHandler = clickHandler;
        }
    }

    /**
     * Takes a question's values, refills the options, updates the texts and applies the day or
     * night style.
     */
    public void setData(String novelId, String chapterId, int questionIndex, String title, List<AnswerItem> items, int points) {
        this.questionIndex = questionIndex;
        this.novelId = novelId;
        this.chapterId = chapterId;
        List<AnswerItem> list = null;
        // A null or empty list becomes an empty list, so the adapter shows no rows.
        if (ListUtil.isEmpty(items)) {
            list = new ArrayList<>();
        } else {
            list = items;
        }
        this.answerItems.clear();
        this.answerItems.addAll(list);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (titleText != null) {
            titleText.setText(title+"");
        }

        if (topText != null) {
            // The points value is passed as text into the correct_answer_points string.
            topText.setText(getContext().getString(com.belsavan.easyad.R.string.correct_answer_points, points+""));
        }
        // If a styling view is missing, the exception is printed and the rest of the styling is
        // skipped.
        try {
            if (ReadSettingUtil.INSTANCE.isDay()) {
                topLayout.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_top);
                answerPanel.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer);
                goldIcon.setImageResource(R.drawable.ic_answer_white);
                titleText.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.black_333333));
                topText.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.white));
            } else {
                topLayout.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_top_night);
                answerPanel.setBackgroundResource(com.belsavan.easyad.R.drawable.bg_answer_night);
                titleText.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.color_707070));
                topText.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.color_868179));
                goldIcon.setImageResource(R.drawable.ic_answer_white_night);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
