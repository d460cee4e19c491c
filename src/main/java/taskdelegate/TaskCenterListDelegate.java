/*
 * Binds one task-centre list row that holds a nested vertical list of gift boxes, and keeps it
 * current through two event-bus channels. Each bind builds a fresh adapter over the shared gifts
 * list and stores it with the container. Only the first bind registers the observers, and they act
 * on whichever adapter and container were stored last.
 */
package taskdelegate;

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
import com.jalvilia.page.task.net.TaskCenterBoxListResponse;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemDelegate;
import app.task.gift.TaskGiftBoxAdapter;

/**
 * The task centre's row of type 5: the gift boxes to claim (getTaskCenterBoxList). A claimed box's position
 * comes back on TaskCenterGiftRewardPos and is redrawn opened.
 */
public class TaskCenterListDelegate implements ItemDelegate<TaskCenterItem> {
    public Activity activity;
    public LifecycleOwner owner;
    public BaseFragment fragment;
    /**
     * Filled in place and handed to both adapters, so the nested list and each box's delegate read
     * the same contents.
     */
    public List<TaskCenterBoxListResponse.TaskGiftBox> gifts = new ArrayList<>();
    private BaseRecyclerAdapter<TaskCenterBoxListResponse.TaskGiftBox> giftAdapter;
    private RelativeLayout giftLayout;
    /**
     * Set on the first bind, so the observers are registered once per delegate rather than once
     * per bind.
     */
    private boolean observing;

    public TaskCenterListDelegate(Activity activity, LifecycleOwner owner, BaseFragment fragment) {
        this.activity = activity;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_taskcenter_gift_layout;
    }

    @Override
    public boolean isForViewType(TaskCenterItem item, int position) {
        return item.taskItemType == 5;
    }

    @Override
    public void convert(ViewHolder holder, TaskCenterItem item, int position) {
        RelativeLayout rlGift = holder.getView(R.id.rl_gift);
        RecyclerView rvGift = holder.getView(R.id.rv_gift);
        rvGift.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<TaskCenterBoxListResponse.TaskGiftBox> adapter = new BaseRecyclerAdapter<>(activity, gifts);
        adapter.addItemDelegate(new TaskGiftBoxAdapter(activity, gifts, fragment));
        rvGift.setAdapter(adapter);
        // The row hides while no boxes are held, and each bind shows whatever the last update left
        // in the list.
        rlGift.setVisibility(gifts.isEmpty() ? View.GONE : View.VISIBLE);
        giftAdapter = adapter;
        giftLayout = rlGift;
        if (observing) {
            return;
        }
        observing = true;

        EventTracker.EventBus.with(LiveDataConst.TaskCenterGiftBoxListDate.name()).observeSticky(owner, value -> {
            if (value instanceof TaskCenterBoxListResponse) {
                gifts.clear();
                // A reply without a boxList leaves the list empty, so the row is hidden.
                if (((TaskCenterBoxListResponse) value).boxList != null) {
                    gifts.addAll(((TaskCenterBoxListResponse) value).boxList);
                }
                giftAdapter.notifyDataSetChanged();
                giftLayout.setVisibility(gifts.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        EventTracker.EventBus.with(LiveDataConst.TaskCenterGiftRewardPos.name()).observe(owner, value -> {
            // Values that are not an Integer, or that fall at or past the end of the list, are
            // ignored.
            if (value instanceof Integer && (Integer) value < gifts.size()) {
                giftAdapter.notifyItemChanged((Integer) value);
            }
        });
    }
}
