/*
 * Fills an ad row with a banner from the ad module for position "articlelist_inner" and ties each
 * banner's release to the screen's Lifecycle. Each bind first destroys the banner from the row's
 * previous bind, found through the observer stored in the ad view's tag. It then starts a new
 * banner and registers a fresh observer. A recycled view therefore keeps at most one live banner,
 * and every banner still alive is destroyed with the screen.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.belsavan.ad.banner.BannerADUtil;
import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * An ad row ("wenzhang") of the article list when its ad position serves no Facebook native ads (those are
 * ArticleLookItemFacebookDelagate's): the ad module's banner for the position, released with the screen.
 */
public class NativeAdDelegate<T extends ArticleNewPageListResponse> implements ItemViewDelegate<T> {
    public Activity activity;
    public Lifecycle lifecycle;

    public NativeAdDelegate(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_ad;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        com.belsavan.ad.AdListPositionResponse ad = com.belsavan.ad.ADUtil.getAdListPositionResponse("articlelist_inner");
        // Takes "wenzhang" rows only when the position's config is missing or its resource id is
        // not "2". The config is looked up again on every call.
        return "wenzhang".equals(item.getTypeBanner()) && (ad == null || !"2".equals(ad.getAdresourceid()));
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        LinearLayout adView = (LinearLayout) holder.getView(R.id.ll_ad_view);
        Object previous = adView.getTag(R.id.ll_ad_view);
        if (previous instanceof androidx.lifecycle.DefaultLifecycleObserver) {
            androidx.lifecycle.DefaultLifecycleObserver old = (androidx.lifecycle.DefaultLifecycleObserver) previous;
            // The observer is removed before its onDestroy runs, so the banner is not destroyed a
            // second time when the screen ends.
            lifecycle.removeObserver(old);
            // Passing null is enough here, because this observer's onDestroy uses only its banner,
            // not the owner.
            old.onDestroy(null);
        }
        final BannerADUtil banner = new BannerADUtil(activity, adView);
        banner.initBannerAd("articlelist_inner", com.belsavan.ad.ADUtil.getAdListPositionResponse("articlelist_inner"));
        androidx.lifecycle.DefaultLifecycleObserver observer = new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
                banner.onDestroy();
            }
        };
        lifecycle.addObserver(observer);
        // The view's own id serves as the tag key, so the next bind of this view finds the
        // observer.
        adView.setTag(R.id.ll_ad_view, observer);
    }
}
