package appkit.feature.main.adapter.delegate;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.pointsculture.finovel.R;
import com.sky.sea.callback.INativeBannerAdCloseOnClick;
import com.sky.sea.net.FacebookNativeBannerAdBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A native banner ad row of a comment list (FacebookNativeBannerAdBean), with a close button; addItems hands over
 * the ads loaded for the list.
 */
public class CommentFooterDelegate<T> implements ItemViewDelegate<T> {
    public Context context;
    public Lifecycle lifecycle;
    public INativeBannerAdCloseOnClick closeListener;
    public List ads = new ArrayList();

    public CommentFooterDelegate(Context context, Lifecycle lifecycle, INativeBannerAdCloseOnClick closeListener) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.closeListener = closeListener;
    }

    public void addItems(List items) {
        ads.addAll(items);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_facebook_ad;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof FacebookNativeBannerAdBean;
    }

    @Override
    public void convert(final ViewHolder holder, final T item, int position) {
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListener.onItemNativeBannerAdCloseListener(v, holder.getAdapterPosition(), item);
            }
        });
    }
}
