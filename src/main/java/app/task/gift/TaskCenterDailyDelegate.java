/*
 * Binds the task center's daily task row, which holds a nested vertical list of daily tasks and a
 * read-challenge view. Data comes from two bus channels, TaskCenterDailyTaskDate and
 * READ_EARN_POINT, subscribed once with observeSticky on the first bind. Their callbacks update
 * dailyTasks and readChallengeResponse and apply them to the views from the most recent bind. The
 * row is shown when there are tasks or a challenge response is held, and hidden when both are
 * absent.
 */
package app.task.gift;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mvvm.base.BaseFragment;
import com.jalvilia.adapter.BaseRecyclerAdapter;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.page.task.TaskCenterItem;
import com.jalvilia.page.task.item.TaskDailyDelegate;
import com.jalvilia.page.task.net.QueryReadChallengeDetailResp;
import com.jalvilia.page.task.net.QueryUserMyDailyTaskWapResponse;
import com.jalvilia.page.task.widget.ReadEarnPointView;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterDailyDelegate implements adapter.ItemDelegate<TaskCenterItem> {
    /**
     * The same list object is passed to the nested adapter and to TaskDailyDelegate, and updates
     * clear and refill it rather than replacing it.
     */
    public List<QueryUserMyDailyTaskWapResponse.DailyTaskItem> dailyTasks = new ArrayList<>() ;
    public QueryUserMyDailyTaskWapResponse dailyTaskResponse ;
    public QueryReadChallengeDetailResp readChallengeResponse ;
    /**
     * Rebuilt on every bind. It is created before the observers are registered, so the bus
     * callbacks can call notifyDataSetChanged on it without a null check.
     */
    public BaseRecyclerAdapter adapter ;
    public Activity activity ;
    public BaseFragment fragment ;
    public LifecycleOwner lifecycleOwner ;
    private RelativeLayout boundDailyTaskLayout ;
    private RecyclerView boundDailyTaskList ;
    private ReadEarnPointView boundReadEarnPointView ;
    /**
     * Guards the one-time bus registration; later binds only refresh the bound view fields.
     */
    private boolean observersRegistered ;

    public TaskCenterDailyDelegate(Activity activity, LifecycleOwner lifecycleOwner,
                                   BaseFragment fragment) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_taskcenter_daily_task_layout;
    }

    @Override
    public boolean isForViewType(TaskCenterItem item, int position) {
        return item.taskItemType == 6;
    }

    @Override
    public void bindItem(ViewHolder holder, TaskCenterItem item, int position) {
        RelativeLayout dailyTaskLayout = holder.getView(R.id.rl_daily_task);
        ReadEarnPointView readEarnPointView = holder.getView(R.id.readEarnPointView);
        // Starts hidden; the checks below show it again when there are tasks or a challenge
        // response.
        dailyTaskLayout.setVisibility(View.GONE);
        RecyclerView rv_daily_task = (RecyclerView) holder.getView(R.id.rv_daily_task);
        rv_daily_task.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(activity, dailyTasks);
        adapter.addDelegate(new TaskDailyDelegate(activity, lifecycleOwner, dailyTasks));
        rv_daily_task.setAdapter(adapter);
        if (dailyTasks.size() > 0) {
            dailyTaskLayout.setVisibility(View.VISIBLE);
            rv_daily_task.setVisibility(View.VISIBLE);
        } else {
            rv_daily_task.setVisibility(View.GONE);
            if (readChallengeResponse == null) {
                dailyTaskLayout.setVisibility(View.GONE);
            }
        }
        if (readChallengeResponse != null) {
            readEarnPointView.setVisibility(View.VISIBLE);
            dailyTaskLayout.setVisibility(View.VISIBLE);
            readEarnPointView.setData(readChallengeResponse);
        } else {
            readEarnPointView.setVisibility(View.GONE);
        }

        boundDailyTaskLayout = dailyTaskLayout;
        boundDailyTaskList = rv_daily_task;
        boundReadEarnPointView = readEarnPointView;
        if (observersRegistered) {
            return;
        }
        observersRegistered = true;

        // The callbacks read the bound view fields on each value, so they update the views of the
        // latest bind, not the first.
        EventTracker.EventBus.with(LiveDataConst.TaskCenterDailyTaskDate.name()).observeSticky(lifecycleOwner, value -> {
            updateDailyTasks(boundDailyTaskLayout,boundDailyTaskList,value);
        });

        EventTracker.EventBus.with(LiveDataConst.READ_EARN_POINT.name()).observeSticky(lifecycleOwner, value -> {
            updateReadChallenge(boundReadEarnPointView,boundDailyTaskLayout,value);
        });
    }

    private void updateReadChallenge(ReadEarnPointView readEarnPointView,RelativeLayout dailyTaskLayout,Object value){
        // A matching value is stored and shown at once, and the row becomes visible even when
        // there are no daily tasks.
        if (value != null && value instanceof QueryReadChallengeDetailResp) {
            readEarnPointView.setVisibility(View.VISIBLE);
            dailyTaskLayout.setVisibility(View.VISIBLE);
            readChallengeResponse = (QueryReadChallengeDetailResp) value;
            readEarnPointView.setData(readChallengeResponse);
        } else {
            // A null or other-typed value clears the challenge. The whole row is hidden only when
            // the daily task list is empty.
            if (dailyTasks.isEmpty()) {
                readEarnPointView.setVisibility(View.GONE);
                dailyTaskLayout.setVisibility(View.GONE);
            }
            readChallengeResponse = null ;
            readEarnPointView.setVisibility(View.GONE);
        }
    }

    private void updateDailyTasks(RelativeLayout dailyTaskLayout,RecyclerView rv_daily_task,Object value){
        if (value != null) {
            // A non-null value of another type keeps the earlier dailyTaskResponse, and its list
            // is applied again. For example, with a stored response of three tasks, such a value
            // refills dailyTasks with the same three.
            if (value instanceof QueryUserMyDailyTaskWapResponse) {
                dailyTaskResponse = (QueryUserMyDailyTaskWapResponse) value;
            }
            if (dailyTaskResponse != null && dailyTaskResponse.list != null && dailyTaskResponse.list.size() > 0) {
                dailyTaskLayout.setVisibility(View.VISIBLE);
                rv_daily_task.setVisibility(View.VISIBLE);
                dailyTasks.clear();
                dailyTasks.addAll(dailyTaskResponse.list);
                adapter.notifyDataSetChanged();
            } else {
                dailyTasks.clear();
                adapter.notifyDataSetChanged();
                rv_daily_task.setVisibility(View.GONE);
                if (readChallengeResponse == null) {
                    dailyTaskLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // A null value hides the list without clearing dailyTasks. If dailyTasks still holds
            // items, the check below shows the list and the row again.
            if (readChallengeResponse == null) {
                dailyTaskLayout.setVisibility(View.GONE);
            }
            rv_daily_task.setVisibility(View.GONE);
        }

        // This final pass recomputes visibility from dailyTasks and readChallengeResponse,
        // overriding whatever the branches above set.
        if (dailyTasks.size() > 0) {
            dailyTaskLayout.setVisibility(View.VISIBLE);
            rv_daily_task.setVisibility(View.VISIBLE);
        } else {
            rv_daily_task.setVisibility(View.GONE);
            if (readChallengeResponse == null) {
                dailyTaskLayout.setVisibility(View.GONE);
            }
        }
    }
}
