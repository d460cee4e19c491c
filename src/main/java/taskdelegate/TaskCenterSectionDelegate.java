/*
 * Binds one task-centre row that holds two nested lists: a horizontal strip of new-user tasks and
 * a vertical list of time-limited tasks. The latest reply for each list is kept in a response
 * field. showNewTasks and showTimeTasks rebuild the matching list from that reply, refresh the
 * adapter, show or hide the section and write its gold total. Each bind makes fresh adapters,
 * redraws both sections from the stored replies and records the views. The observers are
 * registered on the first bind only; they store each new reply and redraw into the views recorded
 * last.
 */
package taskdelegate;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mvvm.base.BaseFragment;
import com.jalvilia.adapter.BaseRecyclerAdapter;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.page.task.TaskCenterItem;
import com.jalvilia.page.task.dialog.TaskNewTaskTipsDialog;
import com.jalvilia.page.task.net.QueryUserMyNewTaskWapResponse;
import com.jalvilia.page.task.net.QueryXianShiTaskWapResponse;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.DeepLinkRouter;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemDelegate;
import app.task.gift.NewTaskDelegate;

/**
 * The task centre's row of type 3: the new-user task strip (queryUserMyNewTaskWap) and the time-limited tasks
 * (queryXianShiTaskWap). Each part shows only while it has tasks.
 */
public class TaskCenterSectionDelegate implements ItemDelegate<TaskCenterItem> {
    public Activity activity;
    public LifecycleOwner owner;
    public BaseFragment fragment;
    /**
     * Both lists are refilled in place from the stored replies, and they back the adapters made at
     * each bind.
     */
    public List<QueryUserMyNewTaskWapResponse.NewTaskItem> newTasks = new ArrayList<>();
    public List<QueryXianShiTaskWapResponse.TimeLimiterTaskItem> timeTasks = new ArrayList<>();
    /**
     * The last reply received for each section. It stays null until a reply arrives, and the
     * section then shows as empty.
     */
    public QueryUserMyNewTaskWapResponse newTaskResponse;
    public QueryXianShiTaskWapResponse timeTaskResponse;
    /**
     * Views and adapters from the most recent bind. The observers draw into these, not into the
     * holder they were registered from.
     */
    private LinearLayout boundNewTaskLayout;
    private TextView boundNewTaskGold;
    private BaseRecyclerAdapter<?> boundNewTaskAdapter;
    private RelativeLayout boundTimeTaskLayout;
    private TextView boundTimeTaskGold;
    private BaseRecyclerAdapter<?> boundTimeTaskAdapter;
    /**
     * Guards the one-time observer registration in convert.
     */
    private boolean observing;

    public TaskCenterSectionDelegate(Activity activity, LifecycleOwner owner, BaseFragment fragment) {
        this.activity = activity;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_taskcenter_time_limited_task_layout;
    }

    @Override
    public boolean isForViewType(TaskCenterItem item, int position) {
        return item.taskItemType == 3;
    }

    @Override
    public void convert(ViewHolder holder, TaskCenterItem item, int position) {
        LinearLayout llNewTask = holder.getView(R.id.ll_new_task);
        TextView tvNewTaskGold = holder.getView(R.id.tv_new_task_total);
        ImageView ivNewTaskTips = holder.getView(R.id.iv_new_task_tips);
        RecyclerView rvNewTask = holder.getView(R.id.rv_new_task);
        RelativeLayout rlTimeTask = holder.getView(R.id.rl_time_task);
        TextView tvTimeTaskGold = holder.getView(R.id.tv_time_task_total);
        RecyclerView rvTimeTask = holder.getView(R.id.rv_time_task);

        ivNewTaskTips.setOnClickListener(v -> {
            // The dialog opens only when isFastClick reports false for this view's id.
            if (!ClickThrottleUtils.isFastClick(v.getId())) {
                TaskNewTaskTipsDialog.showTips(activity);
            }
        });
        rvNewTask.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        BaseRecyclerAdapter<QueryUserMyNewTaskWapResponse.NewTaskItem> newTaskAdapter = new BaseRecyclerAdapter<>(activity, newTasks);
        newTaskAdapter.addItemDelegate(new NewTaskDelegate(activity, newTasks));
        rvNewTask.setAdapter(newTaskAdapter);
        rvTimeTask.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<QueryXianShiTaskWapResponse.TimeLimiterTaskItem> timeTaskAdapter = new BaseRecyclerAdapter<>(activity, timeTasks);
        timeTaskAdapter.addItemDelegate(new TimeTaskDelegate());
        rvTimeTask.setAdapter(timeTaskAdapter);
        // Drawing from the stored replies at bind time means a recycled or rebuilt row shows the
        // last data without waiting for a new event.
        showNewTasks(llNewTask, tvNewTaskGold, newTaskAdapter);
        showTimeTasks(rlTimeTask, tvTimeTaskGold, timeTaskAdapter);
        boundNewTaskLayout = llNewTask;
        boundNewTaskGold = tvNewTaskGold;
        boundNewTaskAdapter = newTaskAdapter;
        boundTimeTaskLayout = rlTimeTask;
        boundTimeTaskGold = tvTimeTaskGold;
        boundTimeTaskAdapter = timeTaskAdapter;
        // Later binds stop here, because registering again would add another pair of observers for
        // the same owner.
        if (observing) {
            return;
        }
        observing = true;

        EventTracker.EventBus.with(LiveDataConst.TaskCenterNewTaskDate.name()).observeSticky(owner, value -> {
            if (value instanceof QueryUserMyNewTaskWapResponse) {
                // The reply is stored before the redraw, so later binds can redraw from it as
                // well.
                newTaskResponse = (QueryUserMyNewTaskWapResponse) value;
                showNewTasks(boundNewTaskLayout, boundNewTaskGold, boundNewTaskAdapter);
            }
        });
        EventTracker.EventBus.with(LiveDataConst.TaskCenterTimeTaskDate.name()).observeSticky(owner, value -> {
            if (value instanceof QueryXianShiTaskWapResponse) {
                timeTaskResponse = (QueryXianShiTaskWapResponse) value;
                showTimeTasks(boundTimeTaskLayout, boundTimeTaskGold, boundTimeTaskAdapter);
            }
        });
    }

    private void showNewTasks(LinearLayout layout, TextView tvGold, BaseRecyclerAdapter<?> adapter) {
        newTasks.clear();
        // A null reply or a null itemList leaves the list empty and hides the strip.
        if (newTaskResponse != null && newTaskResponse.itemList != null) {
            newTasks.addAll(newTaskResponse.itemList);
        }
        adapter.notifyDataSetChanged();
        layout.setVisibility(newTasks.isEmpty() ? View.GONE : View.VISIBLE);
        // The total is shown with a plus sign, so a totalGold of 50 reads +50. A null reply or an
        // empty total clears the text.
        tvGold.setText(newTaskResponse == null || TextUtils.isEmpty(newTaskResponse.totalGold) ? "" : "+" + newTaskResponse.totalGold);
    }

    private void showTimeTasks(RelativeLayout layout, TextView tvGold, BaseRecyclerAdapter<?> adapter) {
        timeTasks.clear();
        // The same rules as the new-task strip apply: no reply or no itemList hides the section
        // and clears its total.
        if (timeTaskResponse != null && timeTaskResponse.itemList != null) {
            timeTasks.addAll(timeTaskResponse.itemList);
        }
        adapter.notifyDataSetChanged();
        layout.setVisibility(timeTasks.isEmpty() ? View.GONE : View.VISIBLE);
        tvGold.setText(timeTaskResponse == null || TextUtils.isEmpty(timeTaskResponse.totalGold) ? "" : "+" + timeTaskResponse.totalGold);
    }

    /** One time-limited task: title, reward, progress and its link. */
    class TimeTaskDelegate implements ItemDelegate<QueryXianShiTaskWapResponse.TimeLimiterTaskItem> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_taskcenter_time_limited_task_item_layout;
        }

        @Override
        public boolean isForViewType(QueryXianShiTaskWapResponse.TimeLimiterTaskItem item, int position) {
            // Accepts every item, so this is the only row type in the time-task list.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, QueryXianShiTaskWapResponse.TimeLimiterTaskItem task, int position) {
            // These two parts of the item layout are hidden for every time-limited task.
            holder.getView(R.id.ll_down).setVisibility(View.GONE);
            holder.getView(R.id.iv_task_item_down).setVisibility(View.GONE);
            // The divider is left out under the last task: with three tasks, position 2 has none.
            holder.getView(R.id.v_item_bottom_line).setVisibility(position == timeTasks.size() - 1 ? View.GONE : View.VISIBLE);
            TextView tvTag = holder.getView(R.id.tv_task_item_tag);
            tvTag.setVisibility(TextUtils.isEmpty(task.tag) ? View.GONE : View.VISIBLE);
            tvTag.setText(task.tag);
            ((TextView) holder.getView(R.id.tv_task_item_name)).setText(task.tasktitle);
            // The gold row hides when gold is empty, so the plus-sign text set next is not seen in
            // that case.
            holder.getView(R.id.rl_task_gold).setVisibility(TextUtils.isEmpty(task.gold) ? View.GONE : View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_task_item_gold)).setText("+" + task.gold);
            ((TextView) holder.getView(R.id.tv_task_item_info)).setText(TextUtils.isEmpty(task.taskinro) ? "" : Html.fromHtml(task.taskinro));
            TextView tvTime = holder.getView(R.id.tv_task_time);
            tvTime.setVisibility(View.VISIBLE);
            // Shows start, end, then progress: begin A, end B, with 2 done of 5 planned, gives A-B
            // 2/5.
            tvTime.setText(task.beginTimeLocal + "-" + task.endTimeLocal + "  " + task.completenum + "/" + task.plannum);
            holder.getView(R.id.tv_task_item_do).setOnClickListener(v -> {
                // Taps are ignored when throttled or when the task has no link.
                if (!ClickThrottleUtils.isFastClick(v.getId()) && !TextUtils.isEmpty(task.linkurl)) {
                    // taskid=<id>& is appended with no separator of its own, so linkurl p? with
                    // taskid 7 routes to p?taskid=7&.
                    DeepLinkRouter.open(activity, "2", task.linkurl + "taskid=" + task.taskid + "&");
                }
            });
        }
    }
}
