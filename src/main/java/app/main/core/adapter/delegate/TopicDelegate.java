/*
 * Draws the topic block row of a recycler list. The row is claimed only for
 * ArticleNewPageListResponse items whose banner type is "Topic", and it is filled from the topic
 * given earlier through bindTopic, not from the item. The title opens the topic page. Each article
 * in the topic's list becomes an inflated title row that opens the article detail with the topic
 * id. The delegate holds a single topic, so every matching row shows the same data. bindTopic has
 * to come before the row binds.
 */
package app.main.core.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.sea.home.topic.TopicInfoActivity;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetTopicArticleRecommendResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import common.app.core.util.ArticleRouter;

/**
 * The topic block under a theme article (the "Topic" row): the topic's title, which opens the topic, and its other
 * articles, each opening its page.
 */
public class TopicDelegate implements ItemViewDelegate<Object> {
    public Activity activity;
    public GetTopicArticleRecommendResponse topic;

    public TopicDelegate(Activity activity) {
        this.activity = activity;
    }

    public void bindTopic(GetTopicArticleRecommendResponse topic) {
        this.topic = topic;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sky_topic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ArticleNewPageListResponse && "Topic".equals(((ArticleNewPageListResponse) item).getTypeBanner());
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Until bindTopic supplies a topic, the row is left as its layout or a previous binding
        // left it.
        if (topic == null) {
            return;
        }
        holder.setText(R.id.tv_title, "#" + topic.getTopicTitle() + "#");
        holder.setOnClickListener(R.id.tv_title, v ->
                activity.startActivity(TopicInfoActivity.createIntent(activity, topic.getTopicId(), "0")));
        LinearLayout articles = holder.getView(R.id.ll_topic_articles);
        // Clearing first stops a rebound or recycled row from stacking a second copy of the
        // article rows.
        articles.removeAllViews();
        // The null check sits in the loop condition, so a topic without an article list shows only
        // its title.
        for (int i = 0; topic.getArticleList() != null && i < topic.getArticleList().size(); i++) {
            final ArticleNewPageListResponse article = topic.getArticleList().get(i);
            View row = LayoutInflater.from(activity).inflate(R.layout.item_article_title, articles, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(article.getTitle());
            ((TextView) row.findViewById(R.id.tv_comment_num)).setText(activity.getString(R.string.count_comments, "" + article.getCommentNum()));
            // The article is opened with the topic's id as well as its own, so the detail page is
            // reached in the context of this topic.
            row.setOnClickListener(v -> ArticleRouter.openArticleDetail(activity, article.getArticleid(), topic.getTopicId()));
            articles.addView(row);
        }
    }
}
