/*
 * Binds gift-box rows in a task list and runs the claim flow when a row's box is tapped. bindItem
 * fills the title and gold tag from the TaskGiftBox, hides the divider on the last row, and plays
 * or stops a shaking animation on the box icon. A tap is routed by rewardBoxType to a dialog or to
 * one of three claim calls. Each claim shows the fragment's loading state and calls a network
 * method. Its callback hides loading, returns if the activity is closing, sets isOpen on the
 * shared box, posts the row position and shows a reward dialog. Because bindItem and onBoxClicked
 * both read isOpen, a claimed box is drawn grey and ignores later taps.
 */
package app.task.gift;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.mvvm.base.BaseFragment;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.J2KCallBackWithT;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.page.task.dialog.TaskNewRewardGoldDialog;
import com.jalvilia.page.task.dialog.TaskRankRewardCashDemeterDialog;
import com.jalvilia.page.task.dialog.TaskRankRewardCashDialog;
import com.jalvilia.page.task.dialog.TaskRankRewardGoldDemeterDialog;
import com.jalvilia.page.task.dialog.TaskRankRewardGoldDialog;
import com.jalvilia.page.task.net.ConfirmOptinListResponse;
import com.jalvilia.page.task.net.ReceiveShiWanMultipleBoxRequest;
import com.jalvilia.page.task.net.TaskCenterBoxListResponse;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.DeepLinkRouter;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.net.URLEncoder;
import java.util.List;

public class TaskGiftBoxAdapter implements adapter.ItemDelegate<TaskCenterBoxListResponse.TaskGiftBox> {
    /**
     * Read only by bindItem, to decide whether a row is the last one and so should hide its
     * divider.
     */
    public List<TaskCenterBoxListResponse.TaskGiftBox> gifts;
    public Activity activity;
    public BaseFragment fragment;


    public TaskGiftBoxAdapter(Activity activity, List<TaskCenterBoxListResponse.TaskGiftBox> gifts, BaseFragment fragment) {
        this.activity = activity;
        this.gifts = gifts;
        this.fragment = fragment;
    }

    /**
     * Static accessors used by the anonymous network callbacks below to reach the adapter's
     * activity and fragment.
     */
    public static Activity getActivity(TaskGiftBoxAdapter adapter) {
        return adapter.activity;
    }

    public static BaseFragment getFragment(TaskGiftBoxAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_gift_reward_layout;
    }

    /**
     * The box handed back by the dialog is ignored; the claim uses the row's own box and position
     * captured when the listener was set.
     */
    private void onCashRewardPicked(TaskCenterBoxListResponse.TaskGiftBox boxA, int pos, TaskCenterBoxListResponse.TaskGiftBox ignoreDelegate) {
        claimRankReward(boxA, pos);
    }

    private void onBoxClicked(TaskCenterBoxListResponse.TaskGiftBox box, int position, View view) {
        // Repeated taps on the same view id are dropped, so a double tap cannot start two claim
        // requests.
        if (ClickThrottleUtils.isFastClick(view.getId())) {
            return;
        }
        // An opened box, or one with no type, does nothing on tap; bindItem still draws such a
        // box, but it can never be claimed.
        if (box.isOpen || TextUtils.isEmpty(box.rewardBoxType)) {
            return;
        }

        if ("shiWanTopTaskBox".equals(box.rewardBoxType)) {
            // receiveType 1 opens a rank dialog whose callback claims through claimRankReward; any
            // other value opens a demeter dialog whose callback only runs the opt-in check, and no
            // claim is made. Within each branch, a sendRewardType of "cash" picks the cash dialog
            // and any other value picks the gold one.
            if (box.receiveType != 1) {
                // demeter dialog flow
                if (box.sendRewardType.equals("cash")) {
                    TaskRankRewardCashDemeterDialog.showDialog(activity, box, this::onDemeterCashClaimed);
                } else {
                    TaskRankRewardGoldDemeterDialog.showDialog(activity, box, this::onDemeterGoldClaimed);
                }
            } else {
                if (box.sendRewardType.equals("cash")) {
                    TaskRankRewardCashDialog.showDialog(activity, box, boxA -> onCashRewardPicked(box, position, boxA));
                } else {
                    TaskRankRewardGoldDialog.showDialog(activity, box, boxA -> onGoldRewardPicked(box, position, boxA));
                }
            }
        } else if ("shiWanMultipleBox".equals(box.rewardBoxType)) {
            claimMultipleBox(box, position);
        } else {
            // Every other non-empty type falls back to claimGoldReward, which uses rewardId and
            // gold instead of taskIssueId and rewardGold.
            claimGoldReward(box, position);
        }
    }

    private void onGoldRewardPicked(TaskCenterBoxListResponse.TaskGiftBox boxA, int pos, TaskCenterBoxListResponse.TaskGiftBox ignoreDelegate) {
        claimRankReward(boxA, pos);
    }

    /**
     * Both demeter callbacks ignore the box and run the same opt-in flow.
     */
    private void onDemeterGoldClaimed(TaskCenterBoxListResponse.TaskGiftBox boxA) {
        confirmOptinAndOpenLink();
    }

    private void onDemeterCashClaimed(TaskCenterBoxListResponse.TaskGiftBox boxA) {
        confirmOptinAndOpenLink();
    }


    /**
     * 领取排行榜奖励
     */
    public final void claimRankReward(TaskCenterBoxListResponse.TaskGiftBox box, int position) {
        // Loading is shown before the request and is hidden as the first step of the callback,
        // whatever the outcome.
        fragment.showLoading();
        JavaToKotlinNet.INSTANCE.userReceiveShiWanPaiHangBaoXiang(box.taskIssueId,
                new J2KCallBackWithT<Object>() {
                    @Override
                    public void backT(@Nullable Object resp) {
                        getFragment(TaskGiftBoxAdapter.this).dismissLoading();
                        // The response is not inspected here; if the activity is destroyed or
                        // finishing, the method returns before isOpen is set, so the box stays
                        // unclaimed in memory.
                        if (getActivity(TaskGiftBoxAdapter.this).isDestroyed() || getActivity(TaskGiftBoxAdapter.this).isFinishing()) {
                            return;
                        }

                        // Setting isOpen on the same object the list holds makes the next bind of
                        // this row draw it grey and block further taps.
                        box.isOpen = true;
                        EventTracker.EventBus.get(LiveDataConst.TaskCenterGiftRewardPos.name()).post(position);
                        // show dialog
                        TaskNewRewardGoldDialog.showDialog(getActivity(TaskGiftBoxAdapter.this), box.rewardGold);
                        // Of the three claim paths, only this one also posts an empty string on
                        // the REFRESHCOIN key.
                        EventTracker.EventBus.get(LiveDataConst.REFRESHCOIN.name()).post("");
                    }
                });
    }


    /**
     * 领取金币奖励
     */
    public final void claimGoldReward(TaskCenterBoxListResponse.TaskGiftBox box, int position) {
        fragment.showLoading();
        // Claims by rewardId, and the dialog shows box.gold rather than rewardGold.
        JavaToKotlinNet.INSTANCE.saveReceiveReward(box.rewardId, new J2KCallBackWithT<Object>() {
            @Override
            public void backT(@Nullable Object o) {
                getFragment(TaskGiftBoxAdapter.this).dismissLoading();
                if (getActivity(TaskGiftBoxAdapter.this).isDestroyed() || getActivity(TaskGiftBoxAdapter.this).isFinishing()) {
                    return;
                }
                box.isOpen = true;

                EventTracker.EventBus.get(LiveDataConst.TaskCenterGiftRewardPos.name()).post(position);
                // show dialog
                TaskNewRewardGoldDialog.showDialog(getActivity(TaskGiftBoxAdapter.this), box.gold);
            }
        });
    }

    /**
     * 确认 opt-in 状态并跳转链接
     */
    public final void confirmOptinAndOpenLink() {
        fragment.showLoading();
        JavaToKotlinNet.INSTANCE.confirmOptin(new J2KCallBackWithT<ConfirmOptinListResponse>() {
            @Override
            public void backT(@Nullable ConfirmOptinListResponse resp) {
                fragment.dismissLoading();
                // A null response only clears loading; nothing is opened.
                if (resp == null) {
                    return;
                }
                if (getActivity(TaskGiftBoxAdapter.this).isDestroyed() || getActivity(TaskGiftBoxAdapter.this).isFinishing()) {
                    return;
                }

                // An empty isOptIn does nothing. "Y" opens linkUrl with phone parameters appended,
                // if linkUrl is present. Any other value opens whatsappUrl, if that is present.
                if (!TextUtils.isEmpty(resp.isOptIn)) {
                    if ("Y".equals(resp.isOptIn)) {
                        if (!TextUtils.isEmpty(resp.linkUrl)) {

                            // Only the region code is URL-encoded. For example, region "+1" and
                            // phone "5550100" give "mobileRegionCode=%2B1&defaultPhone=5550100&".
                            // This string is appended directly, so linkUrl must already end in a
                            // query separator.
                            String params = "mobileRegionCode=" + URLEncoder.encode(resp.mobileRegionCode) + "&" + "defaultPhone=" + resp.defaultPhone + "&";
                            String url = resp.linkUrl + params;
                            DeepLinkRouter.openLink(getActivity(TaskGiftBoxAdapter.this), "2", url);
                        }
                    } else {
                        if (!TextUtils.isEmpty(resp.whatsappUrl)) {
                            DeepLinkRouter.openLink(getActivity(TaskGiftBoxAdapter.this), "1", resp.whatsappUrl);
                        }
                    }
                }

            }
        });
    }


    /**
     * 领取倍数奖励
     */
    public final void claimMultipleBox(TaskCenterBoxListResponse.TaskGiftBox box, int position) {
        fragment.showLoading();
        // The multiple-box claim is keyed by the box's id, unlike the other two claims, which use
        // taskIssueId or rewardId.
        ReceiveShiWanMultipleBoxRequest request = new ReceiveShiWanMultipleBoxRequest(box.id);
        JavaToKotlinNet.INSTANCE.receiveShiWanMultipleBoxRequest(request, new J2KCallBackWithT<String>() {
            @Override
            public void backT(@Nullable String resp) {
                getFragment(TaskGiftBoxAdapter.this).dismissLoading();
                if (getActivity(TaskGiftBoxAdapter.this).isDestroyed() || getActivity(TaskGiftBoxAdapter.this).isFinishing()) {
                    return;
                }

                box.isOpen = true;
                EventTracker.EventBus.get(LiveDataConst.TaskCenterGiftRewardPos.name()).post(position);
                // show dialog
                TaskNewRewardGoldDialog.showDialog(getActivity(TaskGiftBoxAdapter.this), box.rewardGold);
            }
        });
    }


    /**
     * Returns true for every row, so this delegate renders every item in the list.
     */
    @Override
    public boolean isForRow(TaskCenterBoxListResponse.TaskGiftBox gift, int position) {
        return true;
    }

    @Override
    public void bindItem(ViewHolder holder, TaskCenterBoxListResponse.TaskGiftBox box, int position) {
        View vLine = holder.getView(R.id.v_gift_line);
        TextView tvTitle = holder.getView(R.id.tv_gift_title);
        RelativeLayout rlBox = holder.getView(R.id.rl_gift_box);
        ImageView ivBox = holder.getView(R.id.iv_gift_box);
        TextView tvGold = holder.getView(R.id.tv_gift_gold);
        ValueAnimator objectAnimator = null;
        // The animator is cached in the row view's tag, so a recycled view keeps one animator
        // bound to its own icon instead of creating a new one on every bind.
        if (holder.itemView.getTag() != null) {
            objectAnimator = (ValueAnimator) holder.itemView.getTag();
        } else {
            // The rotation runs in degrees through these keyframes, swinging between 8 and -20
            // before settling at 0. It repeats forever, with each pass taking 1500 ms.
            objectAnimator = ObjectAnimator.ofFloat(ivBox, "rotation", 0.0f, 8.0f, -20.0f, 6.0f, -6.0f, 0.0f, 1.0f, 0.0f);
            objectAnimator.setDuration(1500);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            holder.itemView.setTag(objectAnimator);
        }
        if (objectAnimator != null) {
            // Cancelled first so that an animation left over from the row's previous item stops
            // before the open or closed state is applied again.
            objectAnimator.cancel();
        }
        // The text views are only set when rewardBoxType is non-empty; otherwise they keep
        // whatever the recycled view last showed.
        if (!TextUtils.isEmpty(box.rewardBoxType)) {
            if ("shiWanTopTaskBox".equals(box.rewardBoxType)) {
                String firstText = "<font color='#FC5639' >" + box.orderNo + "</font>";
                // monetaryUnit and rewardAmount are joined without a space, so "$" and "5" give
                // "$5". Both this and orderNo are wrapped in font tags before being put into the
                // string resource.
                String endText = "<font color='#FC5639' >" + box.monetaryUnit + box.rewardAmount + "</font>";

                tvTitle.setText(Html.fromHtml(activity.getString(R.string.rank_reward_title, firstText, endText)));
                // A non-empty gold value gets a plus sign, so "20" shows "+20", and a missing
                // value leaves the tag blank.
                tvGold.setText(!TextUtils.isEmpty(box.rewardGold) ? "+" + box.rewardGold : "");
            } else if ("shiWanMultipleBox".equals(box.rewardBoxType)) {
                tvTitle.setText(Html.fromHtml(TextUtils.isEmpty(box.content) ? "" : box.content));
                tvGold.setText(!TextUtils.isEmpty(box.rewardGold) ? "+" + box.rewardGold : "");
            } else {
                tvTitle.setText(Html.fromHtml(TextUtils.isEmpty(box.rewardContent) ? "" : box.rewardContent));
                tvGold.setText(!TextUtils.isEmpty(box.gold) ? "+" + box.gold : "");
            }

        }

        if (gifts != null) {
            // With three gifts, only position 2 hides its divider.
            if (position == gifts.size() - 1) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }
        }

        // An opened box gets the grey icon, background and text color, and its shake stays
        // stopped. A closed box restarts the animator.
        if (box.isOpen) {
            ivBox.setImageResource(R.drawable.icon_gift_box_gray2);
            tvGold.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_gift_gold_gray));
            tvGold.setTextColor(ContextCompat.getColor(activity, R.color.color979797));
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        } else {
            ivBox.setImageResource(R.drawable.icon_gift_box2);
            tvGold.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_gift_gold));
            tvGold.setTextColor(ContextCompat.getColor(activity, com.belsavan.easyad.R.color.color_white_ffffff));
            if (objectAnimator != null) {
                objectAnimator.start();
            }
        }

        // The listener captures this bind's box and position; binding the view again replaces it,
        // so a tap always acts on the current item.
        rlBox.setOnClickListener(view -> {
            onBoxClicked(box, position, view);
        });

    }

}
