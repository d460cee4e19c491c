/*
 * Claims topic rows that have at least one picture and show style "2", and lays them out with
 * ShareItemDelegate's three-picture form. Together with TopicItemDelegate and TopicTextDelegate,
 * each topic matches exactly one of the three.
 */
package appcore.base.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;

import java.util.ArrayList;

import core.main.app.ui.delegate.ShareItemDelegate;

/** A topic of the topic history with three pictures (style "2"). */
public class TopicImageDelegate extends ShareItemDelegate<ArticleNewPageListResponse> {

    public TopicImageDelegate(Activity activity) {
        super(activity, new ArrayList<>(), false);
    }

    @Override
    public int pictures() {
        return 3;
    }

    @Override
    public boolean isForViewType(ArticleNewPageListResponse item, int position) {
        // A null picture list counts as no pictures, so such a topic falls to TopicTextDelegate
        // even when its style is "2".
        boolean hasPictures = item.getPics() != null && !item.getPics().isEmpty();
        return hasPictures && "2".equals(item.getShowstyle());
    }
}
