/*
 * Binds ArticleNewPageListResponse items of a mixed list into an article row: title, comment
 * count, an optional more icon and up to three pictures loaded by Glide. Subclasses give a style
 * code and a layout, and isForViewType uses the code to split articles among the delegates of one
 * list. shareInfos is stored but not read here.
 */
package app.main.core.adapter.delegate;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A recommended article under an article: title, pictures and comment count, in the picture style "1" (one picture);
 * the subclasses take the other styles. A tap opens it (the list's item click).
 */
public class ShareInfoDelegate implements ItemViewDelegate<Object> {
    public Activity activity;
    public List<GetShareInfoResponse> shareInfos;
    public boolean showMore;

    public ShareInfoDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean showMore) {
        this.activity = activity;
        this.shareInfos = shareInfos;
        this.showMore = showMore;
    }

    public String style() {
        return "1";
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_one_pic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Skips non-articles and banner items. An article is claimed when its showstyle equals
        // style(); the base style "1" also takes every showstyle except "2" and "3", null
        // included. Example: showstyle null goes to this class, while "3" goes to a subclass whose
        // style returns "3".
        return item instanceof ArticleNewPageListResponse && ((ArticleNewPageListResponse) item).getTypeBanner() == null
                && (style().equals(((ArticleNewPageListResponse) item).getShowstyle())
                || "1".equals(style()) && !"2".equals(((ArticleNewPageListResponse) item).getShowstyle())
                && !"3".equals(((ArticleNewPageListResponse) item).getShowstyle()));
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        ArticleNewPageListResponse article = (ArticleNewPageListResponse) item;
        holder.setText(R.id.tv_title, article.getTitle());
        holder.setText(R.id.tv_comment_num, activity.getString(R.string.count_comments, "" + article.getCommentNum()));
        holder.setVisible(R.id.iv_more, showMore);
        int[] pictures = {R.id.iv_pic_1, R.id.iv_pic_2, R.id.iv_pic_3};
        for (int i = 0; i < pictures.length; i++) {
            ImageView picture = holder.getView(pictures[i]);
            // picture is null where the layout has fewer slots; slots past the article's picture
            // count are cleared, so a recycled row drops its earlier picture.
            if (picture != null && article.getPics() != null && i < article.getPics().size()) {
                Glide.with(activity).load(article.getPics().get(i)).into(picture);
            } else if (picture != null) {
                Glide.with(activity).clear(picture);
            }
        }
    }
}
