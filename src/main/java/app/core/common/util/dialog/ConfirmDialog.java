/*
 * A plain dialog showing a message with cancel and confirm buttons. Subclasses override onConfirm
 * to act when the user confirms.
 */
package app.core.common.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/** A dialog asking to confirm something: the question, "cancel" and "confirm" (which calls onConfirm). */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_confirm_message);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not close the dialog. An override that wants it closed calls
                // dismiss itself.
                onConfirm();
            }
        });
    }

    /**
     * Does nothing by default, so confirming on an instance without an override has no effect.
     */
    public void onConfirm() {
    }
}
