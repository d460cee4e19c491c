package common.app.core.util;

import android.app.Activity;
import android.content.Intent;

import com.sky.sea.net.response.ArticleNewPageListResponse;

/**
 * Opens an article's page (ArticleInfoActivity) from a list, a topic or a comment, with the extras that page reads.
 */
public class ArticleRouter {
    static final String ARTICLE_PAGE = "com.sky.sea.home.article.ArticleInfoActivity";

    /** The article page's intent: its id, "0" for an article not opened from a recommendation. */
    public static Intent articleIntent(Activity activity, String articleId) {
        return new Intent().setClassName(activity, ARTICLE_PAGE)
                .putExtra("article_id", articleId)
                .putExtra("recommendFlag", "0");
    }

    public static void open(Activity activity, String articleId) {
        activity.startActivity(articleIntent(activity, articleId));
    }

    public static void openArticle(Activity activity, String articleId) {
        open(activity, articleId);
    }

    public static void openArticle(Activity activity, ArticleNewPageListResponse article) {
        open(activity, article.getArticleid());
    }

    /** An article of a topic: the page knows the topic. */
    public static void openArticleDetail(Activity activity, String articleId, String topicId) {
        activity.startActivity(articleIntent(activity, articleId).putExtra("topicId", topicId));
    }

    /** A topic article's comments: its page opens on the chat tab. */
    public static void openArticleDetailFromTopic(Activity activity, String articleId, String topicId) {
        activity.startActivity(articleIntent(activity, articleId).putExtra("topicId", topicId).putExtra("isShowChat", true));
    }

    /** An article's page at one comment. */
    public static void openArticleReply(Activity activity, String articleId, String commendId) {
        activity.startActivity(articleIntent(activity, articleId).putExtra("commendId", commendId));
    }

    public static void openArticleComment(Activity activity, String articleId, String commendId) {
        openArticleReply(activity, articleId, commendId);
    }
}
