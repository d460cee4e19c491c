/*
 * Shows a tap-to-close bubble above the home task tab. Each show() builds a fresh PopupWindow and
 * keeps no reference to it, so only the bubble's own tap dismisses it.
 */
package lib.core.app.util.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/**
 * A bubble over the task tab telling the user that tasks earn points; a tap closes it.
 */
public class TaskBubbleHelper {
    public Activity activity;

    public TaskBubbleHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        final View anchor = activity == null ? null : activity.findViewById(R.id.ll_home_task);
        // Without a window token the anchor is not attached yet, and showing a PopupWindow would
        // fail, so the call quietly does nothing.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        TextView bubble = (TextView) View.inflate(activity, R.layout.view_task_bubble, null);
        final PopupWindow window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The negative y offset lifts the bubble: for a 40 px anchor, its top sits 80 px above the
        // anchor's bottom.
        window.showAsDropDown(anchor, 0, -anchor.getHeight() * 2, Gravity.CENTER_HORIZONTAL);
    }
}
