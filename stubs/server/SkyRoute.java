/*
 * Stand-in for the older front end's backend (com.sky.sea, com.sky.novel): one POST endpoint that takes the request
 * object's JSON, dispatches on its "Method" (SavePic: "method") and answers {"code":1000,"message":"flag|text",
 * "data":…}; codes 5000-5004 are the account refusals. It reads and changes the server's one State, so users and
 * books are the reader app's too.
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
    private final State state;
    private final Gson gson = new Gson();

    public SkyRoute(State state) {
        this.state = state;
    }

    @Override
    public byte[] answer(byte[] body, Headers headers) {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String method = text(request, "Method");
        if (method == null) {
            method = text(request, "method");
        }
        JsonObject reply = dispatch(String.valueOf(method), request);
        return reply.toString().getBytes(StandardCharsets.UTF_8);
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
                for (String category : state.categories) {
                    JsonObject catalog = new JsonObject();
                    catalog.addProperty("catalogid", category);
                    catalog.addProperty("catalogname", category);
                    catalog.addProperty("recommend", "0");
                    catalogs.add(catalog);
                }
                return ok(catalogs);
            }
            case "EmailRegister":
                return register(text(r, "email"), text(r, "password"));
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
                JsonObject shell = mainShell(method, r);
                shell = shell != null ? shell : topics(method, r);
                return shell != null ? shell : novel(method, r);
            }
        }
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
                return chapter == null ? fail(1001, "1|This chapter is not available") : ok(chapter(book, chapter, user));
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
            default:
                return fail(1001, "1|Unknown method " + method);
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

    // ---- topics (TopicListActivity, TopicInfoActivity, AddTopicArticleActivity, TopicUserOpinionChatActivity) ----

    /**
     * The topic calls: followed topics, a topic's detail, discussion pages and vote, following, voting, posting a
     * viewpoint, and a viewpoint's detail, likes, comments and deletion. Likes, comments and deletions of ids that are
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

    private JsonObject register(String email, String password) {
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

    private JsonObject userInfo(State.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("userid", String.valueOf(user.id));
        info.addProperty("userAppToken", user.token);
        info.addProperty("state", "1");
        info.addProperty("restrictstate", "1");
        info.addProperty("isshowrestrictpage", "0");
        info.addProperty("parentflag", "1");
        info.addProperty("nickname", user.nickname);
        info.addProperty("email", user.email);
        info.addProperty("country", user.country == null ? state.sky.countries.get(0).get("countryCode") : user.country);
        info.addProperty("balancegold", String.valueOf(user.gold));
        info.addProperty("totalgold", String.valueOf(user.gold));
        info.addProperty("todaygold", "0");
        info.addProperty("isreddot", "0");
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
        detail.addProperty("averageScore", "0");
        detail.addProperty("commendPerson", 0);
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
        boolean open = !c.vip || (user != null && user.vip);
        JsonObject chapter = new JsonObject();
        chapter.addProperty("chapterNo", c.no);
        chapter.addProperty("chapterTitle", c.title);
        chapter.addProperty("novelChapterId", c.id);
        chapter.addProperty("novelId", book.id);
        chapter.addProperty("vip", c.vip ? 1 : 0);
        chapter.addProperty("fullContent", open ? "true" : "false");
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
