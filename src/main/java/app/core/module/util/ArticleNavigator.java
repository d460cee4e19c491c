package app.core.module.util;

import common.app.core.util.ArticleRouter;

/** ArticleRouter under the name these screens use. */
public class ArticleNavigator extends ArticleRouter {
}
