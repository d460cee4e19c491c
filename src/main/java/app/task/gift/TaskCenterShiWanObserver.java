/*
 * Forwards each LiveData change to the task-center binding code together with the fixed set of
 * views it must update. The constructor captures a delegate and 21 views once, and all fields are
 * final, so every later change targets the same views. onChanged adds nothing of its own: it
 * passes the delegate, every stored view and the new value to the static
 * TaskCenterShiWanDelagate.bindTopViewsFor, which does the actual binding. The observer implements
 * the raw Observer type, so the value arrives as a plain Object and is handed on without any type
 * check.
 */
package app.task.gift;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.jalvilia.page.task.item.TaskCenterShiWanDelagate;
import com.jalvilia.widget.RoundImageView;

public final class TaskCenterShiWanObserver implements Observer {
    /**
     * Passed as the first argument to the static binder, so the binder works against this delegate
     * instance rather than against the observer.
     */
    public final TaskCenterShiWanDelagate delegate;
    public final AppCompatTextView titleView;
    public final RelativeLayout boxLayout;
    public final RelativeLayout lineLayout;
    public final RelativeLayout contentLayout;
    public final AppCompatTextView subtitleView;
    public final RelativeLayout badgeLayout;
    public final RoundImageView coverImage;
    public final AppCompatTextView goldLabel;
    public final TextView countText;
    public final RelativeLayout iconLayout;
    public final RoundImageView avatarImage;
    public final AppCompatTextView valueLabel;
    public final TextView amountText;
    public final RelativeLayout actionLayout;
    public final RoundImageView thumbImage;
    public final AppCompatTextView footerLabel;
    public final TextView hintText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView noteText;
    public final TextView extraText;

    /**
     * The argument order here must match the order used when the binder is called in onChanged;
     * swapping two views of the same type would compile but bind data into the wrong view.
     */
    public TaskCenterShiWanObserver(TaskCenterShiWanDelagate delegate, AppCompatTextView titleView,
                                    RelativeLayout boxLayout, RelativeLayout lineLayout, RelativeLayout contentLayout,
                                    AppCompatTextView subtitleView, RelativeLayout badgeLayout, RoundImageView coverImage,
                                    AppCompatTextView goldLabel, TextView countText, RelativeLayout iconLayout,
                                    RoundImageView avatarImage, AppCompatTextView valueLabel, TextView amountText,
                                    RelativeLayout actionLayout, RoundImageView thumbImage, AppCompatTextView footerLabel,
                                    TextView hintText, TextView timeText, TextView dateText, TextView noteText,
                                    TextView extraText) {
        this.delegate = delegate;
        this.titleView = titleView;
        this.boxLayout = boxLayout;
        this.lineLayout = lineLayout;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.badgeLayout = badgeLayout;
        this.coverImage = coverImage;
        this.goldLabel = goldLabel;
        this.countText = countText;
        this.iconLayout = iconLayout;
        this.avatarImage = avatarImage;
        this.valueLabel = valueLabel;
        this.amountText = amountText;
        this.actionLayout = actionLayout;
        this.thumbImage = thumbImage;
        this.footerLabel = footerLabel;
        this.hintText = hintText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.extraText = extraText;
    }

    /**
     * Runs on every emission of the observed source, so the binder is expected to tolerate
     * repeated calls and to overwrite the previous state of each view.
     */
    @Override
    public final void onChanged(Object obj) {
        // The changed value goes last, after the delegate and all 21 views, in the same order the
        // fields were assigned.
        TaskCenterShiWanDelagate.bindTopViewsFor(delegate, titleView, boxLayout, lineLayout, contentLayout, subtitleView, badgeLayout, coverImage, goldLabel, countText, iconLayout, avatarImage, valueLabel, amountText, actionLayout, thumbImage, footerLabel, hintText, timeText, dateText, noteText, extraText, obj);
    }
}
