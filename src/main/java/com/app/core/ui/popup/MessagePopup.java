/*
 * Builds a centred popup from popup_reader_message. onCreate fills the title from title() and
 * shows the content view only when content() returns non-null. It wires both buttons to dismiss
 * the popup and then call onCancel or onConfirm. Subclasses supply title() and override only the
 * hooks they need; by default there is no content and neither button does anything beyond closing.
 */
package com.app.core.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/** The reader's plain popups: a title, an optional text, cancel and confirm; subclasses say what confirm does. */
public abstract class MessagePopup extends CenterPopupView {
    public MessagePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reader_message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        // content() is read once per creation; with the default null the content view keeps the
        // visibility the layout gives it.
        CharSequence content = content();
        if (content != null) {
            TextView contentView = findViewById(R.id.tv_content);
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // The popup is dismissed before the hook runs, so a hook that opens another screen or
            // popup does so with this one already closing.
            dismiss();
            onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
    }

    protected abstract CharSequence title();

    protected CharSequence content() {
        return null;
    }

    protected void onCancel() {
    }

    protected void onConfirm() {
    }
}
