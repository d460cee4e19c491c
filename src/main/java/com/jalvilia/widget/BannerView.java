/*
 * Wraps a carousel widget inflated from a layout and binds banner items that load rounded images,
 * open a routed screen on click, and log show and click events. setBanners installs a
 * BannerPageAdapter for a page type. For each item, onBindView loads the image, wires onItemClick,
 * and attaches an exposure callback with a show ratio of 0.8. Page type 0 logs shows and clicks;
 * page type 1 logs shows only while exposureEnabled is true; other types log nothing. The start,
 * stop and destroy calls pass through to the carousel and do nothing while it is null.
 */
package com.jalvilia.widget;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalvilia.App;
import com.jalvilia.adapter.BannerImageAdapter;
import com.jalvilia.adapter.BannerImageHolder;
import com.jalvilia.net.response.Banner;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.CornerTransformHelper;
import com.jalvilia.util.DeepLinkRouter;
import com.jalvilia.util.EventUtils;
import com.pointsculture.finovel.R;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class BannerView extends RelativeLayout {
    public com.youth.banner.Banner banner;
    /**
     * This holds the last page type passed to setBanners, not a carousel index.
     */
    public int currentPosition;
    /**
     * Checked only for page type 1 show events.
     */
    public boolean exposureEnabled = true;

    public void setExposureEnabled(boolean enabled) {
        this.exposureEnabled = enabled;
    }
    /**
     * Optional callback that receives the clicked banner after routing has been attempted.
     */
    public kotlin.jvm.functions.Function1<Banner, kotlin.Unit> listener;
    private class BannerPageAdapter extends BannerImageAdapter {
        private final BannerView bannerView;
        private final int pageType;
        public BannerPageAdapter(BannerView view,List list,int pageType) {
            super(list);
            this.bannerView = view;
            this.pageType = pageType;
        }

        @Override
        public void onBindView(BannerImageHolder holder,Banner banner,int position,int size) {

            // Binding is skipped for a finishing or destroyed activity, since Glide rejects loads
            // for a destroyed activity.
            if (bannerView.getContext() instanceof Activity) {
                Activity act = (Activity) bannerView.getContext();
                if (act.isFinishing() || act.isDestroyed()) return;
            }
            // Load failures are swallowed so that one bad item does not stop binding; the
            // placeholder and the error image are the same drawable.
            try {
                Glide.with(bannerView.getContext())
                        .load(banner.getImageUrl())
                        .placeholder(R.drawable.bg_banner_default)
                        .error(R.drawable.bg_banner_default)
                        .transform(new CenterCrop(),
                            new RoundedCorners(CornerTransformHelper.createTransform(
                                bannerView.getContext(),
                                bannerView.getContext().getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_4))))
                        .into(holder.getImageView());
            } catch (Exception e) {
                // 忽略Glide加载异常
            }
            // The lambda captures this item's banner and page type for the click.
            holder.getImageView().setOnClickListener(v-> onItemClick(banner, pageType, v));

            holder.getExposureLayout().setShowRatio(0.8f);
            // Each bind installs a new callback, replacing the one a reused holder had.
            holder.getExposureLayout().setExposureCallback(new BannerExposureCallback(this, holder, banner));
        }

        private class BannerExposureCallback implements IExposureCallback {
            private final BannerPageAdapter adapter;
            private final BannerImageHolder holder;
            private final Banner banner;
            public BannerExposureCallback(BannerPageAdapter adapter, BannerImageHolder holder, Banner banner) {
                this.adapter = adapter;
                this.holder = holder;
                this.banner = banner;
            }

            @Override
            public void show() {
                // Show reports for the same layout id within 1000 ms are dropped.
                if (ClickThrottleUtils.isThrottled(holder.getExposureLayout().getId(),1000L)) return;
                if (adapter.pageType==0){
                    Bundle bundle = new Bundle();
                    // The event name carries the banner id, e.g. id 42 gives
                    // "Home_banner_show_42", and is sent both to the app's analytics instance and
                    // through EventUtils.
                    bundle.putString("bannerId",""+banner.getBannerId());
                    App.fireBaseInstance.logEvent("Home_banner_show" + "_" + banner.getBannerId(),bundle);
                    EventUtils.INSTANCE.sendEvent("show","Home_banner_show" + "_" + banner.getBannerId(),""+banner.getBannerId(),"banner");
                }else if (adapter.pageType==1){
                    // Page type 1 show events stop while the owning view's exposureEnabled is
                    // false.
                    if (!BannerView.isExposureEnabled(this.adapter.bannerView)) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("bannerId",""+banner.getBannerId());
                    App.fireBaseInstance.logEvent("Dis_banner_show" + "_" + banner.getBannerId(),bundle);
                    EventUtils.INSTANCE.sendEvent("show","Dis_banner_show" + "_" + banner.getBannerId(),""+banner.getBannerId(),"banner");
                }
            }
        }


        private void onItemClick(Banner banner,int pageType,View view){
            // Uses the throttle's default window, keyed on the clicked view's id.
            if (ClickThrottleUtils.isThrottled(view.getId())) return;

            // Routing runs first; an exception there is logged, and the listener and the click
            // event still run. Only pageType 0 logs clicks.
            try{
                if (bannerView.getContext() != null){
                    bannerView.getContext().startActivity(DeepLinkRouter.route(
                            bannerView.getContext(),banner.getType(),banner.getJumpurl(),banner.getExtra()));
                }
            }catch (Exception e){
                Log.w("BannerView", "Banner route failed", e);
            }
            try{
                if (bannerView.listener!=null){
                    bannerView.listener.invoke(banner);
                }
                if (pageType==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("bannerId",""+banner.getBannerId());
                    App.fireBaseInstance.logEvent("Home_banner_click" + "_" + banner.getBannerId(),bundle);
                    EventUtils.INSTANCE.sendEvent("click","Home_banner_click" + "_" + banner.getBannerId(),""+banner.getBannerId(),"banner");
                }
            }catch (Exception e){

            }
        }
    }

    public void setBanners(List<Banner> datas,int pageType){
        if (banner!=null && getContext()!=null){
            currentPosition = pageType;
            // Each call replaces the adapter; setAdapter returns the carousel, so the indicator
            // can be chained onto it.
            banner.setAdapter(new BannerPageAdapter(BannerView.this,datas,pageType))
                    .setIndicator(new CircleIndicator(getContext()));
        }
    }

    /** The recommend page's name for setBanners. */
    public void setNewData(List<Banner> datas, int pageType) {
        setBanners(datas, pageType);
    }

    /** The discover page's name for setBanners. */
    public void setBannerData(List<Banner> datas, int pageType) {
        setBanners(datas, pageType);
    }

    public BannerView(Context context) {
        super(context);
        initView();
    }

    public BannerView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    public BannerView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView();
    }
    public final void initView(){
        // Inflating with this as the root attaches the layout to the view; banner stays null if
        // the layout has no such id, and the other methods then do nothing.
        banner = LayoutInflater.from(getContext()).inflate(R.layout.view_top_banner,this)
                .findViewById(R.id.banner);
    }

    public void startBanner() {
        if (banner != null) {
            banner.start();
        }
    }


    public void stopBanner() {
        if (banner != null) {
            banner.stop();
        }
    }
    
    public void destroyBanner() {
        if (banner != null) {
            banner.destroy();
        }
    }

    /**
     * Static accessor that the exposure callback uses to read the owning view's flag.
     */
    public static boolean isExposureEnabled(BannerView view) {
        return view.exposureEnabled;
    }
}
