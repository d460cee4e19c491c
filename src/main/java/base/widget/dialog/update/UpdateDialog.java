package base.widget.dialog.update;

import android.content.Context;
import android.app.Dialog;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/**
 * The new-version dialog: title, what is new, and two buttons whose texts and clicks the caller sets.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_update);
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public TextView getMessageView() {
        return findViewById(R.id.tv_message);
    }

    public TextView getCancelButton() {
        return findViewById(R.id.tv_cancel);
    }

    public TextView getConfirmButton() {
        return findViewById(R.id.tv_confirm);
    }
}
