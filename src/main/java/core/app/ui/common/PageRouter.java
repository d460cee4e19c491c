package core.app.ui.common;

import common.app.core.util.ArticleRouter;

/** ArticleRouter under the name this screen uses. */
public class PageRouter extends ArticleRouter {
}
