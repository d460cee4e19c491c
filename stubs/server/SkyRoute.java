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
                JsonObject detail = taskAndDetail(method, r);
                if (detail != null) {
                    return detail;
                }
                JsonObject shell = mainShell(method, r);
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
                videoReward(taskState, user);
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
                    return fail(1001, "1|This book is not available");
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
                if (user == null || comment == null) {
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
            case "reportBookComment": {
                if (user == null || comment == null) {
                    return fail(1001, "1|Please log in");
                }
                java.util.Map<String, String> report = new java.util.HashMap<>();
                report.put("type", "bookComment");
                report.put("contentId", String.valueOf(comment.id));
                report.put("publisherId", String.valueOf(comment.userId));
                report.put("userId", String.valueOf(user.id));
                state.reports.add(report);
                return ok(null);
            }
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
    private void videoReward(JsonObject taskState, State.User user) {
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
