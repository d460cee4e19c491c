package lib.core.app.util.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.pointsculture.finovel.R;

/**
 * The home tab's guide dialog, built with its guide page.
 */
public class GuideDialog extends Dialog {
    public GuideDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.guide_luck_draw_layout);
    }
}
