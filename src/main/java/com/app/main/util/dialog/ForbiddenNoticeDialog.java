package com.app.main.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/**
 * Tells a muted user so: type "1" is a mute for a while (with the minutes left, from the time left in
 * milliseconds), "2" a mute for good.
 */
public class ForbiddenNoticeDialog extends CenterPopupView {
    public String type;
    public long timeLeft;

    public ForbiddenNoticeDialog(@NonNull Context context, String type, long timeLeft) {
        super(context);
        this.type = type;
        this.timeLeft = timeLeft;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_forbidden_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tv_content);
        if ("2".equals(type)) {
            content.setText(R.string.permanent_mute);
        } else {
            content.setText(getContext().getString(R.string.temporarily_mute, (timeLeft + 59999) / 60000 + " min"));
        }
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
