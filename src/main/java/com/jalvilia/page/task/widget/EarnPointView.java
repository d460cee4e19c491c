/*
 * The constructor inflates its own layout into this frame and keeps the two text views it finds;
 * setData then fills both from one detail reply. Nothing is shown until setData is called, and
 * each call overwrites both texts.
 */
package com.jalvilia.page.task.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvilia.page.task.net.QueryShiWanMultipleDetailResponse;
import com.pointsculture.finovel.R;

/** The trial row's earn-point panel: the multi-game task's time window and its rules. */
public class EarnPointView extends FrameLayout {
    private final TextView tvWindow;
    private final TextView tvRule;

    public EarnPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_taskcenter_shiwan_task_earn_point_layout, this, true);
        tvWindow = findViewById(R.id.tv_earn_point1);
        tvRule = findViewById(R.id.tv_earn_point_tips);
    }

    public void setData(QueryShiWanMultipleDetailResponse detail) {
        // The window is beginTimeLocal and endTimeLocal joined by a hyphen, as the server formats
        // them.
        tvWindow.setText(detail.beginTimeLocal + "-" + detail.endTimeLocal);
        // taskRule is parsed as HTML only when non-empty; null or empty gives empty text.
        tvRule.setText(TextUtils.isEmpty(detail.taskRule) ? "" : Html.fromHtml(detail.taskRule));
    }
}
