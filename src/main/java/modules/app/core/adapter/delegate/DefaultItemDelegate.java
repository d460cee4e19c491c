/*
 * Fallback row type that reuses the comment footer layout with an empty title.
 */
package modules.app.core.adapter.delegate;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.sky.sea.net.FacebookNativeBannerAdBean;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** An empty row for a list item no other row kind takes (ad rows and comments have their own). */
public class DefaultItemDelegate implements ItemViewDelegate<Object> {
    public DefaultItemDelegate(Context context) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sky_comment_foot;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The test is negative, so it also matches header, footer and any other bean kinds,
        // overlapping other delegates that accept those classes.
        return !(item instanceof ArticleCommentResponse || item instanceof ArticleNewPageListResponse
                || item instanceof FacebookNativeBannerAdBean);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // The layout's title is set to an empty string, so the row carries no text.
        holder.setText(R.id.tv_comment_bottom_title, "");
    }
}
