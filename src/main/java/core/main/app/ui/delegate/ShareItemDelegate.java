package core.main.app.ui.delegate;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * An article row of the saved, history and hot lists: title, pictures, comment count and the share channels that
 * are on. In edit mode the row shows its check box, ticked when the article is selected. This one takes the rows with
 * no picture or one; the card and banner rows take the three-picture ("2") and large-picture ("3") styles.
 */
public class ShareItemDelegate<T extends ArticleNewPageListResponse> implements ItemViewDelegate<T> {
    public Activity activity;
    /** Held by reference: the list fills it when the share info arrives. */
    public List<GetShareInfoResponse> shareInfos;
    public boolean editMode;

    public ShareItemDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean editMode) {
        this.activity = activity;
        this.shareInfos = shareInfos;
        this.editMode = editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** How many of the row's pictures this style shows. */
    public int pictures() {
        return 1;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_share_article;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return !"2".equals(item.getShowstyle()) && !"3".equals(item.getShowstyle());
    }

    @Override
    public void convert(ViewHolder holder, T article, int position) {
        holder.setText(R.id.tv_title, article.getTitle());
        holder.setText(R.id.tv_comment_num, activity.getString(R.string.count_comments, "" + article.getCommentNum()));
        int[] pictureViews = {R.id.iv_pic_1, R.id.iv_pic_2, R.id.iv_pic_3};
        for (int i = 0; i < pictureViews.length; i++) {
            ImageView picture = holder.getView(pictureViews[i]);
            boolean shown = i < pictures() && article.getPics() != null && i < article.getPics().size();
            picture.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                Glide.with(activity).load(article.getPics().get(i)).placeholder(R.drawable.ic_book_list_default)
                        .error(R.drawable.ic_book_list_default).into(picture);
            }
        }
        StringBuilder channels = new StringBuilder();
        for (GetShareInfoResponse shareInfo : shareInfos) {
            if ("1".equals(shareInfo.getState())) {
                channels.append(channels.length() > 0 ? " · " : "").append(shareInfo.getName());
            }
        }
        holder.setText(R.id.tv_share, channels.toString());
        holder.setVisible(R.id.cb_select, editMode);
        holder.<android.widget.CheckBox>getView(R.id.cb_select).setChecked(article.isIsselect());
    }
}
