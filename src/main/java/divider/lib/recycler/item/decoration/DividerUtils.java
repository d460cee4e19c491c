package divider.lib.recycler.item.decoration;

import android.content.Context;
import android.content.res.Resources;

public class DividerUtils {

    /** dp to px at the screen's density, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
