/*
 * Binds the task center banner row. It builds a carousel adapter over the banners list, loads each
 * image, handles clicks and exposure logging, and ties carousel autoplay to the owner's lifecycle.
 * Banner data does not come through bindItem: the first bind subscribes once to the
 * TaskCenterBannerDate bus channel. Each value then passes through updateBanner, which refills
 * banners in place, hands it to the current adapter and shows or hides the row. The subscription
 * is made once while views are rebound, so bindItem stores the latest banner view and row in
 * fields that the bus callback reads when each value arrives.
 */
package app.task.gift;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.example.mvvm.base.BaseFragment;
import com.jalvilia.App;
import com.jalvilia.adapter.BannerImageAdapter;
import com.jalvilia.adapter.BannerImageHolder;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.response.Banner;
import com.jalvilia.page.task.TaskCenterItem;
import com.jalvilia.page.task.net.FindBannerListResponse;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.DeepLinkRouter;
import com.jalvilia.util.DensityUtils;
import com.jalvilia.util.EventUtils;
import com.jalvilia.widget.IExposureCallback;
import com.pointsculture.finovel.R;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the task center banner row, chosen when taskItemType is 2. The adapter keeps a copy of
 * the banners list, so updates hand the changed list to it again.
 */
public class TaskBannerDelegate implements adapter.ItemDelegate<TaskCenterItem> {
    /**
     * Copied by each BannerImageAdapter built in bindItem, and handed to it again on each update.
     */
    public List<Banner> banners = new ArrayList<>() ;
    /**
     * Last banner response taken from the bus. It is kept even when its bannerItem list is empty.
     */
    public FindBannerListResponse bannerResponse ;
    /**
     * Replaced on every bindItem, so updateBanner pushes data only to the adapter built most
     * recently.
     */
    public BannerImageAdapter bannerAdapter ;
    public LifecycleOwner lifecycleOwner ;
    public Activity activity ;
    public BaseFragment fragment ;
    /**
     * The observer this delegate last added to lifecycleOwner, kept so a rebind can remove it
     * before adding one for the new banner view.
     */
    private LifecycleEventObserver bannerLifecycleObserver ;
    /**
     * Views from the latest bind, read by the bus callback at the moment a value arrives.
     */
    private com.youth.banner.Banner boundBannerView ;
    private RelativeLayout boundBannerRow ;
    /**
     * Set after the first subscription so that later binds add no further bus observers.
     */
    private boolean bannerBusObserved ;


    public TaskBannerDelegate(Activity activity, LifecycleOwner lifecycleOwner,
                                 BaseFragment fragment) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_taskcenter_banner_layout;
    }

    @Override
    public boolean isForViewType(TaskCenterItem item, int position) {
        return item.taskItemType == 2;
    }

    @Override
    public void bindItem(ViewHolder holder, TaskCenterItem item, int position) {
        RelativeLayout recommend_tc = holder.getView(R.id.rl_banner_task);
        // Starts hidden and is shown further down only if banners already holds data from an
        // earlier update.
        recommend_tc.setVisibility(View.GONE);

        com.youth.banner.Banner bannerView = holder.getView(R.id.bannerView);
        bannerAdapter = new BannerImageAdapter(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, Banner data, int position, int size) {
                // Glide cannot start a load for a destroyed activity, so the image is skipped when
                // the activity is null, finishing or destroyed.
                if (TaskBannerDelegate.getActivity(TaskBannerDelegate.this) == null){
                    return ;
                }
                if (TaskBannerDelegate.getActivity(TaskBannerDelegate.this) instanceof Activity) {
                    Activity activity = TaskBannerDelegate.getActivity(TaskBannerDelegate.this);
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                // Images are center-cropped and then rounded. The radius is computed by
                // DensityUtils.convertSize from the dp_4 dimension, and the default banner
                // drawable is used both while loading and on failure.
                try {
                    Glide.with(TaskBannerDelegate.getActivity(TaskBannerDelegate.this))
                            .load(data.getImageUrl())
                            .transform(new CenterCrop(),
                                    new RoundedCorners(DensityUtils.convertSize(TaskBannerDelegate.getActivity(TaskBannerDelegate.this),
                                            TaskBannerDelegate.getActivity(TaskBannerDelegate.this).getResources()
                                                    .getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_4))))
                            .placeholder(R.drawable.bg_banner_default)
                            .error(R.drawable.bg_banner_default)
                            .into(holder.getImageView());
                }catch (Exception e){

                }
                holder.getImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click flagged by ClickThrottleUtils.isFastClick for this view's id is
                        // dropped before any navigation or logging.
                        if (ClickThrottleUtils.isFastClick(v.getId())){
                            return;
                        }
                        try {
                            // Navigation runs only when the activity field is non-null, but the
                            // click is logged to Firebase and EventUtils either way. The event
                            // name ends with the banner id, for example Task_banner_click_12 for
                            // id 12.
                            if (TaskBannerDelegate.getActivity(TaskBannerDelegate.this) != null) {
                                TaskBannerDelegate.getActivity(TaskBannerDelegate.this).startActivity(DeepLinkRouter.createIntent(TaskBannerDelegate.getActivity(TaskBannerDelegate.this), data.getType(), data.getJumpurl(),data.getExtra()));
                            }
                            Bundle bundle = new Bundle() ;
                            bundle.putString("bannerId",""+data.getBannerId());
                            App.fireBaseInstance.logEvent("Task_banner_click_" + data.getBannerId(), bundle);
                            EventUtils.INSTANCE.sendEvent("click","Task_banner_click_" + data.getBannerId() , data.getBannerId()+"","banner") ;
                        }catch (Exception e){

                        }
                    }
                });
                holder.getExposureLayout().setShowRatio(0.8f);
                holder.getExposureLayout().setExposureCallback(new IExposureCallback() {
                    @Override
                    public void show() {
                        // An exposure flagged by isFastRepeat for this layout's id, called with
                        // 1000L, is not logged.
                        if (ClickThrottleUtils.isFastRepeat(holder.getExposureLayout().getId(), 1000L)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("bannerId", "" + data.getBannerId());
                        App.fireBaseInstance.logEvent("Task_banner_show_" + data.getBannerId(), bundle);
                        EventUtils.INSTANCE.sendEvent("show", "Task_banner_show_" + data.getBannerId(), data.getBannerId() + "", "banner");
                    }
                });
            }
        };
        bannerView.setAdapter(bannerAdapter);
        bannerView.setIndicator(new CircleIndicator(activity));
        // Removing the earlier observer first leaves only one observer from this delegate on the
        // owner, bound to the newest banner view, so an older view is no longer started, stopped
        // or destroyed by it.
        if (lifecycleOwner != null) {
            if (bannerLifecycleObserver != null) {
                lifecycleOwner.getLifecycle().removeObserver(bannerLifecycleObserver);
            }
            bannerLifecycleObserver = (source, event) -> onBannerLifecycleEvent(bannerView, source, event);
            lifecycleOwner.getLifecycle().addObserver(bannerLifecycleObserver);
        }
        if (banners.size() > 0) {
            recommend_tc.setVisibility(View.VISIBLE);
        } else {
            recommend_tc.setVisibility(View.GONE);
        }

        boundBannerView = bannerView;
        boundBannerRow = recommend_tc;
        if (!bannerBusObserved) {
            // The callback reads boundBannerView and boundBannerRow when a value arrives, rather
            // than capturing this bind's locals, so it follows later rebinds.
            EventTracker.EventBus.with(LiveDataConst.TaskCenterBannerDate.name()).observe(lifecycleOwner, value -> {
                updateBanner(boundBannerView,boundBannerRow,value);
            });
            bannerBusObserved = true;
        }
    }

    public static Activity getActivity(TaskBannerDelegate delegate){
        return delegate.activity ;
    }

    private void updateBanner(com.youth.banner.Banner bannerView,RelativeLayout recommend_tc,Object object){
        // A value that is not a FindBannerListResponse leaves banners and bannerResponse
        // unchanged; only the row visibility below is recomputed.
        if (object != null && object instanceof FindBannerListResponse) {
            bannerResponse = (FindBannerListResponse) object;
            if (bannerResponse.bannerItem != null && bannerResponse.bannerItem.size() > 0) {
                // Banners is cleared and refilled in place, then given to the adapter again. For a
                // response with three banners, banners ends with those three, and both the
                // carousel and the row are shown.
                banners.clear();
                banners.addAll(bannerResponse.bannerItem);
                if (bannerAdapter != null) {
                    bannerAdapter.setDatas(banners);
                }
                bannerView.setVisibility(View.VISIBLE);
            } else {
                // A null or empty bannerItem clears banners and hides the carousel view, and the
                // check below then hides the whole row.
                banners.clear();
                if (bannerAdapter != null) {
                    bannerAdapter.setDatas(banners);
                }
                bannerView.setVisibility(View.GONE);
            }
        }
        if (banners.size() > 0) {
            recommend_tc.setVisibility(View.VISIBLE);
        } else {
            recommend_tc.setVisibility(View.GONE);
        }
    }

    // Ties the banner's autoplay to the owner's lifecycle.
    public static void onBannerLifecycleEvent(com.youth.banner.Banner bannerView, LifecycleOwner source, Lifecycle.Event event) {
        // A null bannerView makes every event a no-op. Events other than start, stop and destroy
        // change nothing.
        if (event == Lifecycle.Event.ON_DESTROY && bannerView != null) {
            bannerView.destroy();
        }
        if (event == Lifecycle.Event.ON_START && bannerView != null) {
            bannerView.start();
        }
        if (event == Lifecycle.Event.ON_STOP && bannerView != null) {
            bannerView.stop();
        }
    }

}
