package base.core.common.util;

import android.app.Activity;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/** Shows the paragraph to correct in the correction form. */
public class ParagraphUtils {
    public static void showContent(Activity activity, String text) {
        TextView original = activity.findViewById(R.id.tv_original_content);
        if (original != null) {
            original.setText(text);
        }
    }
}
