/*
 * Claims topic rows with a null or empty picture list, whatever their show style, and lays them
 * out with ShareItemDelegate's no-picture form.
 */
package appcore.base.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;

import java.util.ArrayList;

import core.main.app.ui.delegate.ShareItemDelegate;

/** A topic of the topic history with no picture. */
public class TopicTextDelegate extends ShareItemDelegate<ArticleNewPageListResponse> {

    public TopicTextDelegate(Activity activity) {
        super(activity, new ArrayList<>(), false);
    }

    @Override
    public int pictures() {
        return 0;
    }

    @Override
    public boolean isForViewType(ArticleNewPageListResponse item, int position) {
        boolean hasPictures = item.getPics() != null && !item.getPics().isEmpty();
        // The style is not checked, so a style "2" topic without pictures still lands here rather
        // than in TopicImageDelegate.
        return !hasPictures;
    }
}
