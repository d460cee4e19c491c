/*
 * Shows a centred dialog with the card's name and a user-id field. Tapping send checks the id
 * locally, then asks the server to move the card to that user. On success it posts the card on the
 * PRESENT_CARD bus key and closes. Every toast is shown on the stored activity.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mvvm.utils.UserSessionUtils;
import com.jalvilia.key.BusKeyKt;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.ChangeTaskCardUserReq;
import com.jalvilia.net.response.WordCard;
import com.jalvilia.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

import eventbus.EventBus;

/**
 * Sends an opened word card to a friend, named by user id: the friend gets it unopened, and the word-collect screen
 * hears it on PresentCard.
 */
public class SendCardDialog extends CenterPopupView {
    public final Activity activity;
    public final WordCard card;

    public SendCardDialog(@NonNull Activity activity, WordCard card) {
        super(activity);
        this.activity = activity;
        this.card = card;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_card_send;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_card_name)).setText(card.cardName);
        EditText userId = findViewById(R.id.et_user_id);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The field is read when send is tapped and trimmed, so "  42 " is sent as "42".
        findViewById(R.id.tv_send).setOnClickListener(v -> send(userId.getText().toString().trim()));
    }

    private void send(String userId) {
        // An empty id does nothing and shows no message.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (userId.equals(UserSessionUtils.getUserID())) {
            ToastUtils.show(activity, R.string.cannot_present_cards_to_yourself);
            return;
        }
        JavaToKotlinNet.INSTANCE.changeTaskCardUser(new ChangeTaskCardUserReq(card.taskCardId, userId), result -> {
            // A null result is taken to mean an unknown user. The dialog stays open so the id can
            // be corrected.
            if (result == null) {
                ToastUtils.show(activity, R.string.user_not_exist_can_not_present);
                return;
            }
            ToastUtils.show(activity, R.string.successfully_presented);
            EventBus.get(BusKeyKt.PRESENT_CARD).post(card);
            dismiss();
        });
    }
}
