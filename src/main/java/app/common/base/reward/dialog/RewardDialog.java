/*
 * Shows a bottom popup for rewarding a book with points. onCreate shows the balance from the given
 * PointsConfiguration and lists its integralsList amounts in a three-column grid, and the
 * adapter's pick is stored in selected. The submit button sends that amount, the user id and the
 * novel id through PostEngine. On the server's success the popup closes and the OnRewardListener
 * is told.
 */
package app.common.base.reward.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.novel.adaper.IntegralAdapter;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.SaveBookRewardsReq;
import com.sky.novel.net.response.PointsConfiguration;

import app.core.net.account.UserAccount;

/**
 * Rewards a book with points: the amounts the server offers (those above the balance cannot be chosen), and the
 * reward sent (saveBookRewards) with the chosen amount; the listener hears when it was given.
 */
public class RewardDialog extends BottomPopupView {
    public interface SelectListener {
        void onSelect(int integrals);
    }

    public interface OnRewardListener {
        void onRewardComplete();
    }

    private final String novelId;
    private final PointsConfiguration configuration;
    private final OnRewardListener listener;
    /**
     * Holds the amount last picked in the grid. It stays 0 until the first pick, and the submit
     * handler reads 0 as nothing chosen.
     */
    private int selected;

    public RewardDialog(@NonNull Activity activity, String novelId, PointsConfiguration configuration, OnRewardListener listener) {
        super(activity);
        this.novelId = novelId;
        this.configuration = configuration;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_book_reward;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_reward_balance)).setText(getContext().getString(R.string.my_balance_gold_coins) + " " + configuration.balance);
        RecyclerView list = findViewById(R.id.rv_reward_points);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(new IntegralAdapter(getContext(), configuration.integralsList, integrals -> selected = integrals));
        findViewById(R.id.tv_reward_submit).setOnClickListener(v -> {
            // If no amount has been picked yet, or the amount is not positive, the tap does
            // nothing, so no request for a zero reward goes out.
            if (selected <= 0) {
                return;
            }
            PostEngine.request(new SaveBookRewardsReq(UserAccount.getUserId(), novelId, selected), getContext(), new RtReqCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    // The popup is dismissed before the listener hears of the reward. The listener
                    // is called without a null check, so the one passed in must be non-null.
                    dismiss();
                    listener.onRewardComplete();
                }
            });
        });
    }
}
