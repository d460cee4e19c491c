/*
 * Shows a centred quiz result built from one AnswerResponse. The title and text are picked in
 * onCreate from that response. showDialog builds the dialog and shows it through XPopup in one
 * call.
 */
package com.jalvilia.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvilia.net.response.AnswerResponse;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/**
 * The result of a chapter quiz answer: right with the points earned, or wrong. OK closes it.
 */
public class AnswerResultDialog extends CenterPopupView {

    /** Told of the dialog's result; the quiz needs nothing back today. */
    public interface ResultDialogCallback {
    }

    private final AnswerResponse response;

    public AnswerResultDialog(@NonNull Context context, AnswerResponse response) {
        super(context);
        this.response = response;
    }

    public static void showDialog(Context context, int questionId, AnswerResponse response, ResultDialogCallback callback) {
        new XPopup.Builder(context).asCustom(new AnswerResultDialog(context, response)).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_answer_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        TextView content = findViewById(R.id.tv_content);
        // Only a rightAnswer of exactly 1 counts as right. Any other value takes the wrong branch.
        if (response.rightAnswer == 1) {
            title.setText(R.string.congratulations_you_got_it_right);
            // The gold is turned into text before formatting, so a gold of 20 fills
            // Reward_x_points with "20".
            content.setText(getContext().getString(R.string.Reward_x_points, "" + response.gold));
        } else {
            title.setText(R.string.sorry_wrong_answer);
            // Cleared so a wrong answer shows the title alone.
            content.setText("");
        }
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
