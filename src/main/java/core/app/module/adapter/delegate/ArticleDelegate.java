/*
 * Binds one picture style of article row and drives its "more" menu. Each subclass supplies
 * style() and a layout; isForViewType accepts only plain, unpinned items whose showstyle equals
 * style(), so each style's rows go to one subclass. convert fills the title, the comment count and
 * up to three pictures, then wires the more button to showMenu. showMenu first tells the listener,
 * then posts an ArticleRemoveBean on EventBus for the chosen action; the complaint action also
 * opens complainUrl when one is set.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pointsculture.finovel.R;
import com.sky.sea.net.ArticleRemoveBean;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import common.app.core.listener.BackDataListener;
import common.app.core.util.ActionRouter;

/**
 * An article row of a catalog's list, in one of the picture styles: title, pictures, comment count and a "more"
 * button whose menu takes the article off the list (not interested) or reports it (the complaint page).
 */
public abstract class ArticleDelegate<T extends ArticleNewPageListResponse> implements ItemViewDelegate<T> {
    /** The listener's code for a tap on "more". */
    public static final int MORE = 34966;

    public Activity activity;
    public List<GetShareInfoResponse> shareInfos;
    /**
     * Decides only whether convert shows the more button; the click listener is set either way.
     */
    public boolean showMore;
    public String complainUrl;
    public String catalogId;
    /**
     * True gives a two-item menu ("not interested", then "complain"); false gives "complain"
     * alone.
     */
    public boolean onCatalogList;
    /**
     * Optional; when null, showMenu skips the MORE notice and still opens the menu.
     */
    public BackDataListener listener;

    public ArticleDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean showMore, String complainUrl,
            String catalogId, boolean onCatalogList) {
        this.activity = activity;
        this.shareInfos = shareInfos;
        this.showMore = showMore;
        this.complainUrl = complainUrl;
        this.catalogId = catalogId;
        this.onCatalogList = onCatalogList;
    }

    /** The picture style this row shows. */
    public abstract String style();

    public void setComplainUrl(String complainUrl) {
        this.complainUrl = complainUrl;
    }

    public void setListener(BackDataListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Rows with a typeBanner (foot, hot, ad) and pinned rows (istop "1") belong to other
        // delegates. Of the rest, only the delegate whose style() equals showstyle takes the item.
        // Calling style().equals means a null showstyle gives false rather than throwing.
        return item.getTypeBanner() == null && !"1".equals(item.getIstop()) && style().equals(item.getShowstyle());
    }

    @Override
    public void convert(ViewHolder holder, final T article, int position) {
        holder.setText(R.id.tv_title, article.getTitle());
        holder.setText(R.id.tv_comment_num, activity.getString(R.string.count_comments, "" + article.getCommentNum()));
        // Layout ids of up to three pictures. A layout without some of them gives null views,
        // which the loop skips.
        int[] pictures = {R.id.iv_pic_1, R.id.iv_pic_2, R.id.iv_pic_3};
        for (int i = 0; i < pictures.length; i++) {
            ImageView picture = holder.getView(pictures[i]);
            // Example: with two pics, slots 0 and 1 load them and slot 2 falls to the else branch.
            if (picture != null && article.getPics() != null && i < article.getPics().size()) {
                Glide.with(activity).load(article.getPics().get(i)).placeholder(R.drawable.ic_book_list_default)
                        .error(R.drawable.ic_book_list_default).into(picture);
            } else if (picture != null) {
                // Loading null into a recycled ImageView clears the previous row's picture;
                // placeholder and error are the same default drawable, so that is what shows.
                Glide.with(activity).load((String) null).placeholder(R.drawable.ic_book_list_default)
                        .error(R.drawable.ic_book_list_default).into(picture);
            }
        }
        holder.setVisible(R.id.iv_more, showMore);
        holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(article);
            }
        });
    }

    /**
     * Tells the listener before building the menu. The chosen action is matched by its text, not
     * its index, because index 0 means a different action in each of the two menus.
     */
    public final void showMenu(final T article) {
        if (listener != null) {
            listener.onBackData(MORE, article);
        }
        final String[] actions = onCatalogList
                ? new String[]{activity.getString(R.string.not_interested), activity.getString(R.string.article_complain)}
                : new String[]{activity.getString(R.string.article_complain)};
        new AlertDialog.Builder(activity).setItems(actions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With onCatalogList true, which 0 is "not interested" and 1 is "complain"; with
                // false, which 0 is "complain".
                if (actions[which].equals(activity.getString(R.string.not_interested))) {
                    EventBus.getDefault().post(new ArticleRemoveBean(ArticleRemoveBean.Type.NOT_INTERESTED, catalogId, article));
                } else {
                    // The complaint event is posted even when complainUrl is null or empty and no
                    // page opens.
                    EventBus.getDefault().post(new ArticleRemoveBean(ArticleRemoveBean.Type.COMPLAINT, catalogId, article));
                    if (complainUrl != null && !complainUrl.isEmpty()) {
                        // The article id is appended as a parameter ending in "&", so complainUrl
                        // must end where a parameter can follow. Example: complainUrl "x?" with
                        // article 42 gives "x?articleid=42&".
                        activity.startActivity(ActionRouter.createIntent(activity, "2",
                                complainUrl + "articleid=" + article.getArticleid() + "&", ""));
                    }
                }
            }
        }).show();
    }
}
