/*
 * Claims topic rows that have pictures and any show style other than "2", null included, and lays
 * them out with ShareItemDelegate's one-picture form.
 */
package appcore.base.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;

import java.util.ArrayList;

import core.main.app.ui.delegate.ShareItemDelegate;

/** A topic of the topic history with one picture. */
public class TopicItemDelegate extends ShareItemDelegate<ArticleNewPageListResponse> {

    public TopicItemDelegate(Activity activity) {
        super(activity, new ArrayList<>(), false);
    }

    @Override
    public int pictures() {
        return 1;
    }

    @Override
    public boolean isForViewType(ArticleNewPageListResponse item, int position) {
        boolean hasPictures = item.getPics() != null && !item.getPics().isEmpty();
        // Calling equals on the literal keeps a null style here instead of failing. A style "2"
        // topic with pictures belongs to TopicImageDelegate.
        return hasPictures && !"2".equals(item.getShowstyle());
    }
}
