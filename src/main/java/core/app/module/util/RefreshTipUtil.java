package core.app.module.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The tip over a list after a refresh ("N new articles"): shown over the list, then hidden two seconds later.
 */
public class RefreshTipUtil {

    public static void bindTip(final TextView tip, RecyclerView list) {
        tip.setVisibility(View.VISIBLE);
        tip.postDelayed(new Runnable() {
            @Override
            public void run() {
                tip.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
