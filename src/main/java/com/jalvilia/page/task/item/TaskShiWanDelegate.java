/*
 * Binds the rows of a list of trial tasks. Each row gets a Glide-loaded photo, a title and a tag,
 * and a click on the row opens the task through DeepLinkRouter with its jumpTo, url and extra. The
 * first bind of each row view starts an endlessly repeating shake-and-grow animation on the tag
 * and stores the animator in the view's tag. A recycled view keeps that animation and never starts
 * a second one. The keyframes are built once in the constructor and shared by all animators. When
 * the lifecycle owner is destroyed, the shared destroyed flag is set and each running animator
 * cancels itself on its next frame.
 */
package com.jalvilia.page.task.item;

import adapter.ItemDelegate;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.jalvilia.page.task.net.QueryShiWanListResponse;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.DeepLinkRouter;
import com.jalvilia.widget.RoundImageView;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TaskShiWanDelegate implements ItemDelegate<QueryShiWanListResponse.ShiWanTaskItem>, LifecycleEventObserver {

    public Context context;
    public boolean destroyed;
    public PropertyValuesHolder rotationHolder;
    public PropertyValuesHolder scaleXHolder;
    public PropertyValuesHolder scaleYHolder;

    public List<QueryShiWanListResponse.ShiWanTaskItem> items;

    public TaskShiWanDelegate(Context context, LifecycleOwner owner, List<QueryShiWanListResponse.ShiWanTaskItem> items) {
        this.context = context;
        this.items = items;

        owner.getLifecycle().addObserver(this);
        initKeyframes();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_taskcenter_shiwan_item_layout;
    }

    @Override
    public boolean isForViewType(QueryShiWanListResponse.ShiWanTaskItem shiWanTaskItem, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, QueryShiWanListResponse.ShiWanTaskItem shiWanTaskItem, int pos) {
        RoundImageView ivPhoto = holder.getView(R.id.riv_task_photo);
        TextView tvTaskTag = holder.getView(R.id.tv_task_item_tag);
        RelativeLayout rlShiWan = holder.getView(R.id.rl_shiwan);
        TextView tvName = holder.getView(R.id.tv_task_name);
        if (!TextUtils.isEmpty(shiWanTaskItem.taskTag)) {
            tvTaskTag.setVisibility(View.VISIBLE);
            tvTaskTag.setText(shiWanTaskItem.taskTag);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the layout, so rows with and
            // without a tag line up the same.
            tvTaskTag.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(shiWanTaskItem.taskTitle)) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(shiWanTaskItem.taskTitle);
        } else {
            tvName.setVisibility(View.INVISIBLE);
        }

        // The default photo shows both while loading and when the load fails.
        Glide
                .with(context)
                .load(shiWanTaskItem.photo)
                .fitCenter()
                .error(com.belsavan.easyad.R.drawable.default_photo)
                .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                .into(ivPhoto);
        rlShiWan.setOnClickListener(v -> openTask(shiWanTaskItem, v));

        // A non-null tag means this view already has a running animator, so rebinding does not
        // stack another one.
        if (holder.getConvertView().getTag() == null) {
            startShakeAnimation(tvTaskTag, holder);
        }
    }

    private void openTask(QueryShiWanListResponse.ShiWanTaskItem task, View v) {
        if (ClickThrottleUtils.isFastClick(v.getId())) return;
        // The three item fields are handed to DeepLinkRouter unchanged.
        Intent intent = DeepLinkRouter.createIntent(context, task.jumpTo, task.url, task.extra);
        context.startActivity(intent);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            // The flag is never cleared, so once it is set, every animator of this delegate stops
            // on its next frame.
            destroyed = true;
        }
    }

    /**
     * Each 2000 ms cycle is split into tenths of 200 ms. Rotation swings between -5 and 5 degrees
     * at each tenth and returns to 0 at the end, while both scales jump to 1.1 in the first tenth
     * and return to 1 at the end.
     */
    public final void initKeyframes() {
        rotationHolder = PropertyValuesHolder.ofKeyframe("rotation",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -5f),
                Keyframe.ofFloat(0.2f, 5f),
                Keyframe.ofFloat(0.3f, -5f),
                Keyframe.ofFloat(0.4f, 5f),
                Keyframe.ofFloat(0.5f, -5f),
                Keyframe.ofFloat(0.6f, 5f),
                Keyframe.ofFloat(0.7f, -5f),
                Keyframe.ofFloat(0.8f, 5f),
                Keyframe.ofFloat(0.9f, -5f),
                Keyframe.ofFloat(1f, 0f));

        scaleXHolder = PropertyValuesHolder.ofKeyframe("ScaleX",
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 1.1f),
                Keyframe.ofFloat(0.2f, 1.1f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f));

        scaleYHolder = PropertyValuesHolder.ofKeyframe("ScaleY",
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 1.1f),
                Keyframe.ofFloat(0.2f, 1.1f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f));
    }

    public final void startShakeAnimation(View target, ViewHolder holder) {
        // The holders are set in the constructor through initKeyframes, so they are filled for any
        // delegate built through it.
        if (rotationHolder != null && scaleXHolder != null && scaleYHolder != null) {
            ObjectAnimator shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(target, rotationHolder, scaleXHolder, scaleYHolder);
            shakeAnimator.setDuration(2000);
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    // Cancellation is checked on each animation frame, because the lifecycle
                    // callback holds no reference to the individual animators.
                    if (animation.isRunning() && destroyed) {
                        shakeAnimator.cancel();
                    }
                }
            });
            shakeAnimator.start();
            holder.getConvertView().setTag(shakeAnimator);
        }
    }
}
