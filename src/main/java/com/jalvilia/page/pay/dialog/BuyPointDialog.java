/*
 * Builds one row per card in onCreate, highlights the row at selected, and on Buy fetches the
 * user's info, closes itself and opens JifenDialog with the picked card and whether the balance
 * covers it. The row taps, showSelected and the Buy handler all share selected. It starts at 0, so
 * the first card counts as picked until another row is tapped.
 */
package com.jalvilia.page.pay.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.BuyPointResponse;
import com.jalvilia.page.read.dialog.JifenDialog;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

import java.util.List;

import com.lxj.xpopup.XPopup;

/**
 * The cards on sale (queryCardClassInfo), one row each with its points value. A tap picks a card; Buy hands the
 * picked card to JifenDialog, which spends its points when the user's balance (getMyInfo) holds them.
 */
public class BuyPointDialog extends CenterPopupView {

    /** Told which card was picked (its row) and when Buy is tapped. */
    public interface BuyPointListener {
        default void select(int type) {
        }

        default void submit() {
        }
    }

    private final BuyPointResponse response;
    private final BuyPointListener listener;
    private int selected;

    public BuyPointDialog(@NonNull Context context, BuyPointResponse response, BuyPointListener listener) {
        super(context);
        this.response = response;
        this.listener = listener;
    }

    public static void show(Context context, BuyPointResponse response) {
        // The listener here overrides neither method, so select and submit do nothing.
        new XPopup.Builder(context).asCustom(new BuyPointDialog(context, response, new BuyPointListener() {
        })).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_point;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout cards = findViewById(R.id.ll_cards);
        List<BuyPointResponse.BuyPoint> list = response.cardList;
        // A null card list adds no rows, and Buy then returns early.
        for (int i = 0; list != null && i < list.size(); i++) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_buy_point_view, cards, false);
            ((TextView) row.findViewById(R.id.tv_points)).setText(
                    list.get(i).goldCustom + " " + getContext().getString(R.string.points));
            // A final copy of i for the lambda, so each row keeps its own index.
            final int index = i;
            row.setOnClickListener(v -> {
                selected = index;
                showSelected(cards);
                listener.select(index);
            });
            cards.addView(row);
        }
        // Highlights the default row before any tap.
        showSelected(cards);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            if (list == null || list.isEmpty()) {
                return;
            }
            listener.submit();
            BuyPointResponse.BuyPoint card = list.get(selected);
            // Only a non-null user closes this dialog and opens JifenDialog; otherwise Buy leaves
            // it open.
            JavaToKotlinNet.INSTANCE.getMyInfo(user -> {
                if (user != null) {
                    dismiss();
                    // The last flag compares balance and card price as longs: a balance of 300
                    // against a goldCustom of 200 gives true.
                    new XPopup.Builder(getContext()).asCustom(new JifenDialog((Activity) getContext(),
                            card.days + getContext().getString(R.string.day_end), "", card,
                            Long.parseLong(user.getBalancegold()) >= Long.parseLong(card.goldCustom), 0)).show();
                }
            });
        });
    }

    /**
     * Row i of cards matches card i, because onCreate adds one row per card, in order.
     */
    private void showSelected(LinearLayout cards) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            cards.getChildAt(i).setBackgroundResource(i == selected ? R.drawable.bg_0ea324 : R.drawable.bg_2e2e2e);
        }
    }
}
