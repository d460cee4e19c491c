/*
 * Binds native banner ad rows in a comment list. The adapter picks this row for
 * FacebookNativeBannerAdBean items, but the ad shown comes from the separate ads list. The close
 * button reports back through closeListener.
 */
package modules.app.core.adapter.delegate;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.facebook.ads.NativeAd;
import com.pointsculture.finovel.R;
import com.sky.sea.callback.INativeBannerAdCloseOnClick;
import com.sky.sea.net.FacebookNativeBannerAdBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The native banner ad row among hot comments: the ads loaded for it, one per row in turn, with a close button. */
public class CommentFooterDelegate implements ItemViewDelegate<Object> {
    public Context context;
    public Lifecycle lifecycle;
    public INativeBannerAdCloseOnClick closeListener;
    /**
     * Raw list of loaded ads. setData keeps the list it is given, and addItems appends to that
     * same list.
     */
    public List ads = new ArrayList();

    public CommentFooterDelegate(Context context, Lifecycle lifecycle, INativeBannerAdCloseOnClick closeListener) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.closeListener = closeListener;
    }

    public void setData(List ads) {
        this.ads = ads;
    }

    public void addItems(List items) {
        ads.addAll(items);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_facebook_ad;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof FacebookNativeBannerAdBean;
    }

    @Override
    public void convert(ViewHolder holder, final Object item, final int position) {
        // The adapter position, not an ad index, picks the ad, modulo the list size: with 3 ads,
        // position 7 shows ads.get(1). No ads gives null.
        Object ad = ads.isEmpty() ? null : ads.get(position % ads.size());
        // Only NativeAd entries fill the title and body texts.
        if (ad instanceof NativeAd) {
            holder.setText(R.id.tv_title, ((NativeAd) ad).getAdvertiserName());
            holder.setText(R.id.tv_body, ((NativeAd) ad).getAdBodyText());
        }
        holder.setOnClickListener(R.id.iv_close, v -> closeListener.onItemNativeBannerAdCloseListener(v, position, item));
    }
}
