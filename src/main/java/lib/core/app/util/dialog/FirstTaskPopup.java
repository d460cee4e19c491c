/*
 * Builds the first-task popup from a GetUserFirstTaskInfoResponse. getImplLayoutId supplies the
 * layout. onCreate fills the list once, with one inflated row per task entry, then wires the close
 * button.
 */
package lib.core.app.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetHomePageFloatInfoResponse;
import com.sky.sea.net.response.GetUserFirstTaskInfoResponse;

/**
 * The new user's first tasks: one row each with its title and reward; tapping the popup closes it.
 */
public class FirstTaskPopup extends CenterPopupView {
    /**
     * Held from construction until onCreate reads it; by then both it and its task list must be
     * non-null.
     */
    public GetUserFirstTaskInfoResponse task;

    public FirstTaskPopup(@NonNull Context context, GetUserFirstTaskInfoResponse task) {
        super(context);
        this.task = task;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_first_task;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = findViewById(R.id.ll_task_list);
        // Rows are added in list order, and an empty list leaves the container empty. A reward of
        // 50 gold shows as "+50".
        for (GetHomePageFloatInfoResponse info : task.getTaskInfo()) {
            View row = View.inflate(getContext(), R.layout.item_first_task, null);
            ((TextView) row.findViewById(R.id.tv_task_title)).setText(info.getTaskTitle());
            ((TextView) row.findViewById(R.id.tv_task_gold)).setText("+" + info.getRewardGold());
            list.addView(row);
        }
        // Only the close view dismisses the popup.
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
