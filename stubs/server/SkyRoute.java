/*
 * Stand-in for the older front end's backend (com.sky.sea, com.sky.novel): one POST endpoint that takes the request
 * object's JSON, dispatches on its "Method" (SavePic: "method") and answers {"code":1000,"message":"flag|text",
 * "data":…}; codes 5000-5004 are the account refusals. It reads and changes the server's one State, so users and
 * books are the reader app's too. A GET of PATH/article?articleid=… is the article's page.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SkyRoute implements StubServer.Route {
    public static final String PATH = "/sky";
    /** The points a VIP chapter costs. */
    private static final int CHAPTER_PRICE = 30;
    private final State state;
    private final Gson gson = new Gson();
    /** The server's address as the app reaches it (the request's Host), for the pages it links to. */
    private String host;

    public SkyRoute(State state) {
        this.state = state;
    }

    @Override
    public byte[] answer(byte[] body, Headers headers) {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        host = headers.getFirst("Host");
        String method = text(request, "Method");
        if (method == null) {
            method = text(request, "method");
        }
        JsonObject reply = dispatch(String.valueOf(method), request);
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The article page an article's detail shows (showurl): its body from State, a paragraph a line. */
    @Override
    public String page(java.net.URI uri) throws Exception {
        String id = null;
        for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
            if (id == null && pair.startsWith("articleid=")) {
                id = pair.substring(10);
            }
        }
        State.Article article = id == null ? null : article(id);
        if (article == null || !uri.getPath().equals(PATH + "/article")) {
            return StubServer.Route.super.page(uri);
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + article.title + "</title></head><body><p>"
                + article.body.replace("\n", "</p><p>") + "</p></body></html>";
    }

    private JsonObject dispatch(String method, JsonObject r) {
        State.Sky sky = state.sky;
        switch (method) {
            case "GetConfignformation":
                return ok(gson.toJsonTree(sky.config));
            case "GetWapPageMenu": {
                JsonObject pages = new JsonObject();
                pages.add("item", gson.toJsonTree(sky.pages));
                return ok(pages);
            }
            case "GetMyPageMenu":
                return ok(gson.toJsonTree(sky.menu));
            case "AdListPosition":
                return ok(gson.toJsonTree(sky.adPositions));
            case "CheckVersion":
                return ok(gson.toJsonTree(sky.version));
            case "ListOfAvailableCountries":
                return ok(gson.toJsonTree(sky.countries));
            case "queryCountryByIp":
                return ok(gson.toJsonTree(sky.countries.get(0)));
            case "getCatalogList": {
                JsonArray catalogs = new JsonArray();
                for (String category : sky.catalogs) {
                    JsonObject catalog = new JsonObject();
                    catalog.addProperty("catalogid", category);
                    catalog.addProperty("catalogname", category);
                    catalog.addProperty("recommend", "0");
                    catalogs.add(catalog);
                }
                return ok(catalogs);
            }
            case "EmailRegister":
                if ("1".equals(text(r, "registerType"))) { // the validation screen's resend of the mail (sky20)
                    return userByEmail(text(r, "email")) != null ? ok(null) : fail(1001, "1|This email is not registered");
                }
                return register(text(r, "email"), text(r, "password"), text(r, "country"));
            case "EmailLogin":
                return login(text(r, "email"), text(r, "password"));
            case "EmailIsItRegistered":
                return userByEmail(text(r, "email")) != null ? ok(null) : fail(1001, "1|This email is not registered");
            case "getCheatAppList": {
                JsonObject list = new JsonObject();
                list.add("packageName", gson.toJsonTree(sky.cheatApps));
                return ok(new JsonPrimitive(encryptDES(list.toString(), CHEAT_LIST_KEY)));
            }
            case "saveCheatApp": {
                List<String> found = gson.fromJson(r.get("packageNameList"), new TypeToken<List<String>>() {
                }.getType());
                sky.cheatAppsFound.put(String.valueOf(text(r, "userid")), found);
                return ok(null);
            }
            case "GetMyInfo": {
                State.User user = user(r);
                return user == null ? fail(1001, "0|") : ok(userInfo(user));
            }
            default: {
                JsonObject shell = savedAndHistory(method, r);
                shell = shell != null ? shell : account(method, r);
                shell = shell != null ? shell : topics(method, r);
                shell = shell != null ? shell : mainShell(method, r);
                shell = shell != null ? shell : meTab(method, r);
                shell = shell != null ? shell : taskAndDetail(method, r);
                shell = shell != null ? shell : articlePage(method, r);
                return shell != null ? shell : novel(method, r);
            }
        }
    }

    /**
     * Saved and history, hot rankings, my topics: a user's saved articles, the articles and topics viewed,
     * the hot and trending rankings (most commented first) and the topics joined with their unread counts. Pages are
     * 1-based.
     */
    private JsonObject savedAndHistory(String method, JsonObject r) {
        State.User user = user(r);
        int size = (int) Math.max(1, number(text(r, "pagesize")));
        int index = (int) Math.max(1, number(text(r, "pageindex")));
        switch (method) {
            case "GetFavoritesList": {
                if (user == null) {
                    return fail(1001, "0|");
                }
                return ok(articlePage(user.favorites, index, size));
            }
            case "UserArticleFavoritesDealItem": {
                if (user == null) {
                    return fail(1001, "0|");
                }
                for (String id : gson.<List<String>>fromJson(r.get("articleiditem"), new TypeToken<List<String>>() {
                }.getType())) {
                    user.favorites.remove(id);
                }
                return ok(null);
            }
            case "GetUserArticleBrowesRecord":
                return user == null ? fail(1001, "0|") : ok(articlePage(user.articleHistory, index, size));
            case "getUserTopicBrowseRecord":
                return user == null ? fail(1001, "0|") : ok(articlePage(user.topicHistory, index, size));
            case "EmptyArticleBrowesRecord":
            case "emptyTopicBrowseRecord":
                if (user == null) {
                    return fail(1001, "0|");
                }
                (method.startsWith("Empty") ? user.articleHistory : user.topicHistory).clear();
                return ok(null);
            case "ArticleListHot": {
                JsonObject reply = new JsonObject();
                reply.add("articleList", articlePage(hotArticleIds(), index, size));
                return ok(reply);
            }
            case "getTrendArticleList": {
                JsonArray list = new JsonArray();
                for (String id : hotArticleIds()) {
                    State.Article article = article(id);
                    JsonObject item = new JsonObject();
                    item.addProperty("articleId", article.articleid);
                    item.addProperty("title", article.title);
                    item.addProperty("commentNum", article.commentNum);
                    list.add(item);
                }
                return ok(list);
            }
            case "getMyChatRoomList": {
                if (user == null) {
                    return fail(1001, "0|");
                }
                List<String> ids = new ArrayList<>(user.chatRooms.keySet());
                int page = (int) Math.max(1, number(text(r, "pageIndex")));
                JsonArray data = new JsonArray();
                for (String id : ids.subList(Math.min(ids.size(), (page - 1) * 10), Math.min(ids.size(), page * 10))) {
                    State.Article article = article(id);
                    JsonObject item = new JsonObject();
                    item.addProperty("itemId", id);
                    item.addProperty("recommendFlag", "0");
                    item.addProperty("unreadNum", user.chatRooms.get(id));
                    item.addProperty("title", article == null ? "" : article.title);
                    data.add(item);
                }
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                reply.addProperty("lastPageData", data.size() > 0 ? ids.get(Math.min(ids.size(), page * 10) - 1) : "0");
                return ok(reply);
            }
            case "dealMessageRedDot":
                if (user == null) {
                    return fail(1001, "0|");
                }
                user.chatRooms.replaceAll((id, unread) -> 0);
                return ok(null);
            default:
                return null;
        }
    }

    private State.Article article(String id) {
        for (State.Article article : state.sky.articles) {
            if (article.articleid.equals(id)) {
                return article;
            }
        }
        return null;
    }

    /** A page of the articles with these ids, in their order; ids of no article are skipped. */
    private JsonArray articlePage(List<String> ids, int index, int size) {
        JsonArray list = new JsonArray();
        for (String id : ids.subList(Math.min(ids.size(), (index - 1) * size), Math.min(ids.size(), index * size))) {
            State.Article article = article(id);
            if (article != null) {
                list.add(gson.toJsonTree(article));
            }
        }
        return list;
    }

    private List<String> hotArticleIds() {
        List<State.Article> hot = new ArrayList<>(state.sky.articles);
        hot.sort((a, b) -> b.commentNum - a.commentNum);
        List<String> ids = new ArrayList<>();
        for (State.Article article : hot) {
            ids.add(article.articleid);
        }
        return ids;
    }

    /** The reading calls of com.sky.novel. */
    private JsonObject novel(String method, JsonObject r) {
        State.User user = user(r);
        State.Book book = state.book(number(text(r, "novelId")));
        switch (method) {
            case "getNovelDetailInfo":
                return book == null ? fail(1001, "1|This book is not available") : ok(detail(book, user));
            case "readCurrentChapter": {
                State.Chapter chapter = book == null ? null : chapterByNo(book, (int) number(text(r, "chapterNo")));
                if (chapter == null) {
                    return fail(1001, "1|This chapter is not available");
                }
                String buy = buyChapter(user, book, chapter, text(r, "thisChapter"), text(r, "allChapter"));
                return buy != null ? fail(1001, buy) : ok(chapter(book, chapter, user));
            }
            case "doReading": {
                if (book == null || book.chapters.isEmpty()) {
                    return fail(1001, "1|This book is not available");
                }
                Long reached = user == null ? null : user.lastChapter.get(book.id);
                State.Chapter chapter = reached == null ? null : chapterById(book, reached);
                return ok(chapter(book, chapter == null ? book.chapters.get(0) : chapter, user));
            }
            case "saveReadRecord":
                if (user == null || book == null) {
                    return fail(1001, "0|");
                }
                user.history.remove(book.id);
                user.history.add(0, book.id);
                user.lastChapter.put(book.id, number(text(r, "novelChapterId")));
                return ok(null);
            case "addToMyCollect":
            case "removeMyCollect":
                if (user == null || book == null) {
                    return fail(1001, "1|Please log in");
                }
                user.shelf.remove(book.id);
                if (method.equals("addToMyCollect")) {
                    user.shelf.add(0, book.id);
                }
                return ok(null);
            case "getMyReadHistory":
                return user == null ? fail(1001, "0|") : ok(history(user, (int) number(text(r, "pageIndex")),
                        (int) number(text(r, "pageSize"))));
            case "getTabBookshop": {
                JsonArray books = new JsonArray();
                for (State.Book b : state.books) {
                    if (b.category.equals(text(r, "categoryId"))) {
                        books.add(novelBean(b, user));
                    }
                }
                JsonObject page = new JsonObject();
                page.add("topList", books);
                page.add("recentlyList", number(text(r, "pageIndex")) <= 1 ? books : new JsonArray());
                return ok(page);
            }
            default: {
                JsonObject reader = reader24(method, r);
                return reader != null ? reader : fail(1001, "1|Unknown method " + method);
            }
        }
    }

    // ---- the older reader (ReadActivity, BelsaVanReadActivity, ErrorRewardedActivity) ----

    /**
     * Unlocks a locked VIP chapter with the reader's points when the request asks to buy it (thisChapter set) or the
     * reader chose to buy this book's chapters on (allChapter "AllChapter"); the refusal's message, else null.
     */
    private String buyChapter(State.User user, State.Book book, State.Chapter chapter, String thisChapter, String allChapter) {
        if (user == null || !chapter.vip || user.vip || user.unlocked.contains(chapter.id)) {
            return null;
        }
        if ("AllChapter".equals(allChapter)) {
            user.autoBuyBooks.add(book.id);
        }
        if ((thisChapter == null || thisChapter.isEmpty()) && !user.autoBuyBooks.contains(book.id)) {
            return null;
        }
        if (user.gold < CHAPTER_PRICE) {
            return "1|Not enough points";
        }
        user.gold -= CHAPTER_PRICE;
        user.unlocked.add(chapter.id);
        return null;
    }

    /** The older reader's calls: book rewards, corrections, rating and sharing; null for any other. */
    private JsonObject reader24(String method, JsonObject r) {
        State.User user = user(r);
        State.Book book = state.book(number(text(r, "novelId")));
        switch (method) {
            case "rewardPointsConfiguration": {
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                JsonArray list = new JsonArray();
                for (int points : ReaderRoute.REWARDS) {
                    JsonObject row = new JsonObject();
                    row.addProperty("integrals", points);
                    row.addProperty("hasSelect", false);
                    row.addProperty("canSelect", points <= user.gold);
                    list.add(row);
                }
                JsonObject config = new JsonObject();
                config.add("integralsList", list);
                config.addProperty("balance", user.gold);
                return ok(config);
            }
            case "saveBookRewards": {
                long points = number(text(r, "integrals"));
                if (user == null || book == null || points <= 0 || points > user.gold) {
                    return fail(1001, "1|Not enough points");
                }
                user.gold -= points;
                state.rewards.merge(book.id, points, Long::sum);
                return ok(null);
            }
            case "detectionErrorCorrection":
                return user == null ? fail(1001, "1|Please log in") : ok(null);
            case "getUserCorrectionRewardConfig":
                return ok(gson.toJsonTree(state.correctionReward));
            case "saveUserParagraphCorrection": {
                State.Chapter chapter = book == null ? null : chapterById(book, number(text(r, "chapterId")));
                String content = text(r, "changedParagraphContent");
                if (user == null || chapter == null || content == null || content.trim().isEmpty()) {
                    return fail(1001, "1|No correction");
                }
                State.Correction correction = new State.Correction();
                correction.id = 7001 + state.corrections.size();
                correction.bookId = book.id;
                correction.chapterId = chapter.id;
                correction.paragraphId = (int) number(text(r, "paragraphId"));
                correction.userId = user.id;
                correction.content = content.trim();
                correction.time = String.valueOf(System.currentTimeMillis());
                state.corrections.add(correction);
                return ok(null);
            }
            case "saveNovelCommend": {
                long score = number(text(r, "novelScore"));
                if (user == null || book == null || score < 1 || score > 5) {
                    return fail(1001, "1|Please rate from 1 to 5 stars");
                }
                State.Comment own = null;
                for (State.Comment comment : state.comments) {
                    if (comment.bookId == book.id && comment.chapterId == 0 && comment.userId == user.id) {
                        own = comment;
                    }
                }
                if (own == null) {
                    own = new State.Comment();
                    own.id = 5001 + state.comments.size();
                    own.bookId = book.id;
                    own.userId = user.id;
                    state.comments.add(own);
                }
                own.content = text(r, "message");
                own.score = (int) score;
                return ok(null);
            }
            case "getNovelShareUrl": {
                if (book == null) {
                    return fail(1001, "1|This book is not available");
                }
                JsonObject share = new JsonObject();
                share.addProperty("shareContent", "Read \"" + book.name + "\": " + state.home.shareUrl + "?novelId=" + book.id);
                return ok(share);
            }
            default:
                return null;
        }
    }

    // ---- main shell, home tab and bookshelf (NovelMainActivity, HomeArticleTypeFragment, BookrackFragment) ----

    /** The calls of the older front end's main shell and its home and bookshelf tabs; null for any other. */
    private JsonObject mainShell(String method, JsonObject r) {
        State.Sky sky = state.sky;
        State.User user = user(r);
        switch (method) {
            case "saveAndroidRunEnvironment":
                sky.runEnvironments.add(r);
                return ok(null);
            case "saveChannelOriginalInfo":
                return channel(text(r, "deviceCode"), text(r, "channelOriginalString"));
            case "GetMyApprenticeNum": {
                if (user == null) {
                    return fail(1001, "0|");
                }
                JsonObject num = new JsonObject();
                num.addProperty("totalnum", String.valueOf(user.apprentices.size()));
                num.addProperty("isShowRedHot", "0");
                return ok(num);
            }
            case "saveMyInterestLabel":
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                user.interestLabels = text(r, "labelIds");
                return ok(null);
            case "getBookRack": {
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                int size = (int) number(text(r, "pageSize"));
                int from = Math.max(0, ((int) number(text(r, "pageIndex")) - 1) * size);
                JsonArray books = new JsonArray();
                for (int i = from; i < user.shelf.size() && i < from + size; i++) {
                    books.add(novelBean(state.book(user.shelf.get(i)), user));
                }
                return ok(books);
            }
            case "getLastTimeReadFlag": {
                if (user == null || user.history.isEmpty()) {
                    return ok(null);
                }
                State.Book book = state.book(user.history.get(0));
                Long reached = user.lastChapter.get(book.id);
                State.Chapter chapter = reached == null ? book.chapters.get(0) : chapterById(book, reached);
                JsonObject last = new JsonObject();
                last.addProperty("novelId", book.id);
                last.addProperty("novelChapterId", chapter.id);
                last.addProperty("chapterNo", chapter.no);
                last.addProperty("name", book.name);
                last.addProperty("photo", "");
                return ok(last);
            }
            case "getAppTaskState": {
                JsonObject taskState = new JsonObject();
                taskState.addProperty("taskRedPointState", firstTasks(user, false).size() > 0 ? "1" : "0");
                videoReward(taskState, user, state);
                return ok(taskState);
            }
            case "getUserIsRewardWaitReceive": {
                JsonObject box = new JsonObject();
                box.addProperty("isShowImg", firstTasks(user, true).size() > 0 ? "1" : "0");
                return ok(box);
            }
            case "getHomePageFloatInfo": {
                JsonArray open = firstTasks(user, false);
                return ok(open.size() > 0 ? open.get(0) : null);
            }
            case "getUserFirstTaskInfo": {
                JsonObject tasks = new JsonObject();
                tasks.add("taskInfo", firstTasks(user, false));
                return ok(tasks);
            }
            case "ArticleList":
                return articles(text(r, "catalogid"), (int) number(text(r, "pageindex")), (int) number(text(r, "pagesize")));
            case "recommendNewsList": {
                List<State.Article> hot = new ArrayList<>(sky.articles);
                hot.sort((a, b) -> b.commentNum - a.commentNum);
                JsonArray list = new JsonArray();
                for (State.Article article : hot.subList(0, Math.min(3, hot.size()))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("articleid", article.articleid);
                    item.addProperty("title", article.title);
                    list.add(item);
                }
                return ok(list);
            }
            case "GetAticleShareInfo":
                return ok(gson.toJsonTree(sky.shareChannels));
            default:
                return null;
        }
    }

    // ---- accounts: social, phone and password calls of the login, registration, binding and reset screens ----

    /** The account calls of the older front end's login screens; null for any other. */
    private JsonObject account(String method, JsonObject r) {
        State.Sky sky = state.sky;
        String mobile = text(r, "mobile");
        switch (method) {
            case "FacebookGoogleLogin": {
                String key = text(r, "authtype") + ":" + text(r, "openid");
                Long id = sky.socialUsers.get(key);
                if (id != null) {
                    return ok(accountInfo(state.userById(id)));
                }
                String country = text(r, "country");
                if (country == null || country.isEmpty()) {
                    return fail(5002, "0|");
                }
                String email = text(r, "email");
                if (email == null || email.isEmpty() || userByEmail(email) != null) {
                    return fail(5001, "1|Please sign up with your email");
                }
                State.User user = newUser();
                user.email = email;
                user.nickname = text(r, "nickname");
                user.country = country;
                sky.socialUsers.put(key, user.id);
                return ok(accountInfo(user));
            }
            case "EmailSearchForPassword":
                return userByEmail(text(r, "email")) != null ? ok(null) : fail(1001, "1|This email is not registered");
            case "EmailBinding": {
                State.User user = user(r);
                String email = text(r, "email");
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                State.User owner = userByEmail(email);
                if (owner != null && owner != user) {
                    return fail(5004, "1|This email is already registered");
                }
                user.email = email;
                return ok(null);
            }
            case "GetCommonSendVCode": {
                String code = String.format("%06d", new java.util.Random().nextInt(1000000));
                sky.smsCodes.put(mobile, code);
                return ok(null);
            }
            case "MobileIsItRegistered":
                return userByMobile(mobile) != null ? ok(null) : fail(1001, "1|This phone number is not registered");
            case "userMobilePasswordRegister": {
                if (!codeMatches(mobile, text(r, "vcode"))) {
                    return fail(1001, "1|Wrong verification code");
                }
                if (userByMobile(mobile) != null) {
                    return fail(1001, "1|This phone number is already registered");
                }
                State.User user = newUser();
                user.mobile = mobile;
                user.password = text(r, "password");
                user.nickname = mobile;
                user.country = text(r, "country");
                return ok(null);
            }
            case "userMobilePasswordLogin": {
                State.User user = userByMobile(mobile);
                if (user == null || !user.password.equals(text(r, "password"))) {
                    return fail(1001, "1|Wrong phone number or password");
                }
                return ok(accountInfo(user));
            }
            case "userMobilePasswordReset": {
                State.User user = userByMobile(mobile);
                if (user == null || !codeMatches(mobile, text(r, "vcode"))) {
                    return fail(1001, "1|Wrong verification code");
                }
                user.password = text(r, "password");
                return ok(null);
            }
            case "MobileBundle": {
                State.User user = user(r);
                if (user == null || !codeMatches(mobile, text(r, "vcode"))) {
                    return fail(1001, "1|Wrong verification code");
                }
                if (userByMobile(mobile) != null) {
                    return fail(1001, "1|This phone number is already bound");
                }
                user.mobile = mobile;
                return ok(null);
            }
            case "userPasswordEdit": {
                State.User user = user(r);
                if (user == null || user.password == null || !user.password.equals(text(r, "oldpassword"))) {
                    return fail(1001, "1|Wrong password");
                }
                user.password = text(r, "password");
                return ok(null);
            }
            case "WeMediapPlatformLogin": {
                State.User user = user(r);
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                sky.mediaLogins.add(user.id + ":" + text(r, "logintype"));
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** A new user with the next free id, already among the server's users. */
    private State.User newUser() {
        State.User user = new State.User();
        for (State.User u : state.users) {
            user.id = Math.max(user.id, u.id + 1);
        }
        state.users.add(user);
        return user;
    }

    /** Whether the code is the one last issued to the phone; a matched code is spent. */
    private boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(state.sky.smsCodes.get(mobile)) && state.sky.smsCodes.remove(mobile) != null;
    }

    private State.User userByMobile(String mobile) {
        for (State.User u : state.users) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A user's login answer, with a token (made at the first login) and the bound phone. */
    private JsonObject accountInfo(State.User user) {
        if (user.token == null) {
            user.token = UUID.randomUUID().toString();
        }
        JsonObject info = userInfo(user);
        info.addProperty("mobile", user.mobile);
        return info;
    }

    // ---- article detail and comments (ArticleInfoActivity, its content and chat tabs, my comments, replies) ----

    /** The calls of the article page, its comments and the user's comment lists; null for any other. */
    private JsonObject articlePage(String method, JsonObject r) {
        State.Sky sky = state.sky;
        State.User user = user(r);
        String articleId = text(r, "articleid") != null ? text(r, "articleid") : text(r, "articleId");
        State.Article article = article(articleId);
        switch (method) {
            case "ArticlePageDetail":
                return article == null ? fail(1001, "1|This article is not available") : ok(articleDetail(article, user));
            case "updateArticleZan":
            case "UserArticleFavoritesDeal":
            case "saveRecommendArticle": {
                if (user == null || article == null) {
                    return fail(1001, "1|Please log in");
                }
                String option = method.equals("updateArticleZan") ? text(r, "option") : text(r, "flag");
                if (method.equals("UserArticleFavoritesDeal")) {
                    // saved articles are the user's list, which the saved page then shows (newest first)
                    user.favorites.remove(article.articleid);
                    if ("1".equals(option)) {
                        user.favorites.add(0, article.articleid);
                    }
                    return ok(null);
                }
                java.util.Set<Long> users = (method.equals("updateArticleZan") ? sky.articleZans : sky.articleRecommends)
                        .computeIfAbsent(article.articleid, k -> new java.util.HashSet<>());
                if ("1".equals(option) || method.equals("saveRecommendArticle")) {
                    users.add(user.id);
                } else {
                    users.remove(user.id);
                }
                JsonObject done = new JsonObject();
                done.addProperty("recommendId", article.articleid + ":" + user.id);
                return ok(done);
            }
            case "cancelMyRecommendArticle": {
                String[] id = String.valueOf(text(r, "recommendId")).split(":");
                if (user == null || id.length != 2 || number(id[1]) != user.id) {
                    return fail(1001, "1|This recommendation is not yours");
                }
                sky.articleRecommends.getOrDefault(id[0], new java.util.HashSet<>()).remove(user.id);
                JsonObject times = new JsonObject();
                times.addProperty("systemtime", String.valueOf(System.currentTimeMillis()));
                times.addProperty("lastrecommendtime", "0");
                times.addProperty("recommendlimittime", "0");
                return ok(times);
            }
            case "ArticleDetailRecommendList": {
                JsonArray list = new JsonArray();
                for (State.Article other : sky.articles) {
                    if (article != null && other.catalogid.equals(article.catalogid) && other != article) {
                        list.add(gson.toJsonTree(other));
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("articleList", list);
                return ok(reply);
            }
            case "getArticleHotCommendFromDetail":
            case "getArticleHotCommend": {
                List<State.ArticleComment> hot = new ArrayList<>();
                for (State.ArticleComment c : sky.articleComments) {
                    if (c.articleid.equals(articleId) && c.replyTo == 0 && !c.zans.isEmpty()) {
                        hot.add(c);
                    }
                }
                hot.sort((a, b) -> b.zans.size() - a.zans.size());
                return ok(commentPage(hot.subList(0, Math.min(3, hot.size())), user));
            }
            case "getMyArticleCommendList": {
                State.ArticleComment mine = comment(number(text(r, "commendId")));
                List<State.ArticleComment> list = new ArrayList<>();
                if (mine != null && user != null && mine.userId == user.id) {
                    list.add(mine.replyTo == 0 ? mine : comment(mine.replyTo));
                }
                return ok(commentPage(list, user));
            }
            case "getNovelCommendList":
            case "getArticleCommendList":
            case "getReplyArticleCommendList": {
                List<State.ArticleComment> list = new ArrayList<>();
                for (int i = sky.articleComments.size() - 1; i >= 0; i--) {
                    State.ArticleComment c = sky.articleComments.get(i);
                    State.ArticleComment root = c.replyTo == 0 ? null : comment(c.replyTo);
                    if (method.equals("getNovelCommendList") ? c.articleid.equals(text(r, "novelId")) && c.replyTo == 0
                            : user != null && (method.equals("getArticleCommendList") ? c.userId == user.id
                            : root != null && root.userId == user.id && c.userId != user.id)) {
                        list.add(c);
                    }
                }
                if (method.equals("getArticleCommendList") && user != null) { // and the user's viewpoints on PK votes
                    sky.topics.forEach(t -> t.viewpoints.stream().filter(v -> v.userId == user.id).forEach(list::add));
                    list.sort((a, b) -> Long.compare(b.time, a.time));
                }
                int size = (int) Math.max(1, number(text(r, "pageSize")));
                int from = (int) Math.max(0, (number(text(r, "pageIndex")) - 1) * size);
                JsonObject page = commentPage(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())), user);
                if (method.equals("getReplyArticleCommendList")) {
                    for (State.ArticleComment c : list) {
                        c.unread = false;
                    }
                }
                return ok(page);
            }
            case "sendChatMessage": {
                article = article(text(r, "itemId"));
                String message = text(r, "message");
                if (user == null || article == null || message == null || message.trim().isEmpty()) {
                    return fail(1001, "1|Please log in and write something");
                }
                State.ArticleComment c = new State.ArticleComment();
                c.id = sky.nextCommentId++;
                c.userId = user.id;
                c.nickname = user.nickname != null ? user.nickname : user.email;
                c.articleid = article.articleid;
                c.content = message;
                c.time = System.currentTimeMillis();
                c.replyTo = Math.max(0, number(text(r, "replyCommendId")));
                c.unread = c.replyTo != 0;
                sky.articleComments.add(c);
                article.commentNum++;
                return ok(commentJson(c, user));
            }
            case "deleteMessage": {
                State.ArticleComment c = comment(number(text(r, "messageId")));
                if (c == null || user == null || c.userId != user.id) {
                    return fail(1001, "1|This comment is not yours");
                }
                sky.articleComments.removeIf(o -> o == c || o.replyTo == c.id);
                sky.topics.forEach(t -> t.viewpoints.remove(c));
                if (c.optionId == null) {
                    article(c.articleid).commentNum--;
                }
                return ok(null);
            }
            case "updateCommendZan": {
                State.ArticleComment c = comment(number(text(r, "commendId")));
                if (c == null || user == null) {
                    return fail(1001, "1|Please log in");
                }
                if ("1".equals(text(r, "option"))) {
                    c.zans.add(user.id);
                } else {
                    c.zans.remove(user.id);
                }
                return ok(null);
            }
            case "ArticleValidReadReward": {
                JsonObject reward = new JsonObject();
                java.util.Set<Long> paid = sky.readRewardsPaid.computeIfAbsent(String.valueOf(articleId), k -> new java.util.HashSet<>());
                JsonArray records = r.has("recordInfos") && r.get("recordInfos").isJsonArray() ? r.getAsJsonArray("recordInfos") : new JsonArray();
                if (user == null || article == null || records.size() == 0 || paid.contains(user.id)) {
                    reward.addProperty("rewardgold", "-1");
                } else {
                    paid.add(user.id);
                    ReaderRoute.earn(user, number(sky.readReward.get("rewardgold")));
                    reward.addProperty("rewardgold", sky.readReward.get("rewardgold"));
                }
                reward.addProperty("showwindowstate", "0");
                return ok(reward);
            }
            case "saveArticleBrowsing":
                if (user != null && article != null) {
                    user.articleHistory.remove(article.articleid);
                    user.articleHistory.add(0, article.articleid);
                }
                return user == null ? fail(1001, "0|") : ok(null);
            default:
                return null;
        }
    }

    private State.ArticleComment comment(long id) {
        for (State.ArticleComment c : state.sky.articleComments) {
            if (c.id == id) {
                return c;
            }
        }
        for (State.Topic t : state.sky.topics) {
            for (State.ArticleComment v : t.viewpoints) {
                if (v.id == id) {
                    return v;
                }
            }
        }
        return null;
    }

    /** An article page's detail for the user: its counts, the user's marks, the complaint page and the ring's settings. */
    private JsonObject articleDetail(State.Article article, State.User user) {
        State.Sky sky = state.sky;
        JsonObject detail = gson.toJsonTree(sky.readReward).getAsJsonObject();
        detail.addProperty("title", article.title);
        detail.addProperty("author", "");
        detail.addProperty("publishtime", "");
        detail.addProperty("showurl", "http://" + host + PATH + "/article?articleid=" + article.articleid);
        detail.addProperty("commendNum", String.valueOf(article.commentNum));
        java.util.Set<Long> zans = sky.articleZans.getOrDefault(article.articleid, new java.util.HashSet<>());
        detail.addProperty("zanNum", String.valueOf(zans.size()));
        boolean signedIn = user != null;
        detail.addProperty("isZan", signedIn && zans.contains(user.id) ? "1" : "0");
        detail.addProperty("isfavorites", signedIn && user.favorites.contains(article.articleid) ? "1" : "0");
        boolean recommended = signedIn && sky.articleRecommends.getOrDefault(article.articleid, new java.util.HashSet<>()).contains(user.id);
        detail.addProperty("isrecommend", recommended ? 1 : 0);
        detail.addProperty("recommendid", recommended ? article.articleid + ":" + user.id : "0");
        detail.addProperty("commentCircleState", "1");
        detail.addProperty("commentForbidden", "0");
        detail.addProperty("isThemeArticle", "0");
        detail.addProperty("jumpToOriginLink", 0);
        detail.addProperty("appArticleEnable", "1");
        for (java.util.Map<String, String> menu : sky.pages) {
            if ("app_h5_article_report_page".equals(menu.get("menucode"))) {
                detail.addProperty("complainurl", menu.get("linkurl"));
            }
        }
        return detail;
    }

    /** A page of comments, each with its replies, as the user sees them; the cursor is the last one's time and id. */
    private JsonObject commentPage(List<State.ArticleComment> comments, State.User user) {
        JsonArray list = new JsonArray();
        for (State.ArticleComment c : comments) {
            list.add(commentJson(c, user));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        if (!comments.isEmpty()) {
            State.ArticleComment last = comments.get(comments.size() - 1);
            page.addProperty("lastCommendTime", String.valueOf(last.time));
            page.addProperty("lastCommendId", String.valueOf(last.id));
        }
        boolean unread = false;
        for (State.ArticleComment c : state.sky.articleComments) {
            State.ArticleComment root = c.replyTo == 0 ? null : comment(c.replyTo);
            unread |= c.unread && user != null && root != null && root.userId == user.id;
        }
        page.addProperty("isShowRedHotCommcnd", "0");
        page.addProperty("isShowRedHotReplyCommcnd", unread ? "1" : "0");
        return page;
    }

    private JsonObject commentJson(State.ArticleComment c, State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("commendId", String.valueOf(c.id));
        json.addProperty("commendUserId", String.valueOf(c.userId));
        json.addProperty("replyCommendId", String.valueOf(c.replyTo));
        json.addProperty("commendNickName", c.nickname);
        json.addProperty("commendContent", c.content);
        json.addProperty("commendTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(c.time)));
        json.addProperty("pickNum", String.valueOf(c.zans.size()));
        json.addProperty("isPick", user != null && c.zans.contains(user.id) ? "1" : "0");
        json.addProperty("isRedBot", c.unread ? "1" : "0");
        json.addProperty("articleId", c.articleid);
        State.Article article = article(c.articleid);
        json.addProperty("articleTitle", article == null ? "" : article.title);
        json.addProperty("topicId", "0");
        json.addProperty("commentType", "1");
        State.Topic vote = c.optionId == null ? null : topic(c.articleid);
        if (vote != null) { // a viewpoint on the topic's PK vote
            json.addProperty("commentType", "3");
            json.addProperty("topicId", vote.topicId);
            json.addProperty("articleTitle", vote.topicTitle);
            json.addProperty("voteId", vote.voteId);
            json.addProperty("subjectId", vote.subjectId);
        }
        JsonArray sons = new JsonArray();
        for (State.ArticleComment reply : state.sky.articleComments) {
            if (c.replyTo == 0 && reply.replyTo == c.id) {
                sons.add(commentJson(reply, user));
            }
        }
        json.add("sonList", sons);
        return json;
    }

    // ---- topics (TopicListActivity, TopicInfoActivity, AddTopicArticleActivity, TopicUserOpinionChatActivity) ----

    /**
     * The topic calls: followed topics, a topic's detail, discussion pages and vote, following, voting, a PK vote's
     * detail, viewpoints by side and posting one on the user's side, posting a viewpoint, and a viewpoint's detail,
     * likes, comments and deletion. Likes, comments and deletions of ids that are
     * no topic post's or its comments' are left to the other areas (null), as is any other method.
     */
    private JsonObject topics(String method, JsonObject r) {
        State.User user = user(r);
        switch (method) {
            case "getAttentionTopicList": {
                JsonArray list = new JsonArray();
                for (State.Topic t : state.sky.topics) {
                    if (user != null && t.followers.contains(user.id)) {
                        list.add(topicJson(t, user));
                    }
                }
                return ok(list);
            }
            case "getArticleTopicDetail": {
                State.Topic t = topic(text(r, "topicId"));
                State.TopicPost byArticle = post(text(r, "articleId"));
                t = t != null ? t : byArticle == null ? null : topic(byArticle.topicId);
                if (t == null) {
                    return fail(1001, "1|This topic does not exist");
                }
                t.readNum++;
                return ok(topicJson(t, user));
            }
            case "getTopicHotDiscussList": {
                State.Topic t = topic(text(r, "topicId"));
                if (t == null) {
                    return fail(1001, "0|");
                }
                long before = number(text(r, "pageTime"));
                int size = Math.max(1, (int) number(text(r, "pageSize")));
                List<State.TopicPost> posts = new ArrayList<>(t.posts);
                posts.sort((a, b) -> Long.compare(b.time, a.time));
                JsonArray list = new JsonArray();
                String pageTime = "";
                for (State.TopicPost p : posts) {
                    if (p.deleted || (before > 0 && p.time >= before) || list.size() >= size) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("articleId", p.articleId);
                    item.addProperty("type", "30");
                    item.addProperty("summary", p.content);
                    item.addProperty("nickName", nickname(p.userId));
                    item.addProperty("isZan", user != null && p.likes.contains(user.id) ? "1" : "0");
                    item.addProperty("zanNum", String.valueOf(p.likes.size()));
                    item.addProperty("commentNum", String.valueOf(p.comments.size()));
                    list.add(item);
                    pageTime = String.valueOf(p.time);
                }
                JsonObject page = new JsonObject();
                page.addProperty("pageTime", pageTime);
                page.add("articleList", list);
                return ok(page);
            }
            case "getHuatiVoteInfo": {
                State.Topic t = topic(text(r, "huatiId"));
                return t == null || t.voteOptions.isEmpty() ? ok(null) : ok(voteJson(t, user));
            }
            case "commitHuatiVote":
            case "cancelHuatiVote": {
                State.Topic t = null;
                for (State.Topic each : state.sky.topics) {
                    t = String.valueOf(text(r, "voteId")).equals(each.voteId) ? each : t;
                }
                if (user == null || t == null) {
                    return fail(1001, "1|Please log in");
                }
                boolean commit = method.startsWith("commit");
                for (State.VoteOption o : t.voteOptions) {
                    if (commit && o.voters.contains(user.id)) {
                        return fail(1001, "1|You have already voted");
                    }
                }
                for (State.VoteOption o : t.voteOptions) {
                    if (o.optionId.equals(text(r, "optionId"))) {
                        o.voters.remove(user.id);
                        if (commit) {
                            o.voters.add(user.id);
                        }
                    }
                }
                return ok(null);
            }
            case "getVoteDetailInfo":
            case "getVoteComment":
            case "commitVoteComment": {
                State.Topic t = null;
                for (State.Topic each : state.sky.topics) {
                    t = String.valueOf(text(r, "voteId")).equals(each.voteId) ? each : t;
                }
                if (t == null) {
                    return fail(1001, "1|This vote does not exist");
                }
                if (method.equals("getVoteDetailInfo")) {
                    return ok(voteJson(t, user));
                }
                if (method.equals("getVoteComment")) {
                    return ok(viewpoints(t, user, (int) number(text(r, "pageIndex")), (int) number(text(r, "pageSize"))));
                }
                // a viewpoint goes on the user's side
                String comment = text(r, "comment");
                if (user == null || !voteJson(t, user).get("myOptionId").getAsString().equals(text(r, "optionId"))
                        || comment == null || comment.trim().isEmpty()) {
                    return fail(1001, "1|Pick a side and write your viewpoint");
                }
                State.ArticleComment v = new State.ArticleComment();
                v.id = state.sky.nextCommentId++;
                v.userId = user.id;
                v.nickname = user.nickname != null ? user.nickname : user.email;
                v.articleid = t.topicId;
                v.optionId = text(r, "optionId");
                v.content = comment;
                v.time = System.currentTimeMillis();
                t.viewpoints.add(v);
                return ok(null);
            }
            case "saveAttentionTopic": {
                State.Topic t = topic(text(r, "topicId"));
                if (user == null || t == null) {
                    return fail(1001, "1|Please log in");
                }
                t.followers.remove(user.id);
                if ("1".equals(text(r, "option"))) {
                    t.followers.add(user.id);
                }
                return ok(null);
            }
            case "appUserUploadTopicArticle": {
                State.Topic t = topic(text(r, "topicId"));
                if (user == null || t == null) {
                    return fail(1001, "1|Please log in");
                }
                JsonObject answer = new JsonObject();
                if (user.commentBan > 0 && (user.commentBan == 2 || user.banUntil > System.currentTimeMillis())) {
                    answer.addProperty("commentForbidden", String.valueOf(user.commentBan));
                    answer.addProperty("commentForbiddenTime", Math.max(0, (user.banUntil - System.currentTimeMillis()) / 1000));
                    return ok(answer);
                }
                State.TopicPost p = new State.TopicPost();
                p.articleId = "tp" + UUID.randomUUID();
                p.topicId = t.topicId;
                p.userId = user.id;
                p.content = String.valueOf(text(r, "content"));
                p.time = System.currentTimeMillis();
                p.createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(p.time));
                if (r.get("imgUrlItem") != null && r.get("imgUrlItem").isJsonArray()) {
                    for (JsonElement image : r.getAsJsonArray("imgUrlItem")) {
                        p.images.add(image.getAsString());
                    }
                }
                t.posts.add(p);
                answer.addProperty("commentForbidden", "0");
                return ok(answer);
            }
            case "getTopicViewPointArticleDetail": {
                State.TopicPost p = post(text(r, "articleId"));
                if (p == null) {
                    return fail(1001, "1|This post does not exist");
                }
                p.readNum++;
                JsonObject detail = new JsonObject();
                detail.addProperty("articleId", p.articleId);
                detail.addProperty("userId", String.valueOf(p.userId));
                detail.addProperty("topicTitle", topic(p.topicId).topicTitle);
                detail.addProperty("nickName", nickname(p.userId));
                detail.addProperty("summary", p.deleted ? "" : p.content);
                detail.addProperty("createTime", p.createTime);
                detail.addProperty("readNum", String.valueOf(p.readNum));
                detail.addProperty("zanNum", String.valueOf(p.likes.size()));
                detail.addProperty("isZan", user != null && p.likes.contains(user.id) ? "1" : "0");
                detail.addProperty("isDelete", p.deleted ? 1 : 0);
                detail.add("imageItem", gson.toJsonTree(p.deleted ? new ArrayList<String>() : p.images));
                boolean banned = user != null && user.commentBan > 0;
                detail.addProperty("commentForbidden", banned ? String.valueOf(user.commentBan) : "0");
                detail.addProperty("commentForbiddenTime", banned ? Math.max(0, (user.banUntil - System.currentTimeMillis()) / 1000) : 0);
                return ok(detail);
            }
            case "updateArticleZan": {
                State.TopicPost p = post(text(r, "articleId"));
                if (p == null) {
                    return null;
                }
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                p.likes.remove(user.id);
                if ("1".equals(text(r, "option"))) {
                    p.likes.add(user.id);
                }
                return ok(null);
            }
            case "deleteArticleList": {
                List<String> ids = gson.fromJson(r.get("articleidList"), new TypeToken<List<String>>() {
                }.getType());
                List<State.TopicPost> own = new ArrayList<>();
                for (String id : ids == null ? new ArrayList<String>() : ids) {
                    State.TopicPost p = post(id);
                    if (p == null) {
                        return null;
                    }
                    if (user == null || p.userId != user.id) {
                        return fail(1001, "1|You can only delete your own posts");
                    }
                    own.add(p);
                }
                if (own.isEmpty()) {
                    return null;
                }
                for (State.TopicPost p : own) {
                    p.deleted = true;
                }
                return ok(null);
            }
            case "getNovelCommendList": {
                State.TopicPost p = post(text(r, "novelId"));
                if (p == null) {
                    return null;
                }
                int size = Math.max(1, (int) number(text(r, "pageSize")));
                int from = Math.max(0, ((int) number(text(r, "pageIndex")) - 1) * size);
                List<State.TopicComment> top = new ArrayList<>();
                for (State.TopicComment c : p.comments) {
                    if ("0".equals(c.replyTo)) {
                        top.add(c);
                    }
                }
                top.sort((a, b) -> Long.compare(b.time, a.time));
                JsonArray list = new JsonArray();
                for (int i = from; i < top.size() && i < from + size; i++) {
                    JsonObject c = commentJson(top.get(i), p, user);
                    JsonArray replies = new JsonArray();
                    for (State.TopicComment reply : p.comments) {
                        if (top.get(i).commendId.equals(reply.replyTo)) {
                            replies.add(commentJson(reply, p, user));
                        }
                    }
                    c.add("sonList", replies);
                    list.add(c);
                }
                JsonObject page = new JsonObject();
                page.add("list", list);
                page.addProperty("lastCommendTime", list.size() == 0 ? "" : String.valueOf(top.get(Math.min(top.size(), from + size) - 1).time));
                return ok(page);
            }
            case "sendChatMessage": {
                State.TopicPost p = post(text(r, "itemId"));
                if (p == null) {
                    return null;
                }
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                State.TopicComment c = new State.TopicComment();
                c.commendId = "tc" + UUID.randomUUID();
                c.replyTo = text(r, "replyCommendId") == null ? "0" : text(r, "replyCommendId");
                c.content = String.valueOf(text(r, "message"));
                c.userId = user.id;
                c.time = System.currentTimeMillis();
                c.commendTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(c.time));
                p.comments.add(c);
                return ok(commentJson(c, p, user));
            }
            case "updateCommendZan":
            case "deleteMessage": {
                String id = text(r, method.equals("deleteMessage") ? "messageId" : "commendId");
                for (State.Topic t : state.sky.topics) {
                    for (State.TopicPost p : t.posts) {
                        for (State.TopicComment c : new ArrayList<>(p.comments)) {
                            if (!c.commendId.equals(id)) {
                                continue;
                            }
                            if (user == null) {
                                return fail(1001, "1|Please log in");
                            }
                            if (method.equals("deleteMessage")) {
                                if (c.userId != user.id) {
                                    return fail(1001, "1|You can only delete your own comments");
                                }
                                p.comments.remove(c);
                                p.comments.removeIf(reply -> c.commendId.equals(reply.replyTo));
                            } else {
                                c.likes.remove(user.id);
                                if ("1".equals(text(r, "option"))) {
                                    c.likes.add(user.id);
                                }
                            }
                            return ok(null);
                        }
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    private State.Topic topic(String id) {
        for (State.Topic t : state.sky.topics) {
            if (t.topicId.equals(id)) {
                return t;
            }
        }
        return null;
    }

    private State.TopicPost post(String articleId) {
        for (State.Topic t : state.sky.topics) {
            for (State.TopicPost p : t.posts) {
                if (p.articleId.equals(articleId)) {
                    return p;
                }
            }
        }
        return null;
    }

    private String nickname(long userId) {
        State.User u = state.userById(userId);
        return u == null ? "" : u.nickname;
    }

    private JsonObject topicJson(State.Topic t, State.User user) {
        JsonObject json = new JsonObject();
        int posts = 0;
        java.util.Set<Long> joined = new java.util.HashSet<>();
        for (State.TopicPost p : t.posts) {
            posts += p.deleted ? 0 : 1;
            joined.add(p.userId);
        }
        json.addProperty("topicId", t.topicId);
        json.addProperty("topicTitle", t.topicTitle);
        json.addProperty("topicIntro", t.topicIntro);
        json.addProperty("topicImage", t.topicImage);
        json.addProperty("readNum", String.valueOf(t.readNum));
        json.addProperty("commentNum", String.valueOf(posts));
        json.addProperty("joinUserNum", String.valueOf(joined.size()));
        json.addProperty("isAllowViewpoint", "1");
        json.addProperty("isAttentiond", user != null && t.followers.contains(user.id) ? "1" : "0");
        return json;
    }

    private JsonObject voteJson(State.Topic t, State.User user) {
        JsonObject json = new JsonObject();
        JsonArray options = new JsonArray();
        int total = 0;
        String mine = "";
        for (State.VoteOption o : t.voteOptions) {
            JsonObject option = new JsonObject();
            option.addProperty("optionId", o.optionId);
            option.addProperty("topComment", o.text);
            option.addProperty("votes", o.voters.size());
            options.add(option);
            total += o.voters.size();
            mine = user != null && o.voters.contains(user.id) ? o.optionId : mine;
        }
        json.addProperty("voteTitle", t.voteTitle);
        json.addProperty("voteTotal", total);
        json.add("voteOption", options);
        json.addProperty("voteStyle", t.voteStyle);
        json.addProperty("myState", mine.isEmpty() ? "N" : "Y");
        json.addProperty("myOptionId", mine);
        json.addProperty("subjectId", t.subjectId);
        json.addProperty("voteId", t.voteId);
        return json;
    }

    /** A page of a PK vote's viewpoints on each side, newest first: red (its first option's) and blue (its second's). */
    private JsonObject viewpoints(State.Topic t, State.User user, int pageIndex, int pageSize) {
        JsonObject sides = new JsonObject();
        int size = Math.max(1, pageSize);
        int from = Math.max(0, (pageIndex - 1) * size);
        for (int i = 0; i < 2; i++) {
            List<State.ArticleComment> side = new ArrayList<>();
            for (State.ArticleComment v : t.viewpoints) {
                if (v.optionId.equals(t.voteOptions.get(i).optionId)) {
                    side.add(0, v);
                }
            }
            JsonArray list = new JsonArray();
            for (State.ArticleComment v : side.subList(Math.min(from, side.size()), Math.min(from + size, side.size()))) {
                JsonObject json = new JsonObject();
                json.addProperty("commendId", String.valueOf(v.id));
                json.addProperty("comment", v.content);
                json.addProperty("dianzan", String.valueOf(v.zans.size()));
                json.addProperty("dzState", user != null && v.zans.contains(user.id) ? "Y" : "N");
                json.addProperty("userNickname", nickname(v.userId));
                list.add(json);
            }
            sides.add(i == 0 ? "red" : "blue", list);
        }
        return sides;
    }

    private JsonObject commentJson(State.TopicComment c, State.TopicPost p, State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("commendId", c.commendId);
        json.addProperty("commendUserId", String.valueOf(c.userId));
        json.addProperty("replyCommendId", c.replyTo);
        json.addProperty("commendNickName", nickname(c.userId));
        json.addProperty("commendContent", c.content);
        json.addProperty("commendTime", c.commendTime);
        json.addProperty("pickNum", String.valueOf(c.likes.size()));
        json.addProperty("isPick", user != null && c.likes.contains(user.id) ? "1" : "0");
        json.addProperty("topicId", p.topicId);
        json.addProperty("articleId", p.articleId);
        return json;
    }

    /**
     * A page of a catalog's articles (page "0" is the first, fresh one, which also carries the pinned ones), with the
     * complaint page's link and the paging cursor.
     */
    private JsonObject articles(String catalogId, int pageIndex, int pageSize) {
        JsonArray list = new JsonArray();
        JsonArray top = new JsonArray();
        int page = Math.max(1, pageIndex);
        int index = 0;
        for (State.Article article : state.sky.articles) {
            if (!article.catalogid.equals(catalogId)) {
                continue;
            }
            if ("1".equals(article.istop)) {
                if (pageIndex <= 1) {
                    top.add(gson.toJsonTree(article));
                }
            } else if (index++ / pageSize == page - 1) {
                list.add(gson.toJsonTree(article));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("articleList", list);
        reply.add("topArticleList", top);
        for (java.util.Map<String, String> menu : state.sky.pages) {
            if ("app_h5_article_report_page".equals(menu.get("menucode"))) {
                reply.addProperty("complainUrl", menu.get("linkurl"));
            }
        }
        reply.addProperty("hash", catalogId + ":" + page);
        reply.addProperty("recommended", 0);
        reply.addProperty("timestamp", System.currentTimeMillis());
        return ok(reply);
    }

    /**
     * A signed-in user's first tasks, done (or still open): reading a chapter is done once the history lists a book,
     * shelving a book once the shelf holds one. None for a signed-out user.
     */
    private JsonArray firstTasks(State.User user, boolean done) {
        JsonArray tasks = new JsonArray();
        for (java.util.Map<String, String> task : user == null ? new ArrayList<java.util.Map<String, String>>() : state.sky.firstTasks) {
            boolean isDone = "read".equals(task.get("id")) ? !user.history.isEmpty() : !user.shelf.isEmpty();
            if (isDone == done) {
                JsonObject info = new JsonObject();
                info.addProperty("taskTitle", task.get("taskTitle"));
                info.addProperty("rewardGold", task.get("rewardGold"));
                tasks.add(info);
            }
        }
        return tasks;
    }

    /**
     * An install's channel: the referrer is "key=value&..." (ggc, channelCode, articleId, chapterId); the device's
     * first report is kept, and the reply carries its values.
     */
    private JsonObject channel(String deviceCode, String referrer) {
        java.util.Map<String, String> channel = state.sky.channels.get(deviceCode);
        if (channel == null) {
            channel = new java.util.HashMap<>();
            for (String pair : String.valueOf(referrer).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    channel.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            state.sky.channels.put(deviceCode, channel);
        }
        return ok(gson.toJsonTree(channel));
    }

    private JsonObject register(String email, String password, String country) {
        if (email == null || password == null || email.isEmpty() || password.isEmpty()) {
            return fail(5004, "1|Enter an email and a password");
        }
        if (userByEmail(email) != null) {
            return fail(5004, "1|This email is already registered");
        }
        State.User user = new State.User();
        for (State.User u : state.users) {
            user.id = Math.max(user.id, u.id + 1);
        }
        user.email = email;
        user.password = password;
        user.nickname = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
        user.country = country;
        state.users.add(user);
        return ok(null);
    }

    private JsonObject login(String email, String password) {
        State.User user = userByEmail(email);
        if (user == null || !user.password.equals(password)) {
            return fail(1001, "1|Wrong email or password");
        }
        if (user.token == null) {
            user.token = UUID.randomUUID().toString();
        }
        return ok(userInfo(user));
    }

    private State.User userByEmail(String email) {
        for (State.User u : state.users) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** The signed-in user a request names: by user id or token in userid/userId, else by its Key (the token). */
    private State.User user(JsonObject r) {
        for (String field : new String[]{"userid", "userId", "Key"}) {
            String value = text(r, field);
            if (value == null || value.isEmpty()) {
                continue;
            }
            State.User user = state.userByToken(value);
            if (user == null && value.matches("\\d+")) {
                user = state.userById(Long.parseLong(value));
            }
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    // ---- me tab, account info, interest labels, messages and notices (HomeFragment, UserInfoActivity, ...) ----

    /** The calls of the older front end's me tab and the screens it opens; null for any other. */
    private JsonObject meTab(String method, JsonObject r) {
        State.User user = user(r);
        switch (method) {
            case "getMyInterestLabel": {
                List<String> chosen = user == null || user.interestLabels == null ? new ArrayList<>()
                        : Arrays.asList(user.interestLabels.split(","));
                JsonArray labels = new JsonArray();
                for (State.Tag tag : state.readTags) {
                    JsonObject label = new JsonObject();
                    label.addProperty("id", String.valueOf(tag.tagId));
                    label.addProperty("name", tag.tagName);
                    label.addProperty("select", chosen.contains(String.valueOf(tag.tagId)) ? 1 : 0);
                    labels.add(label);
                }
                JsonObject reply = new JsonObject();
                reply.add("label", labels);
                return ok(reply);
            }
            case "NoticePageList": {
                int size = (int) number(text(r, "pagesize"));
                long after = number(text(r, "pagestart"));
                JsonArray rows = new JsonArray();
                for (int i = (int) Math.max(after, 0); i < state.notices.size() && rows.size() < size; i++) {
                    JsonObject row = new JsonObject();
                    row.addProperty("articleid", String.valueOf(i + 1));
                    row.addProperty("title", state.notices.get(i));
                    row.addProperty("summary", state.notices.get(i));
                    row.addProperty("isread", user != null && user.readNotices.contains(i + 1) ? "1" : "0");
                    row.addProperty("jumpto", "0");
                    row.addProperty("showurl", "");
                    row.addProperty("enterurl", "");
                    row.addProperty("extra", "");
                    rows.add(row);
                }
                return ok(rows);
            }
            case "ArticleNoticleIsRead": {
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                int id = (int) number(text(r, "articleid"));
                if (!user.readNotices.contains(id)) {
                    user.readNotices.add(id);
                }
                return ok(null);
            }
            case "MessageList": {
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                int size = (int) number(text(r, "pagesize"));
                String after = text(r, "pagestart");
                boolean started = "0".equals(after);
                JsonArray rows = new JsonArray();
                for (State.Message m : messagesOf(user)) {
                    if (started && rows.size() < size) {
                        JsonObject row = new JsonObject();
                        row.addProperty("messageid", m.id);
                        row.addProperty("title", m.title);
                        row.addProperty("content", m.content);
                        row.addProperty("createtime", m.time);
                        row.addProperty("isread", user.readMessages.contains(m.id) ? "1" : "0");
                        row.addProperty("jumpto", m.jumpto);
                        row.addProperty("jumpurl", m.jumpurl);
                        row.addProperty("extra", m.extra);
                        rows.add(row);
                    }
                    started |= m.id.equals(after);
                }
                return ok(rows);
            }
            case "UpdateMessageInfo":
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                if (!user.readMessages.contains(text(r, "messageid"))) {
                    user.readMessages.add(text(r, "messageid"));
                }
                return ok(null);
            case "EmptyMessageInfo":
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                for (State.Message m : messagesOf(user)) {
                    user.clearedMessages.add(m.id);
                }
                return ok(null);
            case "EditUserPhotoOSS":
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                user.photo = text(r, "imgurl");
                return ok(null);
            case "EditUserinfoDetailed":
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                if (text(r, "sex") != null && !text(r, "sex").isEmpty()) {
                    user.sex = text(r, "sex");
                }
                if (text(r, "birthday") != null && !text(r, "birthday").isEmpty()) {
                    user.birthday = text(r, "birthday");
                }
                return ok(null);
            case "FacebookGoogleBindle":
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                if ("facebook".equals(text(r, "authtype"))) {
                    user.facebookId = text(r, "openid");
                    user.facebookName = text(r, "nickname");
                } else {
                    user.googleId = text(r, "openid");
                    user.googleName = text(r, "nickname");
                }
                return ok(null);
            case "GetQRcode": {
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                JsonObject code = new JsonObject();
                code.addProperty("nickname", user.nickname);
                code.addProperty("photo", user.photo);
                code.addProperty("ggc", String.valueOf(user.id));
                code.addProperty("qrurl", "https://www.readerapp.example/invite.html?ggc=" + user.id);
                code.addProperty("bkurl", "");
                return ok(code);
            }
        }
        return null;
    }

    /** The messages to this user (to all, or to it alone) that it has not cleared, in order. */
    private List<State.Message> messagesOf(State.User user) {
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : state.messages) {
            if ((m.userId == 0 || m.userId == user.id) && !user.clearedMessages.contains(m.id)) {
                list.add(m);
            }
        }
        return list;
    }

    private JsonObject userInfo(State.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("userid", String.valueOf(user.id));
        info.addProperty("userAppToken", user.token);
        info.addProperty("state", user.state);
        info.addProperty("restrictstate", user.restrictState);
        info.addProperty("restricturl", state.sky.restrictUrl);
        info.addProperty("isshowrestrictpage", user.showRestrictPage());
        info.addProperty("parentflag", "1");
        info.addProperty("ggc", String.valueOf(user.id)); // the invitation code, as the invite page gives it
        info.addProperty("nickname", user.nickname);
        info.addProperty("email", user.email);
        info.addProperty("country", user.country == null ? state.sky.countries.get(0).get("countryCode") : user.country);
        info.addProperty("balancegold", String.valueOf(user.gold));
        info.addProperty("totalgold", String.valueOf(user.earned.values().stream().mapToLong(Long::longValue).sum()));
        info.addProperty("todaygold", String.valueOf(user.earned.getOrDefault(java.time.LocalDate.now().toString(), 0L)));
        info.addProperty("isreddot", "0");
        info.addProperty("sex", user.sex);
        info.addProperty("birthday", user.birthday);
        info.addProperty("photo", user.photo);
        info.addProperty("googleopenid", user.googleId);
        info.addProperty("googlename", user.googleName);
        info.addProperty("facebookopenid", user.facebookId);
        info.addProperty("facebookname", user.facebookName);
        return info;
    }

    private JsonObject novelBean(State.Book book, State.User user) {
        JsonObject novel = new JsonObject();
        novel.addProperty("novelId", book.id);
        novel.addProperty("name", book.name);
        novel.addProperty("author", book.author);
        novel.addProperty("summary", book.intro);
        novel.addProperty("photo", "");
        novel.addProperty("total_chapter", book.chapters.size());
        int words = 0;
        for (State.Chapter c : book.chapters) {
            words += c.content.split("\\s+").length;
        }
        novel.addProperty("words", words);
        novel.addProperty("wordsStr", words + " words");
        novel.addProperty("status", 1);
        novel.addProperty("novelCollect", onShelf(book, user) ? "1" : "0");
        return novel;
    }

    private boolean onShelf(State.Book book, State.User user) {
        return user != null && user.shelf.contains(book.id);
    }

    private JsonObject detail(State.Book book, State.User user) {
        JsonObject detail = new JsonObject();
        detail.add("novelInfo", novelBean(book, user));
        ratings(detail, book, user);
        detail.addProperty("isCollect", onShelf(book, user) ? "1" : "0");
        Long reached = user == null ? null : user.lastChapter.get(book.id);
        detail.addProperty("historyChapterId", reached == null ? "" : String.valueOf(reached));
        State.Chapter last = book.chapters.get(book.chapters.size() - 1);
        detail.addProperty("lastChapterNo", String.valueOf(last.no));
        detail.addProperty("lastChapterTitle", last.title);
        JsonArray chapters = new JsonArray();
        for (State.Chapter c : book.chapters) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("chapterNo", c.no);
            chapter.addProperty("chapterTitle", c.title);
            chapter.addProperty("novelChapterId", c.id);
            chapter.addProperty("novelId", book.id);
            chapter.addProperty("vip", c.vip ? 1 : 0);
            chapters.add(chapter);
        }
        detail.add("chapterList", chapters);
        JsonArray labels = new JsonArray();
        for (String tag : book.tags) {
            JsonObject label = new JsonObject();
            label.addProperty("labelName", tag);
            label.addProperty("labalColor", "#E70034");
            label.addProperty("displayStyle", 0);
            labels.add(label);
        }
        detail.add("labelList", labels);
        return detail;
    }

    /** A chapter's text by paragraphs. A VIP chapter is open to a VIP user only; anyone else gets its first paragraph. */
    private JsonObject chapter(State.Book book, State.Chapter c, State.User user) {
        boolean open = !c.vip || (user != null && (user.vip || user.unlocked.contains(c.id)));
        JsonObject chapter = new JsonObject();
        chapter.addProperty("chapterNo", c.no);
        chapter.addProperty("chapterTitle", c.title);
        chapter.addProperty("novelChapterId", c.id);
        chapter.addProperty("novelId", book.id);
        chapter.addProperty("vip", c.vip ? 1 : 0);
        chapter.addProperty("fullContent", open ? "true" : "false");
        chapter.addProperty("gold", c.vip ? CHAPTER_PRICE : 0);
        chapter.addProperty("whetherToReward", 1);
        chapter.addProperty("popUps", user != null && state.comments.stream().noneMatch(
                m -> m.bookId == book.id && m.chapterId == 0 && m.userId == user.id && m.score > 0) ? 1 : 0);
        chapter.addProperty("balanceGold", user == null ? 0 : user.gold);
        chapter.addProperty("isCollect", onShelf(book, user) ? 1 : 0);
        JsonArray paragraphs = new JsonArray();
        String[] texts = c.content.split("\n");
        for (int i = 0; i < (open ? texts.length : 1); i++) {
            JsonObject paragraph = new JsonObject();
            paragraph.addProperty("paragraphId", c.id * 100 + i + 1);
            paragraph.addProperty("paragraphNo", i + 1);
            paragraph.addProperty("paragraphContent", texts[i]);
            paragraph.addProperty("chapterId", c.id);
            paragraphs.add(paragraph);
        }
        chapter.add("paragraphList", paragraphs);
        return chapter;
    }

    private JsonArray history(State.User user, int pageIndex, int pageSize) {
        JsonArray rows = new JsonArray();
        List<Long> ids = new ArrayList<>(user.history);
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < ids.size() && i < from + pageSize; i++) {
            State.Book book = state.book(ids.get(i));
            Long reached = user.lastChapter.get(book.id);
            State.Chapter chapter = reached == null ? null : chapterById(book, reached);
            JsonObject row = new JsonObject();
            row.addProperty("novelId", book.id);
            row.addProperty("novelChapterId", reached == null ? "" : String.valueOf(reached));
            row.addProperty("name", book.name);
            row.addProperty("author", book.author);
            row.addProperty("title", chapter == null ? "" : chapter.title);
            row.addProperty("summary", book.intro);
            row.addProperty("photo", "");
            row.addProperty("isCollect", onShelf(book, user) ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    private static State.Chapter chapterByNo(State.Book book, int no) {
        for (State.Chapter c : book.chapters) {
            if (c.no == no) {
                return c;
            }
        }
        return null;
    }

    private static State.Chapter chapterById(State.Book book, long id) {
        for (State.Chapter c : book.chapters) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    // ---- task centre, restricted-account page, book detail and its comments (sky2223) ----

    /** The calls of the task centre's H5 pages, the restricted-account page, the book detail and its comments; null for any other. */
    private JsonObject taskAndDetail(String method, JsonObject r) {
        State.User user = user(r);
        State.Book book = state.book(number(text(r, "novelId")));
        State.Comment comment = commentById(number(text(r, "commendId")));
        switch (method) {
            case "SavePic": {
                String image = text(r, "userimageredio");
                if (state.userByToken(String.valueOf(text(r, "token"))) == null) {
                    return fail(1001, "1|Please log in");
                }
                if (image == null || !image.startsWith("data:image/") || image.endsWith(",")) {
                    return fail(1001, "1|Not a picture");
                }
                JsonObject pic = new JsonObject();
                pic.addProperty("imageurl", image);
                return ok(pic);
            }
            case "getNovelCommendList": {
                if (book == null) {
                    return null;
                }
                long after = number(text(r, "lastCommendId"));
                JsonArray rows = new JsonArray();
                for (State.Comment c : bookComments(book)) {
                    if (rows.size() >= number(text(r, "pageSize"))) {
                        break;
                    }
                    if (after <= 0 || c.id < after) {
                        rows.add(commentRow(c, user));
                    }
                }
                return ok(rows);
            }
            case "saveNovelCommend": {
                int score = (int) number(text(r, "novelScore"));
                if (user == null || book == null) {
                    return fail(1001, "1|Please log in");
                }
                if (score < 1 || score > 5) {
                    return fail(1001, "1|Choose one to five stars");
                }
                State.Comment own = null;
                long id = 5001;
                for (State.Comment c : state.comments) {
                    id = Math.max(id, c.id + 1);
                    if (c.bookId == book.id && c.chapterId == 0 && c.userId == user.id) {
                        own = c;
                    }
                }
                if (own == null) {
                    own = new State.Comment();
                    own.id = id;
                    own.bookId = book.id;
                    own.userId = user.id;
                    own.nickname = user.nickname;
                    state.comments.add(own);
                }
                own.content = text(r, "message") == null ? "" : text(r, "message");
                own.score = score;
                own.time = java.time.LocalDate.now().toString();
                return ok(null);
            }
            case "updateCommendZan":
                if (comment == null) {
                    return null;
                }
                if (user == null) {
                    return fail(1001, "0|");
                }
                comment.likes.remove(Long.valueOf(user.id));
                if ("1".equals(text(r, "option"))) {
                    comment.likes.add(user.id);
                }
                return ok(null);
            case "deleteBookComment":
                if (user == null || comment == null || comment.userId != user.id) {
                    return fail(1001, "1|This comment cannot be deleted");
                }
                state.comments.remove(comment);
                return ok(null);
            case "rewardPointsConfiguration": {
                if (user == null) {
                    return fail(1001, "1|Please log in");
                }
                JsonArray amounts = new JsonArray();
                for (int points : state.sky.rewardAmounts) {
                    JsonObject amount = new JsonObject();
                    amount.addProperty("integrals", points);
                    amount.addProperty("hasSelect", false);
                    amount.addProperty("canSelect", points <= user.gold);
                    amounts.add(amount);
                }
                JsonObject configuration = new JsonObject();
                configuration.add("integralsList", amounts);
                configuration.addProperty("balance", user.gold);
                return ok(configuration);
            }
            case "saveBookRewards": {
                long points = number(text(r, "integrals"));
                if (user == null || book == null) {
                    return fail(1001, "1|Please log in");
                }
                if (!state.sky.rewardAmounts.contains((int) points) || points > user.gold) {
                    return fail(1001, "1|Not enough points");
                }
                user.gold -= points;
                state.rewards.merge(book.id, points, Long::sum);
                return ok(null);
            }
            case "getNovelShareUrl": {
                if (book == null) {
                    return fail(1001, "1|This book is not available");
                }
                JsonObject share = new JsonObject();
                share.addProperty("shareContent", book.name + " - https://www.readerapp.example/book/" + book.id
                        + (user == null ? "" : "?inviter=" + user.id));
                return ok(share);
            }
            default:
                return null;
        }
    }

    /** A book's own comments (not its paragraphs'), newest first. */
    private List<State.Comment> bookComments(State.Book book) {
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment c : state.comments) {
            if (c.bookId == book.id && c.chapterId == 0) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.id, a.id));
        return list;
    }

    private State.Comment commentById(long id) {
        for (State.Comment c : state.comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private JsonObject commentRow(State.Comment c, State.User user) {
        State.User author = state.userById(c.userId);
        JsonObject row = new JsonObject();
        row.addProperty("commendId", String.valueOf(c.id));
        row.addProperty("commendUserId", String.valueOf(c.userId));
        row.addProperty("commendPic", "");
        row.addProperty("commendNickName", author != null ? author.nickname : c.nickname);
        row.addProperty("sex", "");
        row.addProperty("novelScore", c.score);
        row.addProperty("pickNum", String.valueOf(c.likes.size()));
        row.addProperty("isPick", user != null && c.likes.contains(user.id) ? "1" : "2");
        row.addProperty("commendContent", c.content);
        row.addProperty("commendTime", c.time);
        return row;
    }

    /** The book's ratings on its detail: the average and count of its comments, the user's own, and whether it takes rewards. */
    private void ratings(JsonObject detail, State.Book book, State.User user) {
        List<State.Comment> comments = bookComments(book);
        int sum = 0;
        for (State.Comment c : comments) {
            sum += c.score;
            if (user != null && c.userId == user.id) {
                detail.addProperty("isCommendNovel", 1);
                detail.addProperty("novelScore", c.score);
                detail.addProperty("commendContent", c.content);
                detail.addProperty("commendTime", c.time);
            }
        }
        detail.addProperty("averageScore", comments.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", (double) sum / comments.size()));
        detail.addProperty("commendPerson", comments.size());
        detail.addProperty("whetherToReward", state.sky.rewardAmounts.isEmpty() ? 0 : 1);
    }

    /** The activity centre's video reward: its gold and the seconds until the user may take it, counted from their first look. */
    static void videoReward(JsonObject taskState, State.User user, State state) {
        State.Sky sky = state.sky;
        long now = System.currentTimeMillis();
        long next = user == null ? now : sky.videoRewardNext.computeIfAbsent(user.id, id -> now + sky.videoRewardSeconds * 1000);
        long ttl = Math.max(0, (next - now) / 1000);
        taskState.addProperty("adcolonyFlag", user == null ? "0" : "1");
        taskState.addProperty("adcolonyGold", sky.videoRewardGold);
        taskState.addProperty("isViewTime", ttl > 0 ? "1" : "0");
        taskState.addProperty("ttl", String.valueOf(ttl));
    }

    private static String text(JsonObject r, String field) {
        JsonElement value = r.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /** The key the app decodes the cheat-app list with (OruitDES). */
    static final String CHEAT_LIST_KEY = "DES_KEY_PLACEHOLDER";

    /** OruitDES's encoding: DES/ECB/PKCS5 over UTF-8, keyed by the key text's first eight bytes, as Base64. */
    static String encryptDES(String text, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1000);
        reply.addProperty("message", "0|");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }
}
