/*
 * Shows a centred popup with the user's points balance and a three-column grid of reward amounts
 * from the given configuration, and the grid's adapter writes each tapped amount into selected.
 * Confirm sends that amount, the user's token and the book id through PostEngine. Only when the
 * request succeeds does it dismiss the popup and call the listener's onRewarded. Cancel dismisses
 * without any request, and confirm does nothing until an amount above zero has been chosen.
 */
package com.reader.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;
import com.sky.novel.adaper.IntegralAdapter;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.SaveBookRewardsReq;
import com.sky.novel.net.response.PointsConfiguration;

import app.core.common.user.UserManager;

/**
 * "Reward this book": the points amounts the server offers (those above the balance greyed), one chosen,
 * confirm sends it (saveBookRewards) and then tells the listener.
 */
public class RewardPointsPopup extends CenterPopupView {
    public interface SelectListener {
        void onSelect(int integrals);
    }

    public abstract static class OnRewardListener {
        public abstract void onRewarded();
    }

    /**
     * Routes the reward callback to showPopUp, so a caller that only opens a follow-up popup after
     * rewarding implements a single method.
     */
    public abstract static class OnPopupListener extends OnRewardListener {
        public abstract void showPopUp();

        @Override
        public void onRewarded() {
            showPopUp();
        }
    }

    private final String novelId;
    private final PointsConfiguration config;
    private final OnRewardListener listener;
    /**
     * The amount last reported by the grid's adapter; it stays 0 until a tap, and the confirm
     * handler treats 0 as nothing chosen.
     */
    private int selected;

    public RewardPointsPopup(Context context, String novelId, PointsConfiguration config, OnRewardListener listener, String from) {
        super(context);
        this.novelId = novelId;
        this.config = config;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reader_message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.choose_the_points_to_reward);
        TextView balance = findViewById(R.id.tv_content);
        balance.setText(getContext().getString(R.string.balance) + " " + config.balance);
        balance.setVisibility(View.VISIBLE);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Each tap overwrites selected, so only the most recent choice is sent, and nothing in
        // this class clears it after a request.
        list.setAdapter(new IntegralAdapter(getContext(), config.integralsList, integrals -> selected = integrals));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (selected <= 0) {
                return;
            }
            // Dismiss and onRewarded run only inside onSuccess, so the listener hears of the
            // reward only after the server accepts it, and a failed request leaves the popup open.
            PostEngine.request(new SaveBookRewardsReq(UserManager.getToken(), novelId, selected), getContext(),
                    new RtReqCallBack<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            dismiss();
                            listener.onRewarded();
                        }
                    });
        });
    }
}
