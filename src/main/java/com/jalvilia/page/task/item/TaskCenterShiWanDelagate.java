/*
 * Draws the task-center row for item type 4: a four-column grid of tasks, a top-three ranking with
 * a reward summary and countdown, and an earn-point panel. convert first draws from fields holding
 * the last received top detail, task list and multiple detail, then registers three LiveDataBus
 * observers on owner that overwrite those fields and redraw the views captured in that bind. Each
 * bind removes the previous bind's three observers before adding new ones, and the countdown field
 * keeps only the newest timer. The delegate observes owner's lifecycle itself to cancel that timer
 * on destroy, and the two click handlers read the cached details at tap time.
 */
package com.jalvilia.page.task.item;

import adapter.ItemDelegate;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mvvm.base.BaseFragment;
import com.jalvilia.adapter.BaseRecyclerAdapter;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.page.task.TaskCenterItem;
import com.jalvilia.page.task.dialog.TaskShiWanRulesDialog;
import com.jalvilia.page.task.net.QueryShiWanListResponse;
import com.jalvilia.page.task.net.QueryShiWanMultipleDetailResponse;
import com.jalvilia.page.task.net.QueryShiWanTopDetailResponse;
import com.jalvilia.page.task.widget.EarnPointView;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.CountDownTimerHelper;
import com.jalvilia.util.DeepLinkRouter;
import com.jalvilia.widget.RoundImageView;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import bus.LiveDataBus;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterShiWanDelagate implements ItemDelegate<TaskCenterItem>, LifecycleEventObserver {

    /**
     * Used for string lookups, Glide loads, the grid's layout manager and rule dialogs;
     * CountDownCallback also reads it on every tick.
     */
    public Activity activity;
    /**
     * Lifecycle that this delegate and all three LiveDataBus observers registered in convert are
     * tied to.
     */
    public LifecycleOwner owner;
    /**
     * Last top-ranking detail received; convert redraws the ranking from it on each bind, and both
     * click handlers read it when tapped.
     */
    public QueryShiWanTopDetailResponse topDetail;
    /**
     * Last task-list response; the task observer falls back to it when a posted value is of
     * another type.
     */
    public QueryShiWanListResponse listResponse;
    /**
     * Last earn-point detail, or null after a null post; showRulesDialog uses its rule only when
     * topDetail is null.
     */
    public QueryShiWanMultipleDetailResponse multipleDetail;
    /**
     * Replaced by a new adapter on every bind; the task observer notifies whichever adapter is
     * stored here when a post arrives.
     */
    public BaseRecyclerAdapter adapter;
    /** The observers of the last bind, one a key below, removed when the row is bound again. */
    private final List<Observer<Object>> boundObservers = new ArrayList<>();
    /**
     * One list shared by every adapter and TaskShiWanDelegate created in convert, so updates clear
     * and refill it in place instead of assigning a new list.
     */
    public List<QueryShiWanListResponse.ShiWanTaskItem> taskItems = new ArrayList<>();
    /**
     * Only the newest timer stays reachable through this field. An older one is cancelled before
     * being replaced, and onStateChanged cancels whatever is here on destroy.
     */
    public CountDownTimerHelper countDownTimer;
    public BaseFragment fragment;

    public TaskCenterShiWanDelagate(Activity activity, LifecycleOwner owner, BaseFragment fragment) {
        this.activity = activity;
        this.owner = owner;
        this.fragment = fragment;
        // Registering here means onStateChanged receives owner's events from construction onward,
        // before any row is bound.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_taskcenter_shiwan_task_layout;
    }

    @Override
    public boolean isForViewType(TaskCenterItem item, int position) {
        // Only rows whose item type is 4 are drawn by this delegate; every other type returns
        // false.
        if (item.taskItemType == 4) {
            return true;
        }
        return false;
    }

    /**
     * Draws at once from the cached fields, then registers observers for later updates; every view
     * is looked up fresh from this holder, and those references are what the observers and timer
     * listeners capture.
     */
    @Override
    public void convert(ViewHolder holder, TaskCenterItem taskCenterItem, int position) {
        TextView tvTitle = holder.getView(R.id.tv_shiwan_title);
        EarnPointView earnPointView = holder.getView(R.id.earnPointView);

        RelativeLayout rl_shiwan_content = holder.getView(R.id.rl_shiwan_content);

        RelativeLayout rl_rank_bottom = holder.getView(R.id.rl_rank_bottom);
        // The link is read from topDetail at tap time, so a later top-detail post changes its
        // target without a rebind.
        rl_rank_bottom.setOnClickListener(this::onLinkClick);
        // The content block, rank section and range label start hidden on each bind and are
        // reshown only by the data branches below, so a recycled holder does not keep visibility
        // from earlier data.
        rl_shiwan_content.setVisibility(View.GONE);

        RelativeLayout rl_rank_top = holder.getView(R.id.rl_rank_top);

        RelativeLayout rl_shiwan_rank = holder.getView(R.id.rl_shiwan_rank);
        AppCompatTextView tv_rank_name = holder.getView(R.id.tv_rank_name);
        rl_shiwan_rank.setVisibility(View.GONE);
        tv_rank_name.setVisibility(View.GONE);

        RelativeLayout rl_rank_one = holder.getView(R.id.rl_rank_one);
        RoundImageView riv_user_photo_one = holder.getView(R.id.riv_user_photo_one);
        AppCompatTextView tv_name_one = holder.getView(R.id.tv_name_one);
        TextView tv_gold_one = holder.getView(R.id.tv_gold_one);

        RelativeLayout rl_rank_two = holder.getView(R.id.rl_rank_two);
        RoundImageView riv_user_photo_two = holder.getView(R.id.riv_user_photo_two);
        AppCompatTextView tv_name_two = holder.getView(R.id.tv_name_two);
        TextView tv_gold_two = holder.getView(R.id.tv_gold_two);

        RelativeLayout rl_rank_there = holder.getView(R.id.rl_rank_there);
        RoundImageView riv_user_photo_there = holder.getView(R.id.riv_user_photo_there);
        AppCompatTextView tv_name_there = holder.getView(R.id.tv_name_there);
        TextView tv_gold_there = holder.getView(R.id.tv_gold_there);

        AppCompatTextView tv_rank_info = holder.getView(R.id.tv_rank_info);
        TextView tv_rule = holder.getView(R.id.tv_rule);

        TextView tv_countdown_day = holder.getView(R.id.tv_countdown_day);
        TextView tv_countdown_hour = holder.getView(R.id.tv_countdown_hour);
        TextView tv_countdown_mim = holder.getView(R.id.tv_countdown_min);
        TextView tv_countdown_sec = holder.getView(R.id.tv_countdown_sec);

        tv_rule.setText(activity.getString(R.string.rules_rank) + ">");
        tv_rule.setOnClickListener(this::showRulesDialog);

        RecyclerView rv_shiwan_task = holder.getView(R.id.rv_shiwan_task);
        // A fresh four-column layout manager and adapter are attached on every bind, both backed
        // by the shared taskItems list, so the grid shows whatever the last task post left in it.
        rv_shiwan_task.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new BaseRecyclerAdapter(activity, taskItems);
        adapter.addItemViewDelegate(new TaskShiWanDelegate(activity, owner, taskItems));
        rv_shiwan_task.setAdapter(adapter);
        // Grid and content block show only with at least one task; an empty list hides both.
        if (taskItems.size() > 0) {
            rv_shiwan_task.setVisibility(View.VISIBLE);
            rl_shiwan_content.setVisibility(View.VISIBLE);
        } else {
            rv_shiwan_task.setVisibility(View.GONE);
            rl_shiwan_content.setVisibility(View.GONE);
        }

        // With an earn-point detail, the rank section, its range label (begin and end local times
        // joined by "-") and the earn-point panel are shown and the title switches; without one,
        // only the panel is hidden and the rank section keeps the visibility set above.
        if (multipleDetail != null) {
            rl_shiwan_rank.setVisibility(View.VISIBLE);
            rl_rank_top.setVisibility(View.VISIBLE);
            rl_rank_bottom.setVisibility(View.VISIBLE);
            tv_rank_name.setVisibility(View.VISIBLE);
            tv_rank_name.setText(multipleDetail.beginTimeLocal + "-" + multipleDetail.endTimeLocal);
            earnPointView.setVisibility(View.VISIBLE);
            earnPointView.setData(multipleDetail);
            tvTitle.setText(R.string.shiwan_earn_point);
        } else {
            earnPointView.setVisibility(View.GONE);
        }

        if (topDetail != null) {
            // Both target count and total reward must be non-empty; they become two bold HTML
            // spans in color #FF493E passed as format arguments, e.g. tragetNum "10", monetaryUnit
            // "$" and totalReward "5" fill the string with "10" and "$5". Otherwise the summary is
            // blanked.
            if (!TextUtils.isEmpty(topDetail.totalReward) && !TextUtils.isEmpty(topDetail.tragetNum)) {
                String totalText = "<b><font color='#FF493E' >" + topDetail.tragetNum + "</font></b>";
                String rewardText = "<b><font color='#FF493E' >" + topDetail.monetaryUnit + topDetail.totalReward + "</font></b>";
                tv_rank_info.setText(Html.fromHtml(activity.getString(R.string.top_app_game_gold_coins_share, totalText, rewardText)));
            } else {
                tv_rank_info.setText("");
            }

            // Filled slots show the entrant's photo (default_photo while loading or on error),
            // nickname and gold; slots past the list's end show default_photo with the
            // to_be_listed text. With two entries, slots one and two are filled and slot three is
            // a placeholder.
            if (topDetail.topItems != null && topDetail.topItems.size() > 0) {
                rl_shiwan_rank.setVisibility(View.VISIBLE);
                rl_rank_top.setVisibility(View.VISIBLE);
                rl_rank_bottom.setVisibility(View.VISIBLE);
                tv_rank_name.setVisibility(View.VISIBLE);
                if (topDetail.topItems != null && topDetail.topItems.size() >= 1) {
                    rl_rank_one.setVisibility(View.VISIBLE);
                    QueryShiWanTopDetailResponse.ShiWanTaskItem shiWanTaskItem = topDetail.topItems.get(0);
                    Glide.with(activity)
                            .load(shiWanTaskItem.photo)
                            .fitCenter()
                            .error(com.belsavan.easyad.R.drawable.default_photo)
                            .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                            .into(riv_user_photo_one);
                    // A missing nickname or gold shows an empty string, so a recycled slot never
                    // keeps an earlier entrant's text.
                    tv_name_one.setText(!TextUtils.isEmpty(shiWanTaskItem.nickName) ? shiWanTaskItem.nickName : "");
                    tv_gold_one.setText(!TextUtils.isEmpty(shiWanTaskItem.totalGold) ? shiWanTaskItem.totalGold : "");
                    tv_gold_one.setVisibility(View.VISIBLE);
                } else {
                    rl_rank_one.setVisibility(View.VISIBLE);
                    riv_user_photo_one.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                    tv_name_one.setText(R.string.to_be_listed);
                    // Slot one's gold stays INVISIBLE and keeps its space, while slots two and
                    // three use GONE and collapse.
                    tv_gold_one.setVisibility(View.INVISIBLE);
                }
                if (topDetail.topItems != null && topDetail.topItems.size() >= 2) {
                    rl_rank_two.setVisibility(View.VISIBLE);
                    QueryShiWanTopDetailResponse.ShiWanTaskItem shiWanTaskItem = topDetail.topItems.get(1);
                    Glide.with(activity)
                            .load(shiWanTaskItem.photo)
                            .fitCenter()
                            .error(com.belsavan.easyad.R.drawable.default_photo)
                            .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                            .into(riv_user_photo_two);
                    tv_name_two.setText(!TextUtils.isEmpty(shiWanTaskItem.nickName) ? shiWanTaskItem.nickName : "");
                    tv_gold_two.setText(!TextUtils.isEmpty(shiWanTaskItem.totalGold) ? shiWanTaskItem.totalGold : "");
                    tv_gold_two.setVisibility(View.VISIBLE);
                } else {
                    rl_rank_two.setVisibility(View.VISIBLE);
                    riv_user_photo_two.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                    tv_name_two.setText(R.string.to_be_listed);
                    tv_gold_two.setVisibility(View.GONE);
                }
                if (topDetail.topItems != null && topDetail.topItems.size() >= 3) {
                    rl_rank_there.setVisibility(View.VISIBLE);
                    QueryShiWanTopDetailResponse.ShiWanTaskItem shiWanTaskItem = topDetail.topItems.get(2);
                    Glide.with(activity)
                            .load(shiWanTaskItem.photo)
                            .fitCenter()
                            .error(com.belsavan.easyad.R.drawable.default_photo)
                            .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                            .into(riv_user_photo_there);
                    tv_name_there.setText(!TextUtils.isEmpty(shiWanTaskItem.nickName) ? shiWanTaskItem.nickName : "");
                    tv_gold_there.setText(!TextUtils.isEmpty(shiWanTaskItem.totalGold) ? shiWanTaskItem.totalGold : "");
                    tv_gold_there.setVisibility(View.VISIBLE);
                } else {
                    rl_rank_there.setVisibility(View.VISIBLE);
                    riv_user_photo_there.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                    tv_name_there.setText(R.string.to_be_listed);
                    tv_gold_there.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(topDetail.taskId)) {
                rl_shiwan_rank.setVisibility(View.VISIBLE);
                rl_rank_top.setVisibility(View.VISIBLE);
                rl_rank_bottom.setVisibility(View.VISIBLE);
                tv_rank_name.setVisibility(View.VISIBLE);
                rl_rank_one.setVisibility(View.VISIBLE);
                riv_user_photo_one.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                tv_name_one.setText(R.string.to_be_listed);
                tv_gold_one.setVisibility(View.INVISIBLE);
                rl_rank_two.setVisibility(View.VISIBLE);
                riv_user_photo_two.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                tv_name_two.setText(R.string.to_be_listed);
                tv_gold_two.setVisibility(View.GONE);
                rl_rank_there.setVisibility(View.VISIBLE);
                riv_user_photo_there.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                tv_name_there.setText(R.string.to_be_listed);
                tv_gold_there.setVisibility(View.GONE);
            }
            // Before the reference is overwritten, the running timer is cancelled, so only one
            // timer is left reachable for cancel() on destroy.
            if (topDetail.countDownTime > 0) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The anonymous listener captures this bind's four countdown views and formats
                // like CountDownCallback; with 3,725,000 ms left the day view is hidden and the
                // fields read "01", "02", "05".
                countDownTimer = new CountDownTimerHelper(topDetail.countDownTime, 1000, new CountDownTimerHelper.CountDownListener() {
                    @Override
                    public void everySecond(long millisUntilFinished) {
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        millisUntilFinished = millisUntilFinished % (24 * 60 * 60 * 1000);
                        long hour = millisUntilFinished / (60 * 60 * 1000);
                        millisUntilFinished = millisUntilFinished % (60 * 60 * 1000);
                        String strHour = hour < 10 ? "0" + hour : hour + "";
                        long min = millisUntilFinished / (60 * 1000);
                        millisUntilFinished = millisUntilFinished % (60 * 1000);
                        String strMin = min < 10 ? "0" + min : min + "";
                        long sec = millisUntilFinished / 1000;
                        String strSec = sec < 10 ? "0" + sec : sec + "";
                        if (day > 0) {
                            tv_countdown_day.setVisibility(View.VISIBLE);
                        } else {
                            // 小于一天，屏蔽天的布局
                            tv_countdown_day.setVisibility(View.GONE);
                        }
                        tv_countdown_day.setText(day + activity.getString(R.string.day_countdown));
                        tv_countdown_hour.setText(strHour);
                        tv_countdown_mim.setText(strMin);
                        tv_countdown_sec.setText(strSec);
                    }

                    @Override
                    public void finish() {
                        tv_countdown_day.setText("0" + activity.getString(R.string.day_countdown));
                        tv_countdown_day.setVisibility(View.GONE);
                        tv_countdown_hour.setText("00");
                        tv_countdown_mim.setText("00");
                        tv_countdown_sec.setText("00");
                    }
                });
                countDownTimer.start();
            } else {
                // A zero or negative countdown starts no timer and shows all-zero fields with the
                // day view hidden.
                tv_countdown_day.setText("0" + activity.getString(R.string.day_countdown));
                tv_countdown_day.setVisibility(View.GONE);
                tv_countdown_hour.setText("00");
                tv_countdown_mim.setText("00");
                tv_countdown_sec.setText("00");
            }
        } else {
            // Without any top detail no timer is created here; only one kept from an earlier bind,
            // if present, gets onFinish.
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }
        }


        // Observers are bound to owner and capture this holder's views, so updates redraw the
        // views from this bind; those of the previous bind are removed first.
        String[] keys = {LiveDataConst.TaskCenterShiWanTopDetailDate.name(), LiveDataConst.TaskCenterShiWanTaskDate.name(),
                LiveDataConst.TaskCenterEarnPoint.name()};
        // Removal pairs keys[i] with the observer at the same index, so bound() must wrap
        // observers in key order and at most three per bind; on the first bind the list is empty
        // and nothing is removed.
        for (int i = 0; i < boundObservers.size(); i++) {
            LiveDataBus.get(keys[i]).removeObserver(boundObservers.get(i));
        }
        // Cleared before registering so the list then holds just this bind's observers.
        boundObservers.clear();
        // Top-detail posts go through updateTopDetail with this bind's ranking and countdown
        // views.
        LiveDataBus.get(keys[0])
                .observeSticky(owner, bound(o -> updateTopDetail(
                        tv_rank_info,
                        rl_shiwan_rank,
                        rl_rank_top,
                        rl_rank_bottom,
                        tv_rank_name,
                        rl_rank_one,
                        riv_user_photo_one,
                        tv_name_one,
                        tv_gold_one,
                        rl_rank_two,
                        riv_user_photo_two,
                        tv_name_two,
                        tv_gold_two,
                        rl_rank_there,
                        riv_user_photo_there,
                        tv_name_there,
                        tv_gold_there,
                        tv_countdown_day,
                        tv_countdown_hour,
                        tv_countdown_mim,
                        tv_countdown_sec,
                        o)));

        LiveDataBus.get(keys[1])
                .observeSticky(owner, bound(o -> {
                    // A null post leaves taskItems unchanged and only re-applies visibility; a
                    // post of another type reuses the previous listResponse; a response with a
                    // null or empty taskList empties the grid.
                    if (o != null) {
                        if (o instanceof QueryShiWanListResponse) {
                            listResponse = (QueryShiWanListResponse) o;
                        }
                        if (listResponse.taskList != null && listResponse.taskList.size() > 0) {
                            // Cleared and refilled in place because every adapter holds this same
                            // list reference; notifyDataSetChanged then redraws through the newest
                            // adapter.
                            taskItems.clear();
                            taskItems.addAll(listResponse.taskList);
                            adapter.notifyDataSetChanged();
                        } else {
                            taskItems.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Visibility follows the list after the update, by the same rule used at bind
                    // time.
                    if (taskItems.size() > 0) {
                        rv_shiwan_task.setVisibility(View.VISIBLE);
                        rl_shiwan_content.setVisibility(View.VISIBLE);
                    } else {
                        rv_shiwan_task.setVisibility(View.GONE);
                        rl_shiwan_content.setVisibility(View.GONE);
                    }
                }));

        LiveDataBus.get(keys[2])
                .observeSticky(owner, bound(o -> {
                    if (o != null) {
                        if (o instanceof QueryShiWanMultipleDetailResponse) {
                            multipleDetail = (QueryShiWanMultipleDetailResponse) o;
                            // Shows the same views and data as the earn-point branch at bind time,
                            // and stores the detail for the next bind and for the rules dialog.
                            rl_shiwan_rank.setVisibility(View.VISIBLE);
                            rl_rank_top.setVisibility(View.VISIBLE);
                            rl_rank_bottom.setVisibility(View.VISIBLE);
                            tv_rank_name.setVisibility(View.VISIBLE);
                            tv_rank_name.setText(multipleDetail.beginTimeLocal + "-" + multipleDetail.endTimeLocal);
                            earnPointView.setVisibility(View.VISIBLE);
                            earnPointView.setData(multipleDetail);
                            tvTitle.setText(R.string.shiwan_earn_point);
                        }
                    } else {
                        // A null post clears multipleDetail and hides the panel, so the rules
                        // dialog then has no fallback rule; a non-null post of another type
                        // changes nothing.
                        multipleDetail = null;
                        earnPointView.setVisibility(View.GONE);
                    }
                }));

    }

    /**
     * Records the observer in boundObservers and returns it unchanged, so registration and
     * bookkeeping happen in one expression and follow the key order.
     */
    private Observer<Object> bound(Observer<Object> observer) {
        boundObservers.add(observer);
        return observer;
    }

    /** updateTopDetail for a TaskCenterShiWanObserver, which holds the views of one bind. */
    public static void bindTopViewsFor(TaskCenterShiWanDelagate delegate, AppCompatTextView tv_rank_info, RelativeLayout rl_shiwan_rank,
                                       RelativeLayout rl_rank_top, RelativeLayout rl_rank_bottom, AppCompatTextView tv_rank_name,
                                       RelativeLayout rl_rank_one, RoundImageView riv_user_photo_one, AppCompatTextView tv_name_one,
                                       TextView tv_gold_one, RelativeLayout rl_rank_two, RoundImageView riv_user_photo_two,
                                       AppCompatTextView tv_name_two, TextView tv_gold_two, RelativeLayout rl_rank_there,
                                       RoundImageView riv_user_photo_there, AppCompatTextView tv_name_there, TextView tv_gold_there,
                                       TextView tv_countdown_day, TextView tv_countdown_hour, TextView tv_countdown_mim,
                                       TextView tv_countdown_sec, Object o) {
        // Passes every argument through unchanged, so a caller outside the class gets the same
        // redraw the top-detail observer performs.
        delegate.updateTopDetail(tv_rank_info, rl_shiwan_rank, rl_rank_top, rl_rank_bottom, tv_rank_name, rl_rank_one,
                riv_user_photo_one, tv_name_one, tv_gold_one, rl_rank_two, riv_user_photo_two, tv_name_two, tv_gold_two,
                rl_rank_there, riv_user_photo_there, tv_name_there, tv_gold_there, tv_countdown_day, tv_countdown_hour,
                tv_countdown_mim, tv_countdown_sec, o);
    }

    // Refreshes the ranking section when new top-detail data is posted.
    private void updateTopDetail(AppCompatTextView tv_rank_info, RelativeLayout rl_shiwan_rank, RelativeLayout rl_rank_top,
                                 RelativeLayout rl_rank_bottom, AppCompatTextView tv_rank_name, RelativeLayout rl_rank_one,
                                 RoundImageView riv_user_photo_one, AppCompatTextView tv_name_one, TextView tv_gold_one,
                                 RelativeLayout rl_rank_two, RoundImageView riv_user_photo_two, AppCompatTextView tv_name_two,
                                 TextView tv_gold_two, RelativeLayout rl_rank_there, RoundImageView riv_user_photo_there,
                                 AppCompatTextView tv_name_there, TextView tv_gold_there, TextView tv_countdown_day,
                                 TextView tv_countdown_hour, TextView tv_countdown_mim, TextView tv_countdown_sec, Object o) {
        // A non-null post of another type redraws from the topDetail already stored.
        if (o != null) {
            if (o instanceof QueryShiWanTopDetailResponse) {
                topDetail = (QueryShiWanTopDetailResponse) o;
            }
            // Same summary rule as at bind time: both fields non-empty, or the text is cleared.
            if (!TextUtils.isEmpty(topDetail.totalReward) && !TextUtils.isEmpty(topDetail.tragetNum)) {
                String totalText = "<b><font color='#FF493E' >" + topDetail.tragetNum + "</font></b>";
                String rewardText = "<b><font color='#FF493E' >" + topDetail.monetaryUnit + topDetail.totalReward + "</font></b>";
                tv_rank_info.setText(Html.fromHtml(activity.getString(R.string.top_app_game_gold_coins_share, totalText, rewardText)));
            } else {
                tv_rank_info.setText("");
            }

            // Slots are filled as in convert: entries by index, placeholders past the list's end,
            // and all three as placeholders when only a task id is present.
            if (topDetail.topItems != null && topDetail.topItems.size() > 0) {
                rl_shiwan_rank.setVisibility(View.VISIBLE);
                rl_rank_top.setVisibility(View.VISIBLE);
                rl_rank_bottom.setVisibility(View.VISIBLE);
                tv_rank_name.setVisibility(View.VISIBLE);
                if (topDetail.topItems != null && topDetail.topItems.size() >= 1) {
                    rl_rank_one.setVisibility(View.VISIBLE);
                    QueryShiWanTopDetailResponse.ShiWanTaskItem shiWanTaskItem = topDetail.topItems.get(0);
                    Glide.with(activity)
                            .load(shiWanTaskItem.photo)
                            .fitCenter()
                            .error(com.belsavan.easyad.R.drawable.default_photo)
                            .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                            .into(riv_user_photo_one);
                    tv_name_one.setText(!TextUtils.isEmpty(shiWanTaskItem.nickName) ? shiWanTaskItem.nickName : "");
                    tv_gold_one.setText(!TextUtils.isEmpty(shiWanTaskItem.totalGold) ? shiWanTaskItem.totalGold : "");
                    tv_gold_one.setVisibility(View.VISIBLE);
                } else {
                    rl_rank_one.setVisibility(View.VISIBLE);
                    riv_user_photo_one.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                    tv_name_one.setText(R.string.to_be_listed);
                    tv_gold_one.setVisibility(View.INVISIBLE);
                }
                if (topDetail.topItems != null && topDetail.topItems.size() >= 2) {
                    rl_rank_two.setVisibility(View.VISIBLE);
                    QueryShiWanTopDetailResponse.ShiWanTaskItem shiWanTaskItem = topDetail.topItems.get(1);
                    Glide.with(activity)
                            .load(shiWanTaskItem.photo)
                            .fitCenter()
                            .error(com.belsavan.easyad.R.drawable.default_photo)
                            .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                            .into(riv_user_photo_two);
                    tv_name_two.setText(!TextUtils.isEmpty(shiWanTaskItem.nickName) ? shiWanTaskItem.nickName : "");
                    tv_gold_two.setText(!TextUtils.isEmpty(shiWanTaskItem.totalGold) ? shiWanTaskItem.totalGold : "");
                    tv_gold_two.setVisibility(View.VISIBLE);
                } else {
                    rl_rank_two.setVisibility(View.VISIBLE);
                    riv_user_photo_two.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                    tv_name_two.setText(R.string.to_be_listed);
                    tv_gold_two.setVisibility(View.GONE);
                }
                if (topDetail.topItems != null && topDetail.topItems.size() >= 3) {
                    rl_rank_there.setVisibility(View.VISIBLE);
                    QueryShiWanTopDetailResponse.ShiWanTaskItem shiWanTaskItem = topDetail.topItems.get(2);
                    Glide.with(activity)
                            .load(shiWanTaskItem.photo)
                            .fitCenter()
                            .error(com.belsavan.easyad.R.drawable.default_photo)
                            .placeholder(com.belsavan.easyad.R.drawable.default_photo)
                            .into(riv_user_photo_there);
                    tv_name_there.setText(!TextUtils.isEmpty(shiWanTaskItem.nickName) ? shiWanTaskItem.nickName : "");
                    tv_gold_there.setText(!TextUtils.isEmpty(shiWanTaskItem.totalGold) ? shiWanTaskItem.totalGold : "");
                    tv_gold_there.setVisibility(View.VISIBLE);
                } else {
                    rl_rank_there.setVisibility(View.VISIBLE);
                    riv_user_photo_there.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                    tv_name_there.setText(R.string.to_be_listed);
                    tv_gold_there.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(topDetail.taskId)) {
                rl_shiwan_rank.setVisibility(View.VISIBLE);
                rl_rank_top.setVisibility(View.VISIBLE);
                rl_rank_bottom.setVisibility(View.VISIBLE);
                tv_rank_name.setVisibility(View.VISIBLE);
                rl_rank_one.setVisibility(View.VISIBLE);
                riv_user_photo_one.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                tv_name_one.setText(R.string.to_be_listed);
                tv_gold_one.setVisibility(View.INVISIBLE);
                rl_rank_two.setVisibility(View.VISIBLE);
                riv_user_photo_two.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                tv_name_two.setText(R.string.to_be_listed);
                tv_gold_two.setVisibility(View.GONE);
                rl_rank_there.setVisibility(View.VISIBLE);
                riv_user_photo_there.setImageResource(com.belsavan.easyad.R.drawable.default_photo);
                tv_name_there.setText(R.string.to_be_listed);
                tv_gold_there.setVisibility(View.GONE);
            }
            if (topDetail.countDownTime > 0) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The listener is a CountDownCallback over this bind's four countdown views, which
                // reads activity through this delegate on each tick.
                countDownTimer = new CountDownTimerHelper(topDetail.countDownTime, 1000,
                        new CountDownCallback(this, tv_countdown_day, tv_countdown_hour, tv_countdown_mim, tv_countdown_sec));
                countDownTimer.start();
            } else {
                // A non-positive countdown shows zeros and hides the day view, matching what
                // finish() leaves.
                tv_countdown_day.setText("0" + activity.getString(R.string.day_countdown));
                tv_countdown_day.setVisibility(View.GONE);
                tv_countdown_hour.setText("00");
                tv_countdown_mim.setText("00");
                tv_countdown_sec.setText("00");
            }
        } else {
            // On a null post the stored timer is cancelled and then given onFinish; the field
            // keeps that timer until a later post replaces it or destroy clears it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        }
    }

    private void onLinkClick(View view) {
        // Does nothing until a top detail with a non-empty link has arrived; the route call passes
        // the literal "2" along with the link.
        if (topDetail != null && !TextUtils.isEmpty(topDetail.linkUrl)) {
            DeepLinkRouter.route(activity, "2", topDetail.linkUrl);
        }
    }

    private void showRulesDialog(View view) {
        // Taps that ClickThrottleUtils flags for this view id are dropped before any dialog is
        // built.
        if (ClickThrottleUtils.isFastClick(view.getId())) {
            return;
        }
        // topDetail takes precedence: when it exists with an empty rule no dialog shows, even if
        // multipleDetail has one; multipleDetail's rule is used only when topDetail is null.
        if (topDetail != null) {
            if (!TextUtils.isEmpty(topDetail.taskRule)) {
                // The dialog closes by back press only; outside touches and dragging are disabled.
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .dismissOnBackPressed(true)
                        .asCustom(new TaskShiWanRulesDialog(activity, !TextUtils.isEmpty(topDetail.taskRule) ? topDetail.taskRule : ""))
                        .show();
            }
        } else {
            if (multipleDetail != null && !TextUtils.isEmpty(multipleDetail.taskRule)) {
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .dismissOnBackPressed(true)
                        .asCustom(new TaskShiWanRulesDialog(activity, !TextUtils.isEmpty(multipleDetail.taskRule) ? multipleDetail.taskRule : ""))
                        .show();
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The target state is DESTROYED only for ON_DESTROY, so the timer is cancelled when owner
        // is destroyed; nulling the field lets a later bind start a fresh one.
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }
}
