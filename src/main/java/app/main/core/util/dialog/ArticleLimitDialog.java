/*
 * A centre popup that reuses the generic notice layout. It fills the title with the recommend
 * label and the content with the limit text, and the close view dismisses it. It takes nothing but
 * the activity, so every instance shows the same text.
 */
package app.main.core.util.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/** The notice that the user has recommended as many articles as allowed for now. */
public class ArticleLimitDialog extends CenterPopupView {
    public ArticleLimitDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sky_notice;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.recommend);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.sky_recommend_limit);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
