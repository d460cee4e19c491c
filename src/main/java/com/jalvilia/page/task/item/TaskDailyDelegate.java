/*
 * Binds the rows of a daily-task list: each row shows a title, an optional tag, an optional gold
 * reward, an HTML description that can be folded to two lines, and an action button. A positive
 * countdowntime greys the button and starts a once-per-second countdown that writes the remaining
 * seconds back into the item and makes the button clickable when it finishes. Each timer is kept
 * both in the row view's tag and in countDownTimers. The view tag lets a recycled row cancel its
 * old timer on the next bind. The map lets the lifecycle observer call onFinish on every stored
 * timer when the owner is destroyed. Button taps go through handleItemClick, which routes by the
 * item's type.
 */
package com.jalvilia.page.task.item;

import html.HtmlParser;

import adapter.ItemDelegate;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalvilia.page.task.net.QueryUserMyDailyTaskWapResponse;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.CountDownTimerHelper;
import com.jalvilia.util.DeepLinkRouter;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TaskDailyDelegate implements ItemDelegate<QueryUserMyDailyTaskWapResponse.DailyTaskItem>, LifecycleEventObserver {

    public Activity activity;
    public List<QueryUserMyDailyTaskWapResponse.DailyTaskItem> items;

    /**
     * Keyed by ViewHolder.hashCode(), so rebinding the same holder replaces its entry rather than
     * adding one.
     */
    public SparseArray<CountDownTimerHelper> countDownTimers = new SparseArray<>();

    public TaskDailyDelegate(Activity context, LifecycleOwner owner, List<QueryUserMyDailyTaskWapResponse.DailyTaskItem> items) {
        this.activity = context;
        this.items = items;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_taskcenter_time_limited_task_item_layout;
    }

    @Override
    public boolean isForViewType(QueryUserMyDailyTaskWapResponse.DailyTaskItem daliyTaskItem, int pos) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, QueryUserMyDailyTaskWapResponse.DailyTaskItem dailyTaskItem, int pos) {
        // A recycled row still carries the timer from its previous item; cancelling it stops that
        // timer from writing into views that now belong to a different item.
        if (holder.getConvertView().getTag() != null) {
            CountDownTimerHelper countDownTimer = (CountDownTimerHelper) holder.getConvertView().getTag();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                holder.getConvertView().setTag(null);
            }
        }

        final TextView tvTime = holder.getView(R.id.tv_task_time);
        tvTime.setVisibility(View.GONE);

        final TextView tvName = holder.getView(R.id.tv_task_item_name);
        final RelativeLayout rlGold = holder.getView(R.id.rl_task_gold);
        final TextView tvGold = holder.getView(R.id.tv_task_item_gold);
        final TextView tvTag = holder.getView(R.id.tv_task_item_tag);//tag

        final TextView tvInfo = holder.getView(R.id.tv_task_item_info);
        final TextView tvHour = holder.getView(R.id.tv_countdown_hour);
        final TextView tvMin = holder.getView(R.id.tv_countdown_min);
        final TextView tvSec = holder.getView(R.id.tv_countdown_sec);
        final ImageView ivDownAndUp = holder.getView(R.id.iv_task_item_down);
        final LinearLayout llDown = holder.getView(R.id.ll_down);
        llDown.setVisibility(View.GONE);
        final TextView tvDo = holder.getView(R.id.tv_task_item_do);
        View bottomLine = holder.getView(R.id.v_item_bottom_line);
        // Only the last position hides its divider; with a null list every divider keeps whatever
        // visibility it had.
        if (items != null) {
            if (pos == items.size() - 1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
        //tag
        if (!TextUtils.isEmpty(dailyTaskItem.tag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(dailyTaskItem.tag);
        } else {
            tvTag.setText("");
            tvTag.setVisibility(View.GONE);
        }
        // The button stays greyed and canClick stays false until finish() runs, so handleItemClick
        // ignores taps for the whole countdown.
        if (dailyTaskItem.countdowntime > 0) {
            dailyTaskItem.canClick = false;
            llDown.setVisibility(View.VISIBLE);
            tvDo.setTextColor(ContextCompat.getColor(activity, R.color.color9F9F9F));
            tvDo.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_taskcenter_item_right_button_gary));
            CountDownTimerHelper countDownTimer = new CountDownTimerHelper(dailyTaskItem.countdowntime * 1000, 1000, new CountDownTimerHelper.CountDownListener() {
                @Override
                public void everySecond(long m) {
                    String hourStr;
                    String minStr;
                    String secStr;

                    // With m = 3,725,000 ms: tempHour = 1, tempMin holds the 125,000 ms left over,
                    // tempSec = 2 whole minutes, tempLastMill = 5,000 and lastSecondById = 5,
                    // which shows as 01:02:05.
                    long tempHour = m / (3600 * 1000);
                    long tempMin = m % (3600 * 1000);// 剩下的毫秒

                    long tempSec = tempMin / (60 * 1000);//返回的是分钟
                    long tempLastMill = tempMin % (60 * 1000);

                    long lastSecondById = tempLastMill / 1000;
                    hourStr = tempHour < 10 ? "0" + tempHour : tempHour + "";
                    minStr = tempSec < 10 ? "0" + tempSec : tempSec + "";
                    secStr = lastSecondById < 10 ? "0" + lastSecondById : lastSecondById + "";
                    llDown.setVisibility(View.VISIBLE);
                    tvHour.setText(hourStr);
                    tvMin.setText(minStr);
                    tvSec.setText(secStr);
                    // Writing the remaining seconds back to the item means a rebind restarts the
                    // countdown from where it is now, not from the server's original value.
                    dailyTaskItem.countdowntime = (int) (m / 1000);
                    dailyTaskItem.canClick = false;
                    tvDo.setTextColor(ContextCompat.getColor(activity, R.color.color9F9F9F));
                    tvDo.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_taskcenter_item_right_button_gary));
                }

                @Override
                public void finish() {
                    tvHour.setText("00");
                    tvMin.setText("00");
                    tvSec.setText("00");
                    dailyTaskItem.countdowntime = 0;
                    llDown.setVisibility(View.GONE);
                    tvDo.setTextColor(ContextCompat.getColor(activity, com.belsavan.easyad.R.color.white));
                    tvDo.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_taskcenter_item_right_button));
                    dailyTaskItem.canClick = true;
                }
            });
            countDownTimer.start();
            // Stored as the view tag so the next convert on this recycled view can find and cancel
            // the timer.
            holder.getConvertView().setTag(countDownTimer);
            countDownTimers.put(holder.hashCode(), countDownTimer);
        } else {
            llDown.setVisibility(View.GONE);
            tvDo.setTextColor(ContextCompat.getColor(activity, com.belsavan.easyad.R.color.white));
            tvDo.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_taskcenter_item_right_button));
            dailyTaskItem.canClick = true;
        }

        tvName.setText(dailyTaskItem.tasktitle);
        if (!TextUtils.isEmpty(dailyTaskItem.gold)) {
            rlGold.setVisibility(View.VISIBLE);
            tvGold.setText("+" + dailyTaskItem.gold);
        } else {
            tvGold.setText("");
            rlGold.setVisibility(View.GONE);
        }

        // The custom HtmlParser is tried first; any exception it throws falls back to the platform
        // Html.fromHtml on the same text, and an empty description shows as empty text either way.
        try {
            CharSequence text;
            if (TextUtils.isEmpty(dailyTaskItem.taskinro)) {
                text = "";
            } else {
                text = new HtmlParser().parse(dailyTaskItem.taskinro);
            }
            tvInfo.setText(text);
        } catch (Exception ignored) {
            CharSequence text;
            if (TextUtils.isEmpty(dailyTaskItem.taskinro)) {
                text = "";
            } else {
                text = Html.fromHtml(dailyTaskItem.taskinro);

            }
            tvInfo.setText(text);
        }
        // The text is laid out with up to 300 lines so that, after layout, getLineCount reports
        // its full length. setupExpandToggle is posted because the line count is only known once
        // layout has run.
        tvInfo.setMaxLines(300);
        ivDownAndUp.setVisibility(View.GONE);
        tvInfo.post(() -> setupExpandToggle(tvInfo, ivDownAndUp, dailyTaskItem));
        // The listener captures this row's item, so canClick is read at tap time and reflects a
        // countdown that has since finished.
        tvDo.setOnClickListener(v -> {
            handleItemClick(dailyTaskItem, v);
        });
    }

    /**
     * Fast repeated taps are dropped per view id, and taps are also dropped while canClick is
     * false. Types "7", "8" and "13", and type "14" with jumto "18", open url through route "2"
     * only when url is non-empty. taskid and a trailing "&" are appended directly, with no
     * separator inserted before them. Any other type "14" is routed by its jumto with url. Types
     * "4" and "16" go to fixed routes. An empty or unlisted type does nothing.
     */
    private void handleItemClick(QueryUserMyDailyTaskWapResponse.DailyTaskItem item, View v) {
        if (ClickThrottleUtils.isFastClick(v.getId())) return;
        if (!item.canClick) {
            return;
        }
        if (!TextUtils.isEmpty(item.type)) {
            switch (item.type) {
                case "4" :
                    activity.startActivity(DeepLinkRouter.createIntent(activity, "13", "", ""));
                    break;
                case "7":
                case "8":
                case "13":
                    if (!TextUtils.isEmpty(item.url))
                        DeepLinkRouter.open(activity, "2", item.url + "taskid=" + item.taskid + "&");
                    break;
                case "14":
                    if (!TextUtils.isEmpty(item.jumto)) {
                        if ("18".equals(item.jumto)) {
                            if (!TextUtils.isEmpty(item.url))
                                DeepLinkRouter.open(activity, "2", item.url + "taskid=" + item.taskid + "&");
                        } else {
                            activity.startActivity(DeepLinkRouter.createIntent(activity, item.jumto, item.url, ""));
                        }
                    }
                    break;
                case "16" :
                    activity.startActivity(DeepLinkRouter.createIntent(activity, "7", "", ""));
                    break;
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY has DESTROYED as its target state. On that event, onFinish is called on
        // every timer still in the map, including ones already cancelled by rebinding.
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            if (countDownTimers != null && countDownTimers.size() > 0) {
                for (int i = 0; i < countDownTimers.size(); i++) {
                    CountDownTimerHelper countDownTimerHelper = countDownTimers.get(countDownTimers.keyAt(i));
                    if (countDownTimerHelper != null) {
                        countDownTimerHelper.onFinish();
                    }
                }
            }
        }
    }

    /**
     * Flips isOpen and switches between a two-line fold and the full 300-line view with the
     * matching arrow icon. Because isOpen lives on the item, setupExpandToggle restores the same
     * state when the row is rebound. Bound to taps on the description text.
     */
    public static void toggleTaskInfo(QueryUserMyDailyTaskWapResponse.DailyTaskItem dailyTaskItem, TextView textView, ImageView ivDownAndUp, View v) {
        if (ClickThrottleUtils.isFastClick(v.getId())) return;
        if (dailyTaskItem.isOpen) {
            dailyTaskItem.isOpen = false;
            textView.setMaxLines(2);
            ivDownAndUp.setImageResource(R.drawable.icon_task_info_down);
        } else {
            dailyTaskItem.isOpen = true;
            textView.setMaxLines(300);
            ivDownAndUp.setImageResource(R.drawable.icon_task_info_up);
        }
    }

    /**
     * Same fold logic as toggleTaskInfo, bound to the arrow icon. The two are throttled by their
     * own view ids, so a tap on each counts separately.
     */
    public static void toggleDescription(QueryUserMyDailyTaskWapResponse.DailyTaskItem dailyTaskItem, TextView textView, ImageView ivDownAndUp, View v) {
        if (ClickThrottleUtils.isFastClick(v.getId())) return;
        if (dailyTaskItem.isOpen) {
            dailyTaskItem.isOpen = false;
            textView.setMaxLines(2);
            ivDownAndUp.setImageResource(R.drawable.icon_task_info_down);
        } else {
            dailyTaskItem.isOpen = true;
            textView.setMaxLines(300);
            ivDownAndUp.setImageResource(R.drawable.icon_task_info_up);
        }
    }

    /**
     * Must run after layout. Only text longer than two lines gets the arrow and click handlers; it
     * is shown expanded or collapsed according to isOpen, which also picks the icon.
     */
    public static void setupExpandToggle(TextView tvDescription, ImageView ivDownAndUp, QueryUserMyDailyTaskWapResponse.DailyTaskItem dailyTaskItem) {
        // Descriptions of two lines or fewer get no arrow and no new click handlers. Any listeners
        // a recycled view got from an earlier longer item remain in place.
        if (tvDescription.getLineCount() > 2) {
            tvDescription.setMaxLines(dailyTaskItem.isOpen ? 300 : 2);
            ivDownAndUp.setVisibility(View.VISIBLE);
            if (dailyTaskItem.isOpen) {
                ivDownAndUp.setImageResource(R.drawable.icon_task_info_up);
            } else {
                ivDownAndUp.setImageResource(R.drawable.icon_task_info_down);
            }
            ivDownAndUp.setOnClickListener(v -> toggleDescription(dailyTaskItem, tvDescription, ivDownAndUp, v));
            tvDescription.setOnClickListener(v -> toggleTaskInfo(dailyTaskItem, tvDescription, ivDownAndUp, v));
        } else {
            ivDownAndUp.setVisibility(View.GONE);
        }
    }
}
