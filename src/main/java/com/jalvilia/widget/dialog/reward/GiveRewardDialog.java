/*
 * Shows a centred dialog with the reader's balance and one equal-width choice per entry of
 * configuration.integralsList. The last tapped choice is kept in selected. Submit checks that
 * choice against the balance and sends saveBookReward for novelId. Only a non-null reply closes
 * the dialog and calls the listener's submit.
 */
package com.jalvilia.widget.dialog.reward;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.SaveBookRewardReq;
import com.jalvilia.net.response.PointsConfiguration;
import com.jalvilia.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/**
 * Rewards a book with some of the reader's points: one choice per configured amount (those above the balance
 * cannot be chosen); the reward is given on the server, then the listener's submit runs.
 */
public class GiveRewardDialog extends CenterPopupView {
    /** Told once the reward is given. */
    public abstract static class RewardListener {
        public abstract void submit();
    }

    /** The listener under the name the detail page gives it. */
    public abstract static class SubmitCallback extends RewardListener {
    }

    private final String novelId;
    private final PointsConfiguration configuration;
    private final RewardListener listener;
    /**
     * The amount last chosen. It stays null until a choice is tapped or preselected, and submit
     * treats null as nothing chosen.
     */
    private PointsConfiguration.Integral selected;

    public GiveRewardDialog(@NonNull Context context, String novelId, PointsConfiguration configuration, RewardListener listener) {
        super(context);
        this.novelId = novelId;
        this.configuration = configuration;
        this.listener = listener;
    }

    /** From the reader (from "read"): the same dialog. */
    public GiveRewardDialog(@NonNull Context context, String novelId, PointsConfiguration configuration, RewardListener listener, String from) {
        this(context, novelId, configuration, listener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_give_reward;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView balance = findViewById(R.id.tv_balance);
        balance.setText(getContext().getString(R.string.balance_points, String.valueOf(configuration.balance)));
        LinearLayout choices = findViewById(R.id.ll_points);
        // A null list leaves the row empty, so only the balance, close and submit remain.
        if (configuration.integralsList != null) {
            for (PointsConfiguration.Integral integral : configuration.integralsList) {
                TextView choice = new TextView(getContext());
                choice.setText(String.valueOf(integral.integrals));
                choice.setGravity(Gravity.CENTER);
                choice.setPadding(12, 24, 12, 24);
                // A choice is enabled only when the server allows it and it fits the balance. With
                // a balance of 50, amounts 10 and 50 can be chosen but 100 cannot.
                boolean canSelect = integral.canSelect && integral.integrals <= configuration.balance;
                choice.setEnabled(canSelect);
                choice.setOnClickListener(v -> select(choices, v, integral));
                // Width 0 with weight 1 shares the row evenly among all the choices.
                choices.addView(choice, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                // A server-preselected amount is honoured only if it could also be tapped; when it
                // is, selected starts set.
                if (integral.hasSelect && canSelect) {
                    select(choices, choice, integral);
                }
            }
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    /**
     * Marks exactly one child: the given one becomes selected with a light green background, and
     * every other child is cleared to transparent. The amount is then remembered.
     */
    private void select(LinearLayout choices, android.view.View choice, PointsConfiguration.Integral integral) {
        for (int i = 0; i < choices.getChildCount(); i++) {
            choices.getChildAt(i).setSelected(choices.getChildAt(i) == choice);
            choices.getChildAt(i).setBackgroundColor(choices.getChildAt(i) == choice ? 0xFFD6F5DA : 0x00000000);
        }
        selected = integral;
    }

    private void submit() {
        if (selected == null) {
            ToastUtils.showToast(getContext(), R.string.choose_the_points_to_reward);
            return;
        }
        // The balance is checked again on submit, before any request is sent.
        if (selected.integrals > configuration.balance) {
            ToastUtils.showToast(getContext(), R.string.not_enough_points);
            return;
        }
        JavaToKotlinNet.INSTANCE.saveBookReward(new SaveBookRewardReq(novelId, selected.integrals), done -> {
            // A null reply shows the not-enough-points tip and leaves the dialog open for another
            // try.
            if (done == null) {
                ToastUtils.showToast(getContext(), R.string.not_enough_points);
                return;
            }
            // Dismissed before the listener runs, so the dialog is already closing when the
            // listener is called.
            dismiss();
            listener.submit();
        });
    }
}
