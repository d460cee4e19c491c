/*
 * Draws the article list's ad rows. isForViewType claims items whose banner type is "wenzhang",
 * and convert fills each claimed row from the ads list given by setData, picking by row position
 * modulo the list size. NativeAd entries supply the advertiser name and body text. The close
 * button passes the view, position and item to the close listener.
 */
package com.sky.sea.adapter.Delagate;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.facebook.ads.NativeAd;
import com.pointsculture.finovel.R;
import com.sky.sea.callback.INativeAdCloseOnClick;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad row ("wenzhang") of an article list whose ad position serves Facebook native ads: the ads loaded for the
 * list, one per row in turn, with a close button.
 */
public class ArticleLookItemFacebookDelagate<T> implements ItemViewDelegate<T> {
    public Context context;
    public Lifecycle lifecycle;
    public INativeAdCloseOnClick closeListener;
    /**
     * Starts empty so convert can run before setData; setData then replaces the list by reference.
     */
    public List ads = new ArrayList();

    public ArticleLookItemFacebookDelagate(Context context, Lifecycle lifecycle, INativeAdCloseOnClick closeListener) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.closeListener = closeListener;
    }

    public void setData(List ads) {
        this.ads = ads;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_facebook_ad;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof ArticleNewPageListResponse && "wenzhang".equals(((ArticleNewPageListResponse) item).getTypeBanner());
    }

    @Override
    public void convert(final ViewHolder holder, final T item, final int position) {
        // With two ads, rows at positions 4 and 5 show ads 0 and 1. With no ads, or an entry that
        // is not a NativeAd, the text views are left as the recycled view had them.
        Object ad = ads.isEmpty() ? null : ads.get(position % ads.size());
        if (ad instanceof NativeAd) {
            holder.setText(R.id.tv_title, ((NativeAd) ad).getAdvertiserName());
            holder.setText(R.id.tv_body, ((NativeAd) ad).getAdBodyText());
        }
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListener.onItemNativeAdCloseListener(v, position, item);
            }
        });
    }
}
