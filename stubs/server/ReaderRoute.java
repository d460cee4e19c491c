/*
 * Stand-in for the reader app's backend protocol (its "api" endpoint). Every call is a POST whose body the app encrypts
 * (header content-pwd: 1) and whose User-Agent ends in a signature; this route decrypts the body, checks the signature,
 * dispatches on the JSON field "Method" and answers {"responseData": …}, or {"responseData": null, "message": …} when
 * it refuses. The user is the "userId" the app puts in every body. State lives in State (seed.json).
 * Area helpers add the Methods their screens call to METHODS.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ReaderRoute implements StubServer.Route {
    /** The path the app's ApiConfig.dynamicNetPath names. */
    public static final String PATH = "/finovel-app-http/api";

    /** The keys the app's EncryptUtils and EncryptInterceptor use. */
    private static final String REQUEST_KEY = "YOUR_REQUEST_KEY";
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    interface Method {
        JsonElement call(Call c) throws Refused;
    }

    /** A refused call: answered with a null responseData and this message. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    /** One decoded request. */
    static final class Call {
        final State state;
        final JsonObject body;

        Call(State state, JsonObject body) {
            this.state = state;
            this.body = body;
        }

        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        long num(String name) throws Refused {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw new Refused("bad " + name);
            }
        }

        /** The signed-in user, or null. */
        State.User user() {
            String id = str("userId");
            return id.matches("\\d+") ? state.userById(Long.parseLong(id)) : null;
        }

        State.User signedIn() throws Refused {
            State.User u = user();
            if (u == null) {
                throw new Refused("not signed in");
            }
            return u;
        }

        State.Book book(String field) throws Refused {
            State.Book b = state.book(num(field));
            if (b == null) {
                throw new Refused("no such book");
            }
            return b;
        }
    }

    static final Map<String, Method> METHODS = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private final State state;

    public ReaderRoute(State state) {
        this.state = state;
    }

    @Override
    public byte[] answer(byte[] body, Headers headers) throws Exception {
        JsonObject reply = new JsonObject();
        try {
            String text = new String(body, StandardCharsets.UTF_8);
            if ("1".equals(headers.getFirst("content-pwd"))) {
                text = decrypt(text);
            }
            checkSign(headers.getFirst("User-Agent"));
            JsonObject request = JsonParser.parseString(text).getAsJsonObject();
            Method method = METHODS.get(request.has("Method") ? request.get("Method").getAsString() : "");
            if (method == null) {
                throw new Refused("unknown Method");
            }
            reply.add("responseData", method.call(new Call(state, request)));
        } catch (Refused e) {
            reply.add("responseData", JsonNull.INSTANCE);
            reply.addProperty("message", e.getMessage());
        }
        return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    /** Base64 of a 16-byte IV and the AES/CBC text, the key being the first 16 bytes of SHA-256(REQUEST_KEY). */
    static String decrypt(String encoded) throws Refused {
        try {
            byte[] in = Base64.getDecoder().decode(encoded.trim());
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(REQUEST_KEY.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refused("body not decodable");
        }
    }

    /** The last "/"-field of the User-Agent is md5(md5(the rest) + salt). */
    static void checkSign(String userAgent) throws Refused {
        int cut = userAgent == null ? -1 : userAgent.lastIndexOf('/');
        if (cut < 0 || !md5(md5(userAgent.substring(0, cut)) + SIGN_SALT).equals(userAgent.substring(cut + 1))) {
            throw new Refused("bad signature");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonElement ok() {
        return GSON.toJsonTree("success");
    }

    // ---- account ----

    static JsonObject userInfo(State state, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", String.valueOf(u.id));
        o.addProperty("userAppToken", u.token);
        o.addProperty("email", u.email);
        o.addProperty("nickname", u.nickname);
        o.addProperty("state", u.state);
        o.addProperty("restrictstate", u.restrictState);
        o.addProperty("restricturl", state.sky.restrictUrl);
        o.addProperty("isshowrestrictpage", u.showRestrictPage());
        o.addProperty("balancegold", String.valueOf(u.gold));
        o.addProperty("balanceGoldCustom", String.valueOf(u.gold));
        o.addProperty("ggc", String.valueOf(u.id));
        o.addProperty("totalGoldCustom", String.valueOf(u.earned.values().stream().mapToLong(Long::longValue).sum()));
        o.addProperty("todayGoldCustom", String.valueOf(u.earned.getOrDefault(LocalDate.now().toString(), 0L)));
        o.addProperty("whetherShow", u.vip ? 1 : 0);
        o.addProperty("maturity", u.vip ? 1 : 0);
        o.addProperty("effectiveTime", u.vipUntil);
        o.addProperty("vipTime", vipTime(u));
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("photo", u.photo);
        o.addProperty("googleopenid", u.googleId);
        o.addProperty("facebookopenid", u.facebookId);
        return o;
    }

    /** The end of the user's VIP card in milliseconds (its last day through), empty without a card. */
    static String vipTime(State.User u) {
        return u == null || u.vipUntil == null ? ""
                : String.valueOf(LocalDate.parse(u.vipUntil).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
    }

    static {
        METHODS.put("checkIsEmailRegister", c -> GSON.toJsonTree(c.state.userByEmail(c.str("email")) != null ? "1" : "0"));
        METHODS.put("emailSentCheckCode", c -> {
            String email = c.str("email");
            if (!email.contains("@")) {
                throw new Refused("bad e-mail");
            }
            c.state.emailCodes.put(email.toLowerCase(), String.format("%06d", RANDOM.nextInt(1_000_000)));
            return ok();
        });
        METHODS.put("emailRegisterByCheckCode", c -> {
            String email = c.str("email");
            useCode(c, email);
            if (c.state.userByEmail(email) != null) {
                throw new Refused("e-mail already registered");
            }
            if (c.str("password").length() < 6) {
                throw new Refused("password too short");
            }
            State.User u = new State.User();
            u.id = 3001;
            for (State.User other : c.state.users) {
                u.id = Math.max(u.id, other.id + 1);
            }
            u.email = email;
            u.password = c.str("password");
            u.nickname = email.substring(0, email.indexOf('@'));
            u.token = "token-" + u.id;
            c.state.users.add(u);
            return ok();
        });
        METHODS.put("emailResetPassword", c -> {
            String email = c.str("email");
            useCode(c, email);
            State.User u = c.state.userByEmail(email);
            if (u == null) {
                throw new Refused("e-mail not registered");
            }
            u.password = c.str("password");
            return ok();
        });
        METHODS.put("emailLogin", c -> {
            State.User u = c.state.userByEmail(c.str("email"));
            if (u == null || !u.password.equals(c.str("password"))) {
                throw new Refused("wrong e-mail or password");
            }
            return userInfo(c.state, u);
        });
        METHODS.put("getMyInfo", c -> userInfo(c.state, c.signedIn()));

        // ---- config ----
        METHODS.put("getConfiguration", c -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : c.state.configuration.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("configKey", e.getKey());
                o.addProperty("configValue", e.getValue());
                list.add(o);
            }
            return list;
        });
        METHODS.put("checkVersion", c -> GSON.toJsonTree(c.state.appVersion));

        // ---- books, catalogue, chapters ----
        METHODS.put("getNovelCatalogList", c -> {
            JsonArray list = new JsonArray();
            // Column "0" is the recommend page; the others are the categories.
            JsonObject recommend = new JsonObject();
            recommend.addProperty("catalogid", "0");
            recommend.addProperty("catalogname", "Recommend");
            recommend.addProperty("recommend", "1");
            recommend.addProperty("isLoadHotComment", "0");
            list.add(recommend);
            for (int i = 0; i < c.state.categories.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("catalogid", String.valueOf(i + 1));
                o.addProperty("catalogname", c.state.categories.get(i));
                o.addProperty("recommend", i == 0 ? "1" : "0");
                o.addProperty("isLoadHotComment", "0");
                list.add(o);
            }
            return list;
        });
        METHODS.put("getNovelDetailInfoReq", c -> {
            State.Book b = c.book("novelId");
            State.User u = c.user();
            JsonObject o = new JsonObject();
            o.add("novelInfo", novel(b, u));
            JsonArray chapters = new JsonArray();
            for (State.Chapter ch : b.chapters) {
                chapters.add(chapterHead(b, ch));
            }
            o.add("chapterList", chapters);
            State.Chapter last = b.chapters.get(b.chapters.size() - 1);
            o.addProperty("lastChapterNo", String.valueOf(last.no));
            o.addProperty("lastChapterTitle", last.title);
            o.addProperty("isCollect", u != null && u.shelf.contains(b.id) ? "1" : "0");
            Long read = u == null ? null : u.lastRead.get(b.id);
            o.addProperty("historyChapterId", String.valueOf(read != null ? read : b.chapters.get(0).id));
            o.add("labelList", labels(b));
            rating(c, b, o);
            o.addProperty("vipTime", vipTime(u));
            return o;
        });
        METHODS.put("readCurrentChapter", c -> {
            State.Book b = c.book("novelId");
            State.Chapter ch = chapterOf(b, c.str("novelChapterId"), c.str("chapterNo"));
            boolean autoPaid = buyChapter(c, b, ch);
            JsonObject o = chapter(c, b, ch);
            if (autoPaid) {
                o.addProperty("showAutoPay", 1);
                o.addProperty("showTipByVipPay", "1|" + ch.gold + " points spent on " + ch.title);
            }
            return o;
        });
        METHODS.put("downloadChapter", METHODS.get("readCurrentChapter"));
        METHODS.put("doReading", c -> {
            State.Book b = c.book("novelId");
            State.User u = c.user();
            String id = c.str("novelChapterId");
            if (id.isEmpty() && u != null && u.lastRead.containsKey(b.id)) {
                id = String.valueOf(u.lastRead.get(b.id));
            }
            return chapter(c, b, chapterOf(b, id, "1"));
        });
        METHODS.put("adVideoCallback", c -> {
            State.Book b = c.book("novelId");
            State.Chapter ch = chapterOf(b, "", c.str("chapterNo"));
            State.User u = c.signedIn();
            if (!u.unlocked.contains(ch.id)) {
                u.unlocked.add(ch.id);
            }
            return chapter(c, b, ch);
        });

        // ---- shelf ----
        Method add = c -> {
            State.User u = c.signedIn();
            State.Book b = c.book("novelId");
            if (!u.shelf.contains(b.id)) {
                u.shelf.add(b.id);
            }
            return ok();
        };
        Method remove = c -> {
            c.signedIn().shelf.remove(c.book("novelId").id);
            return ok();
        };
        METHODS.put("addToMyCollect", add);
        METHODS.put("addCollect", add);
        METHODS.put("removeMyCollect", remove);
        METHODS.put("removeCollect", remove);
        METHODS.put("getBookRack", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            for (long id : u.shelf) {
                State.Book b = c.state.book(id);
                if (b != null) {
                    list.add(novel(b, u));
                }
            }
            return list;
        });
    }

    // ---- task centre (sign-in, task rows, gift boxes, popups, reading challenge) ----

    static {
        METHODS.put("getSignInList", c -> {
            State.User u = c.signedIn();
            State.Tasks t = c.state.tasks;
            int streak = signStreak(u);
            boolean today = u.signedDays.contains(LocalDate.now().toString());
            JsonObject o = new JsonObject();
            o.addProperty("signInToday", today ? 1 : 0);
            o.addProperty("continuousCumulateDays", streak);
            o.addProperty("balanceGold", String.valueOf(u.gold));
            JsonArray rewards = new JsonArray();
            for (long r : t.signRewards) {
                rewards.add(String.valueOf(r));
            }
            o.add("signInList", rewards);
            o.addProperty("goldToday", String.valueOf(today ? t.signRewards.get((streak - 1) % 7) : 0));
            o.addProperty("tomorrowReward", String.valueOf(t.signRewards.get(streak % 7)));
            o.add("bannerItem", GSON.toJsonTree(t.banners));
            return o;
        });
        METHODS.put("signIn", c -> {
            State.User u = c.signedIn();
            String today = LocalDate.now().toString();
            if (u.signedDays.contains(today)) {
                throw new Refused("already signed in today");
            }
            int streak = signStreak(u) % 7 + 1;
            long gold = c.state.tasks.signRewards.get(streak - 1);
            u.signedDays.add(today);
            earn(u, gold);
            JsonObject o = new JsonObject();
            o.addProperty("signGold", String.valueOf(gold));
            o.addProperty("signExplain", "Day " + streak + " of 7");
            return o;
        });
        METHODS.put("getTaskCenterBoxList", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            for (Map<String, Object> box : c.state.tasks.boxes) {
                JsonObject o = GSON.toJsonTree(box).getAsJsonObject();
                o.addProperty("isOpen", u.claimedBoxes.contains(String.valueOf(box.get("id"))));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("boxList", list);
            return o;
        });
        METHODS.put("saveReceiveReward", c -> claimBox(c, "rewardId", "rewardId", "gold"));
        METHODS.put("userReceiveShiWanPaiHangBaoXiang", c -> claimBox(c, "taskIssueId", "taskIssueId", "rewardGold"));
        METHODS.put("receiveShiWanMultipleBoxRequest", c -> claimBox(c, "boxId", "id", "rewardGold"));
        METHODS.put("confirmOptin", c -> {
            c.signedIn();
            return GSON.toJsonTree(c.state.tasks.optin);
        });
        METHODS.put("queryShiWanTopDetail", c -> {
            c.signedIn();
            JsonObject o = GSON.toJsonTree(c.state.tasks.trialTop).getAsJsonObject();
            LocalDateTime now = LocalDateTime.now();
            o.addProperty("countDownTime", Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis());
            // The top three by gold held.
            List<State.User> users = new ArrayList<>(c.state.users);
            users.sort((a, b) -> Long.compare(b.gold, a.gold));
            JsonArray top = new JsonArray();
            for (State.User u : users.subList(0, Math.min(3, users.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", String.valueOf(u.id));
                item.addProperty("nickName", u.nickname);
                item.addProperty("totalGold", String.valueOf(u.gold));
                top.add(item);
            }
            o.add("topItems", top);
            return o;
        });
        METHODS.put("queryShiWanList", c -> {
            c.signedIn();
            JsonObject o = new JsonObject();
            o.add("taskList", GSON.toJsonTree(c.state.tasks.trialTasks));
            return o;
        });
        METHODS.put("queryUserMyNewTaskWap", c -> taskList(c, c.state.tasks.newTasks, "itemList"));
        METHODS.put("queryXianShiTaskWap", c -> taskList(c, c.state.tasks.timeTasks, "itemList"));
        METHODS.put("queryUserMyDailyTaskWap", c -> taskList(c, c.state.tasks.dailyTasks, "list"));
        METHODS.put("queryShiWanMultipleDetailRequest", c -> {
            c.signedIn();
            return GSON.toJsonTree(c.state.tasks.trialMultiple);
        });
        METHODS.put("queryReadChallengeDetailReq", c -> {
            c.signedIn();
            return GSON.toJsonTree(c.state.tasks.readChallenge);
        });
        METHODS.put("joinReadChallenge", c -> {
            State.User u = c.signedIn();
            if (u.readChallenge) {
                throw new Refused("already in the challenge");
            }
            u.readChallenge = true;
            return new JsonObject();
        });
        METHODS.put("getAppPopupList", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            for (Map<String, String> p : c.state.tasks.popups) {
                if (!u.closedPopups.contains(p.get("popid"))) {
                    list.add(GSON.toJsonTree(p));
                }
            }
            return list;
        });
        METHODS.put("closePopupOperate", c -> {
            State.User u = c.signedIn();
            if (!u.closedPopups.contains(c.str("popupId"))) {
                u.closedPopups.add(c.str("popupId"));
            }
            return ok();
        });
        METHODS.put("getIncentiveGold", c -> {
            c.signedIn();
            JsonObject o = new JsonObject();
            o.addProperty("incentiveGolds", c.state.tasks.incentiveGolds);
            return o;
        });
    }

    /** Points the user earned: to the balance and to today's earnings. */
    static void earn(State.User u, long gold) {
        u.gold += gold;
        u.earned.merge(LocalDate.now().toString(), gold, Long::sum);
    }

    /** The days signed in a row, ending today or yesterday. */
    static int signStreak(State.User u) {
        LocalDate day = LocalDate.now();
        if (!u.signedDays.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int streak = 0;
        while (u.signedDays.contains(day.toString())) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    /** Claims the gift box whose {@code key} is the request's {@code field}; its {@code goldField} goes to the user, once. */
    static JsonElement claimBox(Call c, String field, String key, String goldField) throws Refused {
        State.User u = c.signedIn();
        for (Map<String, Object> box : c.state.tasks.boxes) {
            if (c.str(field).equals(box.get(key))) {
                String id = String.valueOf(box.get("id"));
                if (u.claimedBoxes.contains(id)) {
                    throw new Refused("already claimed");
                }
                u.claimedBoxes.add(id);
                earn(u, Long.parseLong(String.valueOf(box.get(goldField))));
                return ok();
            }
        }
        throw new Refused("no such box");
    }

    static JsonElement taskList(Call c, List<Map<String, Object>> tasks, String field) throws Refused {
        c.signedIn();
        JsonObject o = new JsonObject();
        long total = 0;
        for (Map<String, Object> t : tasks) {
            total += Long.parseLong(String.valueOf(t.get("gold")));
        }
        o.addProperty("totalGold", String.valueOf(total));
        o.add(field, GSON.toJsonTree(tasks));
        return o;
    }

    // ---- word cards (reader-task): the word-collect task, flipping, sending and composing letter cards, records ----

    static {
        METHODS.put("queryHeChengTaskDetail", c -> {
            State.User u = c.signedIn();
            State.CardTask t = c.state.cardTask;
            JsonObject o = GSON.toJsonTree(t).getAsJsonObject();
            LocalDateTime now = LocalDateTime.now();
            o.addProperty("countDownTime", Duration.between(now, LocalDate.parse(t.endTime).plusDays(1).atStartOfDay()).toMillis());
            int composed = 0;
            for (State.HeldCard h : c.state.heldCards) {
                if (h.owner == u.id && h.code != null) {
                    composed++;
                }
            }
            o.addProperty("composeCount", composed);
            return o;
        });
        // The packages: the cards to open, the composed cards, then one per letter of the phrase with its opened cards.
        METHODS.put("countAllTaskCard", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            list.add(cardPackage(0, "", held(c.state, u, 0, null).size()));
            list.add(cardPackage(1, "", held(c.state, u, 1, null).size()));
            for (String letter : letters(c.state.cardTask.phrase)) {
                list.add(cardPackage(2, letter, held(c.state, u, 2, letter).size()));
            }
            JsonObject o = new JsonObject();
            o.add("cardList", list);
            return o;
        });
        METHODS.put("queryTaskCardList", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            for (State.HeldCard h : held(c.state, u, (int) c.num("cardType"), c.str("cardName"))) {
                list.add(wordCard(c.state, h));
            }
            JsonObject o = new JsonObject();
            o.add("cardList", list);
            return o;
        });
        // "single" turns the card named, "all" every unopened card of the user.
        METHODS.put("cardOverTurn", c -> {
            State.User u = c.signedIn();
            boolean all = "all".equals(c.str("mode"));
            int turned = 0;
            for (State.HeldCard h : held(c.state, u, 0, null)) {
                if (all || h.id.equals(c.str("cardId"))) {
                    h.opened = true;
                    turned++;
                }
            }
            if (turned == 0) {
                throw new Refused("no such card to turn");
            }
            return ok();
        });
        // An opened letter goes to another user, who gets it unopened.
        METHODS.put("changeTaskCardUser", c -> {
            State.User u = c.signedIn();
            State.User to = c.state.userById(c.num("receiveUserId"));
            if (to == null) {
                throw new Refused("no such user");
            }
            if (to == u) {
                throw new Refused("a card cannot be sent to oneself");
            }
            for (State.HeldCard h : held(c.state, u, 2, null)) {
                if (h.id.equals(c.str("taskCardId"))) {
                    h.owner = to.id;
                    h.opened = false;
                    h.mode = "gift";
                    h.giver = u.id;
                    h.giftTime = LocalDate.now().toString();
                    State.CardGift g = new State.CardGift();
                    g.cardId = h.id;
                    g.letter = h.letter;
                    g.time = h.giftTime;
                    g.from = u.id;
                    g.to = to.id;
                    c.state.cardGifts.add(g);
                    return ok();
                }
            }
            throw new Refused("no such opened card");
        });
        // One opened card of each letter of the phrase becomes one composed card.
        METHODS.put("synthesisCard", c -> {
            State.User u = c.signedIn();
            State s = c.state;
            List<State.HeldCard> used = new ArrayList<>();
            for (char letter : s.cardTask.phrase.replace("#", "").toCharArray()) {
                State.HeldCard found = null;
                for (State.HeldCard h : held(s, u, 2, String.valueOf(letter))) {
                    if (!used.contains(h)) {
                        found = h;
                        break;
                    }
                }
                if (found == null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", "lack");
                    return o;
                }
                used.add(found);
            }
            s.heldCards.removeAll(used);
            State.HeldCard composed = new State.HeldCard();
            composed.id = "c" + (++s.lastCardNo);
            composed.owner = u.id;
            composed.letter = s.cardTask.phrase;
            composed.opened = true;
            composed.code = "No." + s.lastCardNo;
            for (State.HeldCard h : used) {
                composed.spelt.add(h.bookId);
            }
            s.heldCards.add(composed);
            JsonObject o = new JsonObject();
            o.addProperty("type", "success");
            o.addProperty("concatCardName", composed.letter);
            o.addProperty("cardCode", composed.code);
            o.add("userCardList", spelt(composed));
            return o;
        });
        METHODS.put("getLackCardNameList", c -> {
            State.User u = c.signedIn();
            JsonArray lack = new JsonArray();
            for (String letter : letters(c.state.cardTask.phrase)) {
                if (held(c.state, u, 2, letter).isEmpty()) {
                    lack.add(letter);
                }
            }
            JsonObject o = new JsonObject();
            o.add("lackCardNameList", lack);
            return o;
        });
        // A rewarded video's card: an unopened letter of the phrase (each in turn), titled by the phrase.
        METHODS.put("issueCardRequest", c -> {
            State.HeldCard card = new State.HeldCard();
            card.owner = c.signedIn().id;
            card.id = "c" + (++c.state.lastCardNo);
            card.bookId = c.state.books.get(0).id;
            List<String> letters = letters(c.state.cardTask.phrase);
            card.letter = letters.get(c.state.lastCardNo % letters.size());
            c.state.heldCards.add(card);
            JsonObject o = new JsonObject();
            o.addProperty("cardTitle", c.state.cardTask.phrase);
            return o;
        });
        METHODS.put("queryTaskCardRecordReceive", c -> cardRecords(c, true));
        METHODS.put("queryTaskCardRecordGive", c -> cardRecords(c, false));
        METHODS.put("fbCheck", c -> phoneCodeCheck(c, "mobile", "smsType", "smsStatus", "returnCode"));
        METHODS.put("fbCheckFail", c -> phoneCodeCheck(c, "vid", "failmsg"));
    }

    /** The distinct letters of a phrase, in order. */
    static List<String> letters(String phrase) {
        List<String> letters = new ArrayList<>();
        for (char l : phrase.replace("#", "").toCharArray()) {
            if (!letters.contains(String.valueOf(l))) {
                letters.add(String.valueOf(l));
            }
        }
        return letters;
    }

    /** The user's cards of a package: 0 unopened letters, 1 composed cards, 2 opened letters (of {@code letter}, if given). */
    static List<State.HeldCard> held(State s, State.User u, int type, String letter) {
        List<State.HeldCard> list = new ArrayList<>();
        for (State.HeldCard h : s.heldCards) {
            int t = h.code != null ? 1 : h.opened ? 2 : 0;
            if (h.owner == u.id && t == type && (letter == null || letter.isEmpty() || letter.equals(h.letter))) {
                list.add(h);
            }
        }
        return list;
    }

    static JsonObject cardPackage(int type, String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("cardType", type);
        o.addProperty("cardName", name);
        o.addProperty("count", count);
        o.addProperty("itemImage", "");
        o.addProperty("itemType", 0);
        return o;
    }

    /** A held card as the app's WordCard: cardType (and view type) 0 unopened, 1 composed, 2 opened. */
    static JsonObject wordCard(State s, State.HeldCard h) {
        int type = h.code != null ? 1 : h.opened ? 2 : 0;
        State.User giver = s.userById(h.giver);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", s.cardTask.taskId);
        o.addProperty("taskCardId", h.id);
        o.addProperty("cardType", type);
        o.addProperty("itemType", type);
        o.addProperty("cardName", h.letter);
        o.addProperty("cardCode", h.code != null ? h.code : h.id);
        o.addProperty("cardMode", h.mode);
        o.addProperty("giftUserName", giver == null ? "" : giver.nickname);
        o.addProperty("giftTime", h.giftTime);
        o.addProperty("itemId", h.bookId);
        o.addProperty("itemImage", "");
        if (h.code != null) {
            o.add("userCardList", spelt(h));
        }
        return o;
    }

    /** A composed card's letters, one row a word, each with the book of the card spent on it. */
    static JsonArray spelt(State.HeldCard composed) {
        JsonArray rows = new JsonArray();
        int i = 0;
        for (String word : composed.letter.split("#")) {
            JsonArray row = new JsonArray();
            for (char l : word.toCharArray()) {
                JsonObject card = new JsonObject();
                card.addProperty("cardType", 1);
                card.addProperty("cardName", String.valueOf(l));
                card.addProperty("novelId", String.valueOf(composed.spelt.get(i++)));
                card.addProperty("itemImage", "");
                row.add(card);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The cards the user was sent (or sent) in the task asked for (any when none is), with both counts; giftStatus 1
     * while the card is still with its receiver. */
    static JsonElement cardRecords(Call c, boolean received) throws Refused {
        State.User u = c.signedIn();
        JsonArray list = new JsonArray();
        int in = 0;
        int out = 0;
        // Every gift is of the one card task: the records asked for another task are empty.
        boolean otherTask = !c.str("taskId").isEmpty() && !c.str("taskId").equals(c.state.cardTask.taskId);
        for (State.CardGift g : otherTask ? new ArrayList<State.CardGift>() : c.state.cardGifts) {
            in += g.to == u.id ? 1 : 0;
            out += g.from == u.id ? 1 : 0;
            if ((received ? g.to : g.from) != u.id) {
                continue;
            }
            State.HeldCard h = null;
            for (State.HeldCard held : c.state.heldCards) {
                if (held.id.equals(g.cardId)) {
                    h = held;
                }
            }
            State.User other = c.state.userById(received ? g.from : g.to);
            JsonObject o = new JsonObject();
            o.addProperty("taskId", c.state.cardTask.taskId);
            o.addProperty("taskCardId", g.cardId);
            o.addProperty("cardName", g.letter);
            o.addProperty("cardCode", g.cardId);
            o.addProperty("cardMode", "gift");
            o.addProperty("giftUserName", other == null ? "" : other.nickname);
            o.addProperty("giftTime", g.time);
            o.addProperty("giftStatus", h != null && h.owner == g.to ? 1 : 0);
            o.addProperty("mIsShowBack", h == null || h.opened);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cardReceived", in);
        o.addProperty("cardSend", out);
        o.add("cardList", list);
        return o;
    }

    /** Keeps what the app reported of a phone code's send or check. */
    static JsonElement phoneCodeCheck(Call c, String... fields) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("Method", c.str("Method"));
        for (String f : fields) {
            record.put(f, c.str(f));
        }
        c.state.phoneCodeChecks.add(record);
        return ok();
    }

    // ---- invite tab and H5 pages (reader-task): the H5 pages' links, the same list the older front end's start reads ----

    static {
        METHODS.put("getWapPageMenu", c -> GSON.toJsonTree(c.state.sky.pages));
    }

    // ---- account area: Me page, settings, profile, reading preference, languages, my comments ----

    static {
        METHODS.put("getMenuBeans", c -> {
            State.User u = c.user();
            JsonArray list = new JsonArray();
            for (Map<String, String> item : "setting".equals(c.str("menuType")) ? c.state.settingMenu : c.state.meMenu) {
                JsonObject o = GSON.toJsonTree(item).getAsJsonObject();
                o.addProperty("subscribeState", u != null ? u.subscribe : 0);
                list.add(o);
            }
            return list;
        });
        METHODS.put("getUserIsRewardWaitReceive", c -> {
            c.signedIn();
            JsonObject o = new JsonObject();
            o.addProperty("isShowImg", 0);
            o.add("suspensionList", GSON.toJsonTree(c.state.floatTasks.getOrDefault(c.str("position"), new ArrayList<>())));
            return o;
        });
        METHODS.put("editUserInfo", c -> {
            State.User u = c.signedIn();
            if (!c.str("sex").isEmpty()) {
                if (!c.str("sex").matches("[0-4]")) {
                    throw new Refused("bad sex");
                }
                u.sex = c.str("sex");
            }
            if (!c.str("birthday").isEmpty()) {
                if (!c.str("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new Refused("bad birthday");
                }
                u.birthday = c.str("birthday");
            }
            return ok();
        });
        METHODS.put("editUserPhotoOSS", c -> {
            State.User u = c.signedIn();
            if (!c.str("photo").matches("data:image/(jpg|png);base64,[A-Za-z0-9+/=]+")) {
                throw new Refused("not a picture");
            }
            u.photo = c.str("photo");
            JsonObject o = new JsonObject();
            o.addProperty("photo", u.photo);
            return o;
        });
        METHODS.put("facebookGoogleBindle", c -> {
            State.User u = c.signedIn();
            if (c.str("openId").isEmpty()) {
                throw new Refused("no account");
            }
            if ("google".equals(c.str("type"))) {
                u.googleId = c.str("openId");
            } else {
                u.facebookId = c.str("openId");
            }
            return ok();
        });
        METHODS.put("subscriptionSwitch", c -> {
            c.signedIn().subscribe = "1".equals(c.str("subscribeState")) ? 1 : 0;
            return ok();
        });
        METHODS.put("readPreferenceInfo", c -> {
            State.User u = c.signedIn();
            JsonArray selected = new JsonArray();
            for (State.Tag t : c.state.readTags) {
                if (u.prefTags.contains(t.tagId)) {
                    selected.add(GSON.toJsonTree(t));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("sex", u.prefSex);
            o.add("tagOptions", GSON.toJsonTree(c.state.readTags));
            o.add("tags", selected);
            return o;
        });
        METHODS.put("readPreferenceConfig", c -> {
            State.User u = c.signedIn();
            java.util.List<Integer> tags = new ArrayList<>();
            for (String id : c.str("tags").split(",")) {
                if (!id.isEmpty() && c.state.readTags.stream().anyMatch(t -> String.valueOf(t.tagId).equals(id))) {
                    tags.add(Integer.parseInt(id));
                }
            }
            if (tags.isEmpty() || tags.size() > 10 || !c.str("sex").matches("[012]")) {
                throw new Refused("choose a sex and 1 to 10 tags");
            }
            u.prefTags = tags;
            u.prefSex = Integer.parseInt(c.str("sex"));
            return ok();
        });
        METHODS.put("getMyCommentList", c -> myComments(c, false));
        METHODS.put("getChapterComments", c -> myComments(c, true));
        Method like = c -> {
            State.User u = c.signedIn();
            State.Comment comment = comment(c);
            comment.likes.remove(u.id);
            if ("1".equals(c.str("zanState"))) {
                comment.likes.add(u.id);
            }
            return ok();
        };
        METHODS.put("updateCommendZan", like);
        METHODS.put("updateNovelParagraphCommentZanState", like);
        Method delete = c -> {
            State.User u = c.signedIn();
            State.Comment comment = comment(c);
            if (comment.userId != u.id) {
                throw new Refused("not your comment");
            }
            c.state.comments.remove(comment);
            return ok();
        };
        METHODS.put("deleteBookComment", delete);
        METHODS.put("deleteNovelParagraphComment", delete);
    }

    static State.Comment comment(Call c) throws Refused {
        for (State.Comment comment : c.state.comments) {
            if (String.valueOf(comment.id).equals(c.str("commentId"))) {
                return comment;
            }
        }
        throw new Refused("no such comment");
    }

    /** The signed-in user's own book comments, or paragraph comments with the paragraph's text. */
    static JsonArray myComments(Call c, boolean paragraphs) throws Refused {
        State.User u = c.signedIn();
        JsonArray list = new JsonArray();
        for (State.Comment comment : c.state.comments) {
            State.Book b = c.state.book(comment.bookId);
            if (comment.userId != u.id || (comment.chapterId != 0) != paragraphs || b == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("commendId", String.valueOf(comment.id));
            o.addProperty("novelId", b.id);
            o.addProperty("novelName", b.name);
            o.addProperty("commendNickName", u.nickname);
            o.addProperty("commendPic", u.photo);
            o.addProperty("commendContent", comment.content);
            o.addProperty("commendTime", comment.time);
            o.addProperty("novelScore", comment.score);
            o.addProperty("isPick", comment.likes.contains(u.id) ? 1 : 2);
            o.addProperty("pickNum", comment.likes.size());
            if (paragraphs) {
                State.Chapter ch = chapterOf(b, String.valueOf(comment.chapterId), "");
                String[] texts = ch.content.split("\n");
                o.addProperty("chapterId", ch.id);
                o.addProperty("paragraphId", String.valueOf(comment.paragraphId));
                o.addProperty("chapterContent", comment.paragraphId < texts.length ? texts[comment.paragraphId] : "");
            }
            list.add(o);
        }
        return list;
    }

    /** Spends the check code last sent to this address; refuses a wrong or missing one. */
    static void useCode(Call c, String email) throws Refused {
        String sent = c.state.emailCodes.get(email.toLowerCase());
        if (sent == null || !sent.equals(c.str("checkCode"))) {
            throw new Refused("wrong check code");
        }
        c.state.emailCodes.remove(email.toLowerCase());
    }

    static JsonArray labels(State.Book b) {
        JsonArray tags = new JsonArray();
        for (String t : b.tags) {
            JsonObject o = new JsonObject();
            o.addProperty("labelName", t);
            o.addProperty("labalColor", "#019118");
            tags.add(o);
        }
        return tags;
    }

    /** A book as the app's NovelBean reads it. */
    static JsonObject novel(State.Book b, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("novelId", b.id);
        o.addProperty("name", b.name);
        o.addProperty("author", b.author);
        o.addProperty("homePageName", b.author);
        o.addProperty("authorId", b.authorId);
        o.addProperty("authonIsHomePage", 1);
        o.addProperty("summary", b.intro);
        o.addProperty("allowDownload", b.allowDownload ? 1 : 0);
        o.addProperty("language_code", "en");
        o.addProperty("total_chapter", b.chapters.size());
        o.addProperty("chapterTotalNum", b.chapters.size());
        int words = 0;
        for (State.Chapter ch : b.chapters) {
            words += ch.content.split("\\s+").length;
        }
        o.addProperty("words", words);
        o.addProperty("wordsStr", words + " words");
        o.addProperty("novelCollect", u != null && u.shelf.contains(b.id) ? "1" : "0");
        o.add("labelList", labels(b));
        return o;
    }

    static State.Chapter chapterOf(State.Book b, String id, String no) throws Refused {
        for (State.Chapter ch : b.chapters) {
            if (String.valueOf(ch.id).equals(id) || (id.isEmpty() && String.valueOf(ch.no).equals(no))) {
                return ch;
            }
        }
        throw new Refused("no such chapter");
    }

    static JsonObject chapterHead(State.Book b, State.Chapter ch) {
        JsonObject o = new JsonObject();
        o.addProperty("novelId", b.id);
        o.addProperty("novelChapterId", ch.id);
        o.addProperty("chapterNo", ch.no);
        o.addProperty("chapterTitle", ch.title);
        o.addProperty("chapterWords", ch.content.split("\\s+").length);
        o.addProperty("vip", ch.vip ? 1 : 0);
        o.addProperty("languageCode", "en");
        return o;
    }

    /**
     * Buys a locked VIP chapter with the user's points, at its price: when asked (thisChapter or allChapter "true";
     * allChapter also buys the book's next ones as they open), refused when the balance is short; or on opening a
     * chapter of a book so chosen, while the balance lasts. True when bought on opening.
     */
    static boolean buyChapter(Call c, State.Book b, State.Chapter ch) throws Refused {
        State.User u = c.user();
        boolean asked = "true".equals(c.str("thisChapter")) || "true".equals(c.str("allChapter"));
        if (u == null || !ch.vip || u.vip || u.unlocked.contains(ch.id) || !asked && !u.autoBuyBooks.contains(b.id)) {
            return false;
        }
        if (u.gold < ch.gold) {
            if (asked) {
                throw new Refused("not enough points");
            }
            return false;
        }
        if ("true".equals(c.str("allChapter")) && !u.autoBuyBooks.contains(b.id)) {
            u.autoBuyBooks.add(b.id);
        }
        u.gold -= ch.gold;
        u.unlocked.add(ch.id);
        return !asked;
    }

    /**
     * A chapter with its text, and the reading recorded. A VIP chapter the user has not unlocked (and is no VIP for)
     * carries only its first paragraph.
     */
    static JsonObject chapter(Call c, State.Book b, State.Chapter ch) {
        State.User u = c.user();
        boolean open = !ch.vip || (u != null && (u.vip || u.unlocked.contains(ch.id)));
        if (u != null) {
            u.lastRead.remove(b.id);
            u.lastRead.put(b.id, ch.id);
            u.readToday.add(java.time.LocalDate.now() + ":" + ch.id);
        }
        String[] paragraphs = ch.content.split("\n");
        JsonObject o = chapterHead(b, ch);
        o.addProperty("isUnLock", open ? 1 : 0);
        o.addProperty("gold", ch.vip ? ch.gold : 0);
        o.addProperty("oldGold", ch.vip ? ch.gold : 0);
        o.addProperty("chaptersNum", 1);
        o.addProperty("balanceGold", u == null ? 0 : u.gold);
        o.addProperty("balanceGoldCustom", String.valueOf(u == null ? 0 : u.gold));
        o.addProperty("content", open ? ch.content : paragraphs[0]);
        o.addProperty("fullContent", open ? "true" : "false");
        JsonArray list = new JsonArray();
        for (int i = 0; i < (open ? paragraphs.length : 1); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("paragraphId", i);
            p.addProperty("paragraphNo", i + 1);
            p.addProperty("paragraphContent", paragraphs[i]);
            p.addProperty("correctionNum", remarks(c.state, b.id, ch.id, i));
            list.add(p);
        }
        o.add("paragraphList", list);
        o.addProperty("correctionState", open ? 1 : 0);
        o.addProperty("commentSwitch", 1);
        if (open) {
            cards(o, ch);
        }
        return o;
    }

    // ---- reader home: start (attribution, version state, privacy), home feed, its sheets ----

    /** The signed-in user, or the guest for calls without one. */
    static State.User viewer(Call c) {
        State.User u = c.user();
        return u != null ? u : c.state.home.guest;
    }

    /** The parameters of an install referrer ("utm_source=ads&articleId=101"). */
    static Map<String, String> referrer(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return out;
    }

    static {
        METHODS.put("saveChannelOriginalInfo", c -> {
            Map<String, String> ref = referrer(c.str("originalInfo"));
            Map<String, String> install = new HashMap<>(ref);
            install.put("originalInfo", c.str("originalInfo"));
            install.put("source", c.str("source"));
            c.state.home.installs.add(install);
            String channel = ref.getOrDefault("utm_source", "organic");
            JsonObject o = new JsonObject();
            o.addProperty("channelCode", channel);
            o.addProperty("ggc", ref.getOrDefault("ggc", ""));
            o.addProperty("deviceInit", "organic".equals(channel) ? "0" : "1");
            o.addProperty("articleId", ref.getOrDefault("articleId", ""));
            o.addProperty("chapterId", ref.getOrDefault("chapterId", ""));
            o.addProperty("playletId", ref.getOrDefault("playletId", "0"));
            o.addProperty("playletEpisodesId", ref.getOrDefault("playletEpisodesId", "0"));
            return o;
        });
        METHODS.put("checkVesionAppso", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("state", c.state.home.appsoState);
            return o;
        });
        METHODS.put("queryPrivacyUpdate", c -> {
            Map<String, String> p = c.state.home.privacy;
            boolean newer = Integer.parseInt(p.get("version")) > viewer(c).privacyAgreed;
            JsonObject o = new JsonObject();
            o.addProperty("isUpdate", newer ? "1" : "0");
            o.addProperty("title", newer ? p.get("title") : "");
            o.addProperty("content", newer ? p.get("content") : "");
            return o;
        });
        METHODS.put("agreePrivacyUpdate", c -> {
            viewer(c).privacyAgreed = Integer.parseInt(c.state.home.privacy.get("version"));
            return ok();
        });
        METHODS.put("guessLikeNovels", c -> {
            State.User u = viewer(c);
            int size = c.state.home.pageSize;
            int from = (int) (c.num("pageIndex") - 1) * size;
            JsonArray list = new JsonArray();
            int seen = 0;
            for (State.Book b : c.state.books) {
                if ("dislike".equals(u.feelings.get(b.id)) || seen++ < from || list.size() == size) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("novelId", b.id);
                o.addProperty("name", b.name);
                // the card scrolls the book's opening, then offers "Start reading"
                o.addProperty("summary", b.chapters.get(0).content);
                o.addProperty("authorId", String.valueOf(b.authorId));
                o.addProperty("penName", b.author);
                o.addProperty("photo", "");
                o.addProperty("musicSrc", "");
                o.addProperty("recommend", "1");
                o.addProperty("novelFeelCode", u.feelings.getOrDefault(b.id, ""));
                o.addProperty("inBookshelf", u.shelf.contains(b.id) ? 1 : 0);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("guessLikeList", list);
            return o;
        });
        METHODS.put("likeNovels", c -> {
            String feel = c.str("feelCode");
            if (!feel.matches("like|unlike|dislike")) {
                throw new Refused("bad feelCode");
            }
            viewer(c).feelings.put(c.book("novelId").id, feel);
            return ok();
        });
        METHODS.put("queryDefaultNovel", c -> {
            State.Book best = null;
            int most = -1;
            for (State.Book b : c.state.books) {
                int n = 0;
                for (State.User u : c.state.users) {
                    n += u.shelf.contains(b.id) ? 1 : 0;
                }
                if (n > most) {
                    best = b;
                    most = n;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", best == null ? "" : best.name);
            return o;
        });
        METHODS.put("getLastRead", c -> {
            State.User u = c.user();
            if (u == null || u.lastRead.isEmpty()) {
                return JsonNull.INSTANCE;
            }
            long bookId = 0;
            for (long id : u.lastRead.keySet()) {
                bookId = id;
            }
            State.Book b = c.state.book(bookId);
            State.Chapter ch = chapterOf(b, String.valueOf(u.lastRead.get(bookId)), "");
            JsonObject o = new JsonObject();
            o.addProperty("novelId", b.id);
            o.addProperty("novelChapterId", ch.id);
            o.addProperty("chapterNo", ch.no);
            o.addProperty("name", b.name);
            o.addProperty("photo", "");
            return o;
        });
        METHODS.put("getHomePageFloatInfo", c -> GSON.toJsonTree(c.state.home.floatTask));
        METHODS.put("getUserFirstTaskInfo", c -> {
            c.signedIn();
            int total = 0;
            for (Map<String, String> t : c.state.home.firstTasks) {
                total += Integer.parseInt(t.get("rewardGold"));
            }
            JsonObject o = new JsonObject();
            o.add("taskInfo", GSON.toJsonTree(c.state.home.firstTasks));
            o.addProperty("rewardTotalGold", String.valueOf(total));
            return o;
        });
        METHODS.put("getNovelShareUrl", c -> {
            State.Book b = c.book("novelId");
            State.User u = c.user();
            String text = "Read \"" + b.name + "\" on Novel Reader: " + c.state.home.shareUrl + "?novelId=" + b.id;
            JsonObject o = new JsonObject();
            o.add("originList", GSON.toJsonTree(c.state.home.shareOrigins));
            o.addProperty("shareContent", text);
            o.addProperty("shareContentSelf", u == null ? "" : text + "&ggc=" + u.id);
            return o;
        });
        METHODS.put("saveNovelShareRecord", c -> {
            viewer(c).shares.add(c.book("novelId").id + ":" + c.str("originCode"));
            return ok();
        });
        METHODS.put("getLanguageList", c -> {
            List<String> mine = Arrays.asList(viewer(c).languages.split(","));
            JsonArray list = new JsonArray();
            for (Map<String, String> l : c.state.home.languages) {
                JsonObject o = GSON.toJsonTree(l).getAsJsonObject();
                o.addProperty("checked", mine.contains(l.get("code")) ? 1 : 0);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("languageList", list);
            return o;
        });
        METHODS.put("saveNovelLanguage", c -> {
            String codes = c.str("languageCode");
            if (codes.isEmpty()) {
                throw new Refused("no language");
            }
            viewer(c).languages = codes;
            return ok();
        });
    }

    // ---- the reader's cards and points ----

    /** The reward-video card, the quiz and the translation rating the page after a readable chapter offers. */
    static void cards(JsonObject o, State.Chapter ch) {
        if (ch.taskTitle != null) {
            o.addProperty("showAdvertiseCard", 1);
            o.addProperty("taskTitle", ch.taskTitle);
        }
        if (ch.question != null) {
            o.addProperty("questionId", ch.question.id);
            o.addProperty("questionContent", ch.question.content);
            o.addProperty("rewardGold", ch.question.rewardGold);
            JsonArray answers = new JsonArray();
            int n = 0;
            for (State.Answer a : ch.question.answers) {
                JsonObject item = new JsonObject();
                item.addProperty("answerId", a.id);
                item.addProperty("answerNum", ++n);
                item.addProperty("answerContent", a.content);
                item.addProperty("rightAnswer", a.right ? 1 : 0);
                item.addProperty("click", true);
                answers.add(item);
            }
            o.add("answerList", answers);
        }
        if (ch.translateScoreId != 0) {
            o.addProperty("translateScoreId", ch.translateScoreId);
            o.addProperty("translateScoreTitle", ch.translateScoreTitle);
            o.addProperty("translateScoreRewardGold", ch.translateScoreRewardGold);
        }
    }

    static {
        METHODS.put("recommendedListBottom", c -> {
            long shown = c.num("novelId");
            java.util.List<String> seen = Arrays.asList(c.str("novelIds").split(","));
            JsonArray list = new JsonArray();
            for (State.Book b : c.state.books) {
                if (b.id != shown && !seen.contains(String.valueOf(b.id)) && list.size() < 2) {
                    list.add(novel(b, c.user()));
                }
            }
            JsonObject o = new JsonObject();
            o.add("novelList", list);
            return o;
        });
        METHODS.put("saveChapterQuestionAnswer", c -> {
            State.User u = c.signedIn();
            State.Book b = c.book("novelId");
            State.Chapter ch = chapterOf(b, c.str("chapterId"), "");
            if (ch.question == null || ch.question.id != c.num("questionIndex")) {
                throw new Refused("no such question");
            }
            boolean right = false;
            for (State.Answer a : ch.question.answers) {
                right |= a.right && a.id.equals(c.str("answerId"));
            }
            int gold = right && !u.answered.contains(ch.question.id) ? ch.question.rewardGold : 0;
            u.answered.add(ch.question.id);
            earn(u, gold);
            JsonObject o = new JsonObject();
            o.addProperty("rightAnswer", right ? 1 : 0);
            o.addProperty("gold", gold);
            o.addProperty("count", 0);
            return o;
        });
        METHODS.put("saveNovelTranslateScore", c -> {
            State.User u = c.signedIn();
            int id = (int) c.num("translateId");
            long score = c.num("score");
            State.Chapter rated = null;
            for (State.Chapter ch : c.book("novelId").chapters) {
                rated = ch.translateScoreId == id ? ch : rated;
            }
            if (rated == null || score < 1 || score > 5) {
                throw new Refused("no such rating");
            }
            if (!u.translateScores.containsKey(id)) {
                earn(u, rated.translateScoreRewardGold);
            }
            u.translateScores.put(id, (int) score);
            return ok();
        });
        METHODS.put("queryCardClassInfo", c -> {
            JsonArray cards = new JsonArray();
            for (State.CardClass card : c.state.cardClasses) {
                JsonObject o = new JsonObject();
                o.addProperty("cardClassId", card.id);
                o.addProperty("goldCustom", String.valueOf(card.gold));
                o.addProperty("paymentPlatformProductCode", card.productCode);
                o.addProperty("days", card.days);
                cards.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("cardList", cards);
            return o;
        });
        METHODS.put("byCardClassInfoRequest", c -> {
            State.User u = c.signedIn();
            for (State.CardClass card : c.state.cardClasses) {
                if (card.id.equals(c.str("cardClassId"))) {
                    if (u.gold < card.gold) {
                        throw new Refused("not enough points");
                    }
                    u.gold -= card.gold;
                    giveCard(u, card);
                    return ok();
                }
            }
            throw new Refused("no such card");
        });
    }

    /** Makes the user VIP for the card's days, on from the end of a card still running. */
    static void giveCard(State.User u, State.CardClass card) {
        LocalDate from = u.vipUntil == null || LocalDate.parse(u.vipUntil).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(u.vipUntil);
        u.vip = true;
        u.vipUntil = from.plusDays(card.days).toString();
    }

    // ---- store purchases: a purchase the store completed is credited once per token; failed flows are kept ----

    static {
        METHODS.put("checkInAppPurchase", c -> {
            State.User u = c.signedIn();
            String product = c.str("productId");
            Long points = c.state.pointProducts.get(product);
            State.CardClass vipCard = null;
            for (State.CardClass card : c.state.cardClasses) {
                vipCard = card.productCode.equals(product) ? card : vipCard;
            }
            if (c.str("purchaseToken").isEmpty() || points == null && vipCard == null) {
                throw new Refused("no such purchase");
            }
            if (c.state.purchaseTokens.add(c.str("purchaseToken"))) {
                u.gold += points == null ? 0 : points;
                if (vipCard != null) {
                    giveCard(u, vipCard);
                }
            }
            return ok();
        });
        METHODS.put("checkInAppPurchaseFailure", c -> {
            Map<String, String> failure = new LinkedHashMap<>();
            failure.put("userId", c.str("userId"));
            failure.put("productId", c.str("productId"));
            failure.put("code", c.str("code"));
            c.state.purchaseFailures.add(failure);
            return ok();
        });
    }

    // ---- book city, recommend, columns, discover, follow, rank (reader-city) ----

    static final int PAGE = 10;

    /** The page (from 1) of a list, PAGE a page. */
    static <T> java.util.List<T> page(java.util.List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new java.util.ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** A number field from 1, 1 when missing. */
    static int from1(Call c, String name) {
        String p = c.str(name);
        return p.matches("\\d+") ? Math.max(1, Integer.parseInt(p)) : 1;
    }

    static JsonArray novels(Call c, java.util.List<State.Book> books) {
        JsonArray list = new JsonArray();
        for (State.Book b : books) {
            list.add(novel(b, c.user()));
        }
        return list;
    }

    static int shelves(State state, long bookId) {
        int n = 0;
        for (State.User u : state.users) {
            n += u.shelf.contains(bookId) ? 1 : 0;
        }
        return n;
    }

    static int readers(State state, long bookId) {
        int n = 0;
        for (State.User u : state.users) {
            n += u.lastRead.containsKey(bookId) ? 1 : 0;
        }
        return n;
    }

    static int fans(State state, long authorId) {
        int n = 0;
        for (State.User u : state.users) {
            n += u.followed.contains(authorId) ? 1 : 0;
        }
        return n;
    }

    /** The books in a ranking's order: shelves, readers, or newest (highest id) first; ties by id. */
    static java.util.List<State.Book> ranked(State state, String code) throws Refused {
        java.util.List<State.Book> list = new java.util.ArrayList<>(state.books);
        java.util.Comparator<State.Book> newest = (a, b) -> Long.compare(b.id, a.id);
        switch (code) {
            case "collect":
                list.sort(java.util.Comparator.<State.Book>comparingInt(b -> -shelves(state, b.id)).thenComparing((a, b) -> Long.compare(a.id, b.id)));
                break;
            case "read":
                list.sort(java.util.Comparator.<State.Book>comparingInt(b -> -readers(state, b.id)).thenComparing((a, b) -> Long.compare(a.id, b.id)));
                break;
            case "new":
                list.sort(newest);
                break;
            default:
                throw new Refused("no such ranking");
        }
        return list;
    }

    /** The recommend page's sections: editor's choice, new books, books with corrections, the top list. */
    static java.util.List<State.Book> section(State state, String type, int batch) throws Refused {
        java.util.List<State.Book> all = new java.util.ArrayList<>(state.books);
        switch (type) {
            case "goodList":
                // Three at a time, the next three on each reload.
                java.util.List<State.Book> good = new java.util.ArrayList<>();
                for (int i = 0; i < Math.min(3, all.size()); i++) {
                    good.add(all.get(((batch - 1) * 3 + i) % all.size()));
                }
                return good;
            case "recentlyList":
                return ranked(state, "new");
            case "correctionList":
                all.removeIf(b -> b.chapters.size() < 4);
                return all;
            case "topList":
                return ranked(state, "read");
            default:
                throw new Refused("no such section");
        }
    }

    static JsonObject banner(State.Banner b) {
        return GSON.toJsonTree(b).getAsJsonObject();
    }

    static JsonObject author(Call c, State.Book b, boolean last) {
        State.User u = c.user();
        JsonObject o = new JsonObject();
        o.addProperty("authonId", String.valueOf(b.authorId));
        o.addProperty("penName", b.author);
        o.addProperty("homePageIntro", "Author of " + b.name);
        o.addProperty("fansNum", fans(c.state, b.authorId));
        o.addProperty("isFans", u != null && u.followed.contains(b.authorId) ? 1 : 0);
        o.addProperty("updateState", 1);
        o.addProperty("isLast", last);
        return o;
    }
    static {
        METHODS.put("getRecommendList", c -> {
            String type = c.str("type");
            int pageNo = from1(c, "pageNo");
            JsonObject o = new JsonObject();
            if (!type.isEmpty()) {
                // A section's "more" list: the books the user saw (novelIds) first, then the rest.
                java.util.List<State.Book> books = new java.util.ArrayList<>(section(c.state, type, 1));
                java.util.List<String> seen = Arrays.asList(c.str("novelIds").split(","));
                books.sort(java.util.Comparator.comparingInt(b -> seen.contains(String.valueOf(b.id)) ? seen.indexOf(String.valueOf(b.id)) : seen.size()));
                o.add(type, novels(c, page(books, pageNo, PAGE)));
                return o;
            }
            JsonArray banners = new JsonArray();
            for (State.Banner b : c.state.banners) {
                banners.add(banner(b));
            }
            if (pageNo == 1) {
                o.add("bannerImageList", banners);
                for (String s : new String[] {"goodList", "recentlyList", "correctionList", "topList"}) {
                    o.add(s, novels(c, section(c.state, s, from1(c, "batch"))));
                }
            }
            // "Guess you like": the books not on the user's shelf, two a page.
            java.util.List<State.Book> guess = new java.util.ArrayList<>(c.state.books);
            State.User u = c.user();
            guess.removeIf(b -> u != null && u.shelf.contains(b.id));
            o.add("guessLikeList", novels(c, page(guess, pageNo, 2)));
            return o;
        });
        METHODS.put("getBookTypeTopList", c -> {
            String catalog = c.str("catalogid");
            if (!catalog.matches("\\d+") || Integer.parseInt(catalog) < 1 || Integer.parseInt(catalog) > c.state.categories.size()) {
                throw new Refused("no such column");
            }
            String category = c.state.categories.get(Integer.parseInt(catalog) - 1);
            java.util.List<State.Book> books = new java.util.ArrayList<>();
            for (State.Book b : c.state.books) {
                if (b.category.equals(category)) {
                    books.add(b);
                }
            }
            JsonObject o = new JsonObject();
            o.add("novelList", novels(c, page(books, from1(c, "pageNo"), PAGE)));
            return o;
        });
        METHODS.put("getFindInitInformation", c -> {
            JsonObject o = new JsonObject();
            JsonArray banners = new JsonArray();
            for (State.Banner b : c.state.banners) {
                banners.add(banner(b));
            }
            o.add("bannerItem", banners);
            o.addProperty("newestUpdateState", c.state.books.isEmpty() ? 0 : 1);
            o.addProperty("hotCommentState", c.state.comments.isEmpty() ? 0 : 1);
            o.addProperty("authorRecommendState", c.state.books.isEmpty() ? 0 : 1);
            return o;
        });
        METHODS.put("getFindNewestNovelList", c -> {
            JsonArray list = new JsonArray();
            for (State.Book b : ranked(c.state, "new")) {
                JsonObject o = novel(b, c.user());
                State.Chapter last = b.chapters.get(b.chapters.size() - 1);
                o.addProperty("chapterNo", String.valueOf(last.no));
                o.addProperty("chapterTitle", last.title);
                o.addProperty("openTime", b.updateTime);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("novelList", list);
            return o;
        });
        METHODS.put("getHotComment", c -> {
            java.util.List<State.Comment> comments = new java.util.ArrayList<>(c.state.comments);
            comments.sort((a, b) -> Integer.compare(b.likes.size(), a.likes.size()));
            JsonArray list = new JsonArray();
            for (State.Comment m : comments) {
                State.Book b = c.state.book(m.bookId);
                JsonObject o = new JsonObject();
                o.addProperty("commentType", "1");
                o.addProperty("commendNickName", nickname(c, m));
                o.addProperty("commendContent", m.content);
                o.addProperty("commendTime", m.time);
                o.addProperty("pickNum", m.likes.size());
                o.addProperty("novelName", b == null ? "" : b.name);
                o.addProperty("penName", b == null ? "" : b.author);
                list.add(o);
            }
            return list;
        });
        METHODS.put("getFindRecommendAuthor", c -> {
            JsonArray list = new JsonArray();
            java.util.List<Long> seen = new java.util.ArrayList<>();
            for (State.Book b : c.state.books) {
                if (!seen.contains(b.authorId)) {
                    seen.add(b.authorId);
                    list.add(author(c, b, false));
                }
            }
            if (list.size() > 0) {
                list.get(list.size() - 1).getAsJsonObject().addProperty("isLast", true);
            }
            JsonObject o = new JsonObject();
            o.add("authorList", list);
            return o;
        });
        METHODS.put("followAuthor", c -> {
            State.User u = c.signedIn();
            long id = c.num("authonId");
            boolean known = false;
            for (State.Book b : c.state.books) {
                known |= b.authorId == id;
            }
            if (!known) {
                throw new Refused("no such author");
            }
            u.followed.remove(id);
            if (!"0".equals(c.str("type"))) {
                u.followed.add(id);
            }
            return ok();
        });
        METHODS.put("getAuthorFollow", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            for (long id : u.followed) {
                for (State.Book b : c.state.books) {
                    if (b.authorId == id) {
                        list.add(author(c, b, false));
                        break;
                    }
                }
            }
            return list;
        });
        METHODS.put("novelRankingMember", c -> {
            JsonObject o = new JsonObject();
            o.add("rankingList", GSON.toJsonTree(c.state.rankings));
            return o;
        });
        METHODS.put("novelRankingList", c -> {
            JsonObject o = new JsonObject();
            o.add("novelList", novels(c, ranked(c.state, c.str("code"))));
            return o;
        });
        METHODS.put("getAppTaskState", c -> {
            State.User u = c.signedIn();
            JsonObject o = new JsonObject();
            // The check-in dot shows until the user has signed in today.
            o.addProperty("taskRedPointState", u.signedDays.contains(java.time.LocalDate.now().toString()) ? "0" : "1");
            // The title's video reward, as the older front end's activity centre has it.
            SkyRoute.videoReward(o, u, c.state);
            return o;
        });
        METHODS.put("getTaskCardContent", c -> {
            // The invite (type 1) or ask-for-a-card (type 2) text with the user's code, the share targets, and for
            // an ask the phrase's letters the user still lacks.
            State.User u = c.signedIn();
            String code = c.str("invitationCode").isEmpty() ? String.valueOf(u.id) : c.str("invitationCode");
            boolean ask = "2".equals(c.str("type"));
            JsonArray lack = new JsonArray();
            for (String letter : ask ? letters(c.state.cardTask.phrase) : new ArrayList<String>()) {
                if (held(c.state, u, 2, letter).isEmpty()) {
                    lack.add(letter);
                }
            }
            JsonObject o = new JsonObject();
            o.add("originList", GSON.toJsonTree(c.state.home.shareOrigins));
            o.add("methodCollection", new JsonArray());
            o.add("lackCardNameList", lack);
            o.addProperty("shareContent", (ask ? "Send me a card" : "Collect cards with me") + " on Novel Reader: " + c.state.home.shareUrl + "?ggc=" + code);
            return o;
        });
        METHODS.put("queryReadRewardReq", c -> {
            // The minutes read today: the chapters opened today, at 200 words a minute.
            State.User u = c.signedIn();
            int words = 0;
            for (String read : u.readToday) {
                String[] dayAndChapter = read.split(":");
                if (dayAndChapter[0].equals(java.time.LocalDate.now().toString())) {
                    for (State.Book b : c.state.books) {
                        for (State.Chapter ch : b.chapters) {
                            words += String.valueOf(ch.id).equals(dayAndChapter[1]) ? ch.content.split("\\s+").length : 0;
                        }
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("readMinute", words / 200);
            return o;
        });
    }

    // ---- paragraph comments, votes and corrections (reader-dialogs) ----

    /** The paragraph a call names by novelId, chapterId (or chapterNo) and paragraphId. */
    static final class Para {
        final State.Book book;
        final State.Chapter chapter;
        final int id;

        Para(Call c) throws Refused {
            book = c.book("novelId");
            chapter = chapterOf(book, c.str("chapterId"), c.str("chapterNo"));
            id = (int) c.num("paragraphId");
            if (id < 0 || id >= chapter.content.split("\n").length) {
                throw new Refused("no such paragraph");
            }
        }

        boolean holds(long bookId, long chapterId, int paragraphId) {
            return bookId == book.id && chapterId == chapter.id && paragraphId == id;
        }

        String text(int i) {
            String[] texts = chapter.content.split("\n");
            return i >= 0 && i < texts.length ? texts[i] : "";
        }
    }

    /** A paragraph's comments, newest first. */
    static List<State.Comment> paragraphComments(State state, Para p) {
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment comment : state.comments) {
            if (p.holds(comment.bookId, comment.chapterId, comment.paragraphId)) {
                list.add(0, comment);
            }
        }
        return list;
    }

    static List<State.Correction> corrections(State state, Para p) {
        List<State.Correction> list = new ArrayList<>();
        for (State.Correction correction : state.corrections) {
            if (p.holds(correction.bookId, correction.chapterId, correction.paragraphId)) {
                list.add(correction);
            }
        }
        return list;
    }

    /** The count on a paragraph's badge: its comments and its corrections. */
    static int remarks(State state, long bookId, long chapterId, int paragraphId) {
        int n = 0;
        for (State.Comment comment : state.comments) {
            n += comment.chapterId == chapterId && comment.bookId == bookId && comment.paragraphId == paragraphId ? 1 : 0;
        }
        for (State.Correction correction : state.corrections) {
            n += correction.chapterId == chapterId && correction.bookId == bookId && correction.paragraphId == paragraphId ? 1 : 0;
        }
        return n;
    }

    static JsonObject paragraphComment(State state, State.Comment comment, State.User viewer) {
        State.User writer = state.userById(comment.userId);
        JsonObject o = new JsonObject();
        o.addProperty("commentId", String.valueOf(comment.id));
        o.addProperty("commentUserId", String.valueOf(comment.userId));
        o.addProperty("commendNickName", writer == null ? "" : writer.nickname);
        o.addProperty("commentPic", writer == null ? "" : writer.photo);
        o.addProperty("commentUserSex", writer == null ? "" : writer.sex);
        o.addProperty("commentContent", comment.content);
        o.addProperty("commentTime", comment.time);
        o.addProperty("zanNum", comment.likes.size());
        o.addProperty("isZan", viewer != null && comment.likes.contains(viewer.id));
        return o;
    }

    /** The key of a paragraph's votes for its original text. */
    static String originalKey(Para p) {
        return p.book.id + ":" + p.chapter.id + ":" + p.id;
    }

    /** Takes the user's vote off every choice of the paragraph. */
    static void unvote(State state, Para p, long userId) {
        state.originalVotes.computeIfAbsent(originalKey(p), k -> new ArrayList<>()).remove(userId);
        for (State.Correction correction : corrections(state, p)) {
            correction.votes.remove(userId);
        }
    }

    static String now() {
        return LocalDateTime.now().withSecond(0).withNano(0).toString().replace('T', ' ');
    }

    static {
        METHODS.put("getNovelParagraphCommentTopTabInfo", c -> {
            Para p = new Para(c);
            JsonObject o = new JsonObject();
            JsonObject comments = new JsonObject();
            comments.addProperty("commentNum", paragraphComments(c.state, p).size());
            o.add("commentInfo", comments);
            JsonObject votes = new JsonObject();
            votes.addProperty("voteNum", corrections(c.state, p).size());
            o.add("voteInfo", votes);
            // the signed-in user's comment ban, as the book review's: 2 for good, 1 until banUntil
            State.User u = c.user();
            long left = u == null ? 0 : Math.max(0, u.banUntil - System.currentTimeMillis());
            boolean banned = u != null && (u.commentBan == 2 || (u.commentBan == 1 && left > 0));
            JsonObject forbidden = new JsonObject();
            forbidden.addProperty("forbiddenState", banned ? u.commentBan : 0);
            forbidden.addProperty("forbiddenRemainTime", banned ? left / 1000 : 0);
            o.add("forbiddenInfo", forbidden);
            return o;
        });
        // Page 1 leads with the hot comments: the one asked for, then the most liked (liked at least once), 3 at most.
        METHODS.put("getParagraphComment", c -> {
            Para p = new Para(c);
            State.User viewer = c.user();
            List<State.Comment> all = paragraphComments(c.state, p);
            int page = (int) Math.max(1, c.num("pageIndex"));
            int size = (int) Math.max(1, c.num("pageSize"));
            JsonArray hot = new JsonArray();
            if (page == 1) {
                List<State.Comment> ranked = new ArrayList<>(all);
                ranked.sort((a, b) -> b.likes.size() - a.likes.size());
                ranked.removeIf(comment -> comment.likes.isEmpty() && !String.valueOf(comment.id).equals(c.str("hotCommentId")));
                ranked.sort((a, b) -> Boolean.compare(String.valueOf(b.id).equals(c.str("hotCommentId")),
                        String.valueOf(a.id).equals(c.str("hotCommentId"))));
                for (State.Comment comment : ranked.subList(0, Math.min(3, ranked.size()))) {
                    hot.add(paragraphComment(c.state, comment, viewer));
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(paragraphComment(c.state, all.get(i), viewer));
            }
            JsonObject o = new JsonObject();
            o.add("hot_list", hot);
            o.add("list", list);
            return o;
        });
        METHODS.put("sendParagraphComment", c -> {
            State.User u = c.signedIn();
            Para p = new Para(c);
            if (u.commentBan == 2 || (u.commentBan == 1 && u.banUntil > System.currentTimeMillis())) {
                throw new Refused("banned");
            }
            if (c.str("content").trim().isEmpty()) {
                throw new Refused("empty comment");
            }
            State.Comment comment = new State.Comment();
            for (State.Comment other : c.state.comments) {
                comment.id = Math.max(comment.id, other.id);
            }
            comment.id++;
            comment.bookId = p.book.id;
            comment.chapterId = p.chapter.id;
            comment.paragraphId = p.id;
            comment.userId = u.id;
            comment.content = c.str("content");
            comment.time = now();
            c.state.comments.add(comment);
            return ok();
        });
        METHODS.put("zanParagraphComment", c -> {
            State.User u = c.signedIn();
            State.Comment comment = comment(c);
            comment.likes.remove(u.id);
            if (Boolean.parseBoolean(c.str("zanState"))) {
                comment.likes.add(u.id);
            }
            return ok();
        });
        METHODS.put("deleteParagraphComment", c -> {
            State.User u = c.signedIn();
            State.Comment comment = comment(c);
            if (comment.userId != u.id) {
                throw new Refused("not your comment");
            }
            c.state.comments.remove(comment);
            return ok();
        });
        METHODS.put("getUserParagraphCorrectionList", c -> {
            Para p = new Para(c);
            State.User u = c.user();
            JsonArray list = new JsonArray();
            long mine = 0;
            for (State.Correction correction : corrections(c.state, p)) {
                JsonObject o = new JsonObject();
                o.addProperty("correctionId", correction.id);
                o.addProperty("changedParagraphContent", correction.content);
                o.addProperty("voteNum", correction.votes.size());
                list.add(o);
                mine = u != null && correction.votes.contains(u.id) ? correction.id : mine;
            }
            List<Long> originalVotes = c.state.originalVotes.getOrDefault(originalKey(p), new ArrayList<>());
            JsonObject o = new JsonObject();
            o.add("correctionList", list);
            o.addProperty("myVoteCorrectionId", mine);
            o.addProperty("isVoteOriginal", u != null && originalVotes.contains(u.id) ? 1 : 0);
            o.addProperty("originalVoteNum", originalVotes.size());
            o.addProperty("prevContent", p.text(p.id - 1));
            o.addProperty("oldContent", p.text(p.id));
            o.addProperty("nextContent", p.text(p.id + 1));
            return o;
        });
        METHODS.put("saveUserVoteOriginal", c -> {
            State.User u = c.signedIn();
            Para p = new Para(c);
            unvote(c.state, p, u.id);
            c.state.originalVotes.get(originalKey(p)).add(u.id);
            return new JsonObject();
        });
        METHODS.put("saveUserVoteCorrection", c -> {
            State.User u = c.signedIn();
            for (State.Correction correction : c.state.corrections) {
                if (String.valueOf(correction.id).equals(c.str("correctionId"))) {
                    Call at = new Call(c.state, new JsonObject());
                    at.body.addProperty("novelId", correction.bookId);
                    at.body.addProperty("chapterId", correction.chapterId);
                    at.body.addProperty("paragraphId", correction.paragraphId);
                    unvote(c.state, new Para(at), u.id);
                    correction.votes.add(u.id);
                    return new JsonObject();
                }
            }
            throw new Refused("no such correction");
        });
        METHODS.put("saveUserParagraphCorrection", c -> {
            State.User u = c.signedIn();
            Para p = new Para(c);
            String text = c.str("changedParagraphContent").trim();
            if (text.isEmpty() || text.equals(p.text(p.id).trim())) {
                throw new Refused("no correction");
            }
            State.Correction correction = new State.Correction();
            for (State.Correction other : c.state.corrections) {
                correction.id = Math.max(correction.id, other.id);
            }
            correction.id = Math.max(correction.id, 7000) + 1;
            correction.bookId = p.book.id;
            correction.chapterId = p.chapter.id;
            correction.paragraphId = p.id;
            correction.userId = u.id;
            correction.content = text;
            correction.time = now();
            c.state.corrections.add(correction);
            return ok();
        });
        METHODS.put("getUserCorrectionRewardConfig", c -> GSON.toJsonTree(c.state.correctionReward));
    }

    // ---- novel detail, comments, author, reward, report, search, history, messages ----

    /** The points a reader may reward a book with. */
    static final int[] REWARDS = {10, 50, 100, 500};
    static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A book's comments (not on paragraphs) that the user has not blocked. */
    static List<State.Comment> bookComments(Call c, State.Book b) {
        State.User u = c.user();
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment m : c.state.comments) {
            if (m.bookId == b.id && m.chapterId == 0 && (u == null
                    || (!u.blocked.contains("comment:" + m.id) && !u.blocked.contains("user:" + m.userId)))) {
                list.add(m);
            }
        }
        return list;
    }

    /** The user's own review of a book, or null. */
    static State.Comment ownReview(Call c, State.Book b) {
        State.User u = c.user();
        for (State.Comment m : c.state.comments) {
            if (u != null && m.bookId == b.id && m.chapterId == 0 && m.userId == u.id) {
                return m;
            }
        }
        return null;
    }

    /** The average of a book's scored reviews ("0" with none), and how many there are. */
    static String average(Call c, State.Book b, int[] count) {
        int sum = 0;
        for (State.Comment m : c.state.comments) {
            if (m.bookId == b.id && m.chapterId == 0 && m.score > 0) {
                sum += m.score;
                count[0]++;
            }
        }
        return count[0] == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", (double) sum / count[0]);
    }

    /** The detail page's rating: the average, how many rated, and the user's own review. */
    static void rating(Call c, State.Book b, JsonObject o) {
        int[] count = {0};
        o.addProperty("averageScore", average(c, b, count));
        o.addProperty("commendPerson", count[0]);
        State.Comment own = ownReview(c, b);
        o.addProperty("isCommendNovel", own != null && own.score > 0 ? 1 : 0);
        o.addProperty("novelScore", own == null ? 0 : own.score);
        o.addProperty("commendContent", own == null ? "" : own.content);
        o.addProperty("commendTime", own == null ? "" : own.time);
        o.addProperty("whetherToReward", 1);
    }

    /** Who wrote a comment: the user's nickname, or the name kept with the comment. */
    static String nickname(Call c, State.Comment m) {
        State.User writer = c.state.userById(m.userId);
        return writer != null ? writer.nickname : m.nickname == null ? "" : m.nickname;
    }

    /** A comment as the app's ArticleCommentResponse reads it. */
    static JsonObject comment(Call c, State.Comment m) {
        State.User u = c.user();
        State.Book b = c.state.book(m.bookId);
        JsonObject o = new JsonObject();
        o.addProperty("commendId", String.valueOf(m.id));
        o.addProperty("commendUserId", String.valueOf(m.userId));
        o.addProperty("commendNickName", nickname(c, m));
        o.addProperty("commendContent", m.content);
        o.addProperty("commendTime", m.time);
        o.addProperty("novelScore", m.score);
        o.addProperty("pickNum", String.valueOf(m.likes.size()));
        o.addProperty("isPick", u != null && m.likes.contains(u.id) ? "1" : "2");
        o.addProperty("authonId", b == null ? 0 : b.authorId);
        o.addProperty("authonIsHomePage", 1);
        o.addProperty("authonIsReply", 0);
        return o;
    }

    static State.Book authorsBook(Call c, long authorId) throws Refused {
        for (State.Book b : c.state.books) {
            if (b.authorId == authorId) {
                return b;
            }
        }
        throw new Refused("no such author");
    }

    /** An author as the app's Author (and AuthorFollow) read it. */
    static JsonObject author(Call c, long authorId) throws Refused {
        State.Book b = authorsBook(c, authorId);
        JsonObject o = author(c, b, false);
        o.addProperty("homePageName", b.author);
        o.addProperty("photo", "");
        return o;
    }

    /** A book the user has not blocked, nor its author. */
    static boolean visible(State.User u, State.Book b) {
        return u == null || (!u.blocked.contains("book:" + b.id) && !u.blocked.contains("author:" + b.authorId));
    }

    static List<State.Message> messages(Call c, State.User u) {
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : c.state.messages) {
            if ((m.userId == 0 || m.userId == u.id) && !u.clearedMessages.contains(m.id)) {
                list.add(0, m);
            }
        }
        return list;
    }

    static {
        METHODS.put("novelDetailCommentsList", c -> {
            List<State.Comment> list = bookComments(c, c.book("novelId"));
            list.sort((a, b) -> b.likes.size() != a.likes.size() ? b.likes.size() - a.likes.size() : Long.compare(b.id, a.id));
            JsonArray shown = new JsonArray();
            for (State.Comment m : list.subList(0, Math.min(3, list.size()))) {
                shown.add(comment(c, m));
            }
            JsonObject o = new JsonObject();
            o.addProperty("commentCount", list.size());
            o.add("commendList", shown);
            return o;
        });
        METHODS.put("getNovelCommentsWithMe", c -> {
            State.Book b = c.book("novelId");
            State.User u = c.user();
            // the hot comment asked for first, then the user's own, then the others newest first
            List<State.Comment> list = bookComments(c, b);
            String hot = c.str("hotCommentId");
            list.sort((x, y) -> {
                int rx = String.valueOf(x.id).equals(hot) ? 0 : u != null && x.userId == u.id ? 1 : 2;
                int ry = String.valueOf(y.id).equals(hot) ? 0 : u != null && y.userId == u.id ? 1 : 2;
                return rx != ry ? rx - ry : Long.compare(y.id, x.id);
            });
            int from = 0;
            for (int i = 0; i < list.size(); i++) {
                from = String.valueOf(list.get(i).id).equals(c.str("commendId")) ? i + 1 : from;
            }
            int size = (int) Math.max(1, c.num("pageSize"));
            JsonArray page = new JsonArray();
            for (State.Comment m : list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))) {
                page.add(comment(c, m));
            }
            int[] count = {0};
            int works = 0;
            for (State.Book other : c.state.books) {
                works += other.authorId == b.authorId ? 1 : 0;
            }
            State.Comment own = ownReview(c, b);
            JsonObject o = new JsonObject();
            o.addProperty("name", b.name);
            o.addProperty("averageScore", average(c, b, count));
            o.addProperty("commendPerson", count[0]);
            o.addProperty("novelScore", own == null ? 0 : own.score);
            o.addProperty("commendTime", own == null ? "" : own.time);
            o.addProperty("commentCount", list.size());
            o.addProperty("authonShow", 1);
            o.addProperty("authonId", b.authorId);
            o.addProperty("authonIdPhoto", "");
            o.addProperty("penName", b.author);
            o.addProperty("workSum", String.valueOf(works));
            o.addProperty("focusOn", u != null && u.followed.contains(b.authorId) ? 1 : 0);
            o.add("commendList", page);
            return o;
        });
        METHODS.put("saveNovelCommend", c -> {
            State.User u = c.signedIn();
            State.Book b = c.book("novelId");
            JsonObject o = new JsonObject();
            long left = u.banUntil - System.currentTimeMillis();
            if (u.commentBan == 2 || (u.commentBan == 1 && left > 0)) {
                o.addProperty("commentForbidden", u.commentBan);
                o.addProperty("commentForbiddenTime", Math.max(0, left / 1000));
                return o;
            }
            long score = c.num("score");
            if (score < 1 || score > 5 || c.str("content").length() > 500) {
                throw new Refused("bad review");
            }
            State.Comment own = ownReview(c, b);
            if (own == null) {
                own = new State.Comment();
                own.id = 5001;
                for (State.Comment m : c.state.comments) {
                    own.id = Math.max(own.id, m.id + 1);
                }
                own.bookId = b.id;
                own.userId = u.id;
                c.state.comments.add(own);
            }
            own.content = c.str("content");
            own.score = (int) score;
            own.time = LocalDateTime.now().format(TIME);
            o.addProperty("commentForbidden", 0);
            o.addProperty("commentForbiddenTime", 0);
            return o;
        });
        METHODS.put("guessULike", c -> {
            State.Book shown = c.book("novelId");
            JsonArray list = new JsonArray();
            for (State.Book b : c.state.books) {
                if (b.id != shown.id && visible(c.user(), b)) {
                    list.add(novel(b, c.user()));
                }
            }
            JsonObject o = new JsonObject();
            o.add("guessLikeList", list);
            return o;
        });
        METHODS.put("getRewardConfiguration", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            boolean picked = false;
            for (int points : REWARDS) {
                JsonObject item = new JsonObject();
                item.addProperty("integrals", points);
                item.addProperty("canSelect", points <= u.gold);
                item.addProperty("hasSelect", !picked && points <= u.gold);
                picked |= points <= u.gold;
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("balance", u.gold);
            o.add("integralsList", list);
            return o;
        });
        METHODS.put("saveBookReward", c -> {
            State.User u = c.signedIn();
            State.Book b = c.book("novelId");
            long points = c.num("integrals");
            if (Arrays.stream(REWARDS).noneMatch(p -> p == points)) {
                throw new Refused("no such reward");
            }
            if (u.gold < points) {
                throw new Refused("not enough points");
            }
            u.gold -= points;
            c.state.rewards.merge(b.id, points, Long::sum);
            return ok();
        });
        // The user's own offer, given once; none (null) when there is none.
        METHODS.put("getCouponRewardsMessage", c -> {
            State.User u = c.signedIn();
            JsonElement offer = u.couponOffer == null ? JsonNull.INSTANCE : GSON.toJsonTree(u.couponOffer);
            u.couponOffer = null;
            return offer;
        });
        METHODS.put("getAuthonHomePageInfo", c -> {
            long id = c.num("authonId");
            JsonObject o = author(c, id);
            State.User u = c.user();
            if (u != null) {
                u.viewedAuthors.remove(id);
                u.viewedAuthors.add(0, id);
            }
            return o;
        });
        METHODS.put("getAuthonNovelList", c -> {
            long id = c.num("authonId");
            authorsBook(c, id);
            State.User u = c.user();
            JsonArray list = new JsonArray();
            for (State.Book b : c.state.books) {
                if (b.authorId != id) {
                    continue;
                }
                int[] count = {0};
                Long read = u == null ? null : u.lastRead.get(b.id);
                JsonObject o = new JsonObject();
                o.addProperty("novelId", b.id);
                o.addProperty("novelName", b.name);
                o.addProperty("summary", b.intro);
                o.addProperty("photo", "");
                o.addProperty("scoreAvg", average(c, b, count));
                o.addProperty("commentNum", bookComments(c, b).size());
                o.addProperty("novelChapterId", String.valueOf(read == null ? 0 : read));
                if (read != null) {
                    State.Chapter ch = chapterOf(b, String.valueOf(read), "");
                    o.addProperty("chapterNo", ch.no);
                    o.addProperty("chapterTitle", ch.title);
                }
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("novelList", list);
            return o;
        });
        METHODS.put("getViewAuthorHistory", c -> {
            JsonArray list = new JsonArray();
            for (long id : c.signedIn().viewedAuthors) {
                list.add(author(c, id));
            }
            return list;
        });
        METHODS.put("reportAll", c -> {
            State.User u = c.signedIn();
            boolean comment = c.str("type").contains("comment");
            switch ((int) c.num("reportType")) {
                case 1:
                case 2:
                    Map<String, String> report = new HashMap<>();
                    for (String key : new String[] {"type", "reportType", "novelId", "contentId", "publisherId"}) {
                        report.put(key, c.str(key));
                    }
                    report.put("userId", String.valueOf(u.id));
                    c.state.reports.add(report);
                    break;
                case 3:
                    u.blocked.add((comment ? "comment:" : "book:") + c.num("contentId"));
                    break;
                case 4:
                    u.blocked.add((comment ? "user:" : "author:") + c.num("publisherId"));
                    break;
                default:
                    throw new Refused("bad reportType");
            }
            return ok();
        });
        METHODS.put("querySearch", c -> {
            String words = c.str("content").trim().toLowerCase(java.util.Locale.ROOT);
            if (words.isEmpty()) {
                throw new Refused("nothing to search");
            }
            State.User u = c.user();
            if (u != null) {
                u.searches.remove(c.str("content").trim());
                u.searches.add(0, c.str("content").trim());
                u.searches.subList(Math.min(10, u.searches.size()), u.searches.size()).clear();
            }
            List<State.Book> found = new ArrayList<>();
            for (State.Book b : c.state.books) {
                String text = (b.name + " " + b.author + " " + String.join(" ", b.tags)).toLowerCase(java.util.Locale.ROOT);
                if (text.contains(words) && visible(u, b)) {
                    found.add(b);
                    c.state.searchHits.merge(b.id, 1, Integer::sum);
                }
            }
            int size = (int) Math.max(1, c.num("pageSize"));
            int from = (int) Math.max(0, c.num("pageIndex") - 1) * size;
            JsonArray list = new JsonArray();
            for (State.Book b : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
                list.add(novel(b, u));
            }
            JsonObject o = new JsonObject();
            o.add("novelList", list);
            return o;
        });
        METHODS.put("queryHistory", c -> {
            State.User u = c.user();
            JsonObject o = new JsonObject();
            o.add("historyList", GSON.toJsonTree(u == null ? new ArrayList<String>() : u.searches));
            return o;
        });
        METHODS.put("delHistory", c -> {
            c.signedIn().searches.clear();
            return ok();
        });
        METHODS.put("topSearchedNovels", c -> {
            List<State.Book> books = new ArrayList<>();
            for (State.Book b : c.state.books) {
                if (c.state.searchHits.containsKey(b.id) && visible(c.user(), b)) {
                    books.add(b);
                }
            }
            books.sort((a, b) -> c.state.searchHits.get(b.id) - c.state.searchHits.get(a.id));
            JsonArray list = new JsonArray();
            for (State.Book b : books.subList(0, Math.min(5, books.size()))) {
                list.add(novel(b, c.user()));
            }
            JsonObject o = new JsonObject();
            o.add("novelList", list);
            return o;
        });
        METHODS.put("getMessageList", c -> {
            State.User u = c.signedIn();
            JsonArray list = new JsonArray();
            for (State.Message m : messages(c, u)) {
                JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
                o.remove("id");
                o.remove("userId");
                o.addProperty("messageid", m.id);
                o.addProperty("createtime", m.time);
                o.addProperty("isread", u.readMessages.contains(m.id) ? "1" : "0");
                list.add(o);
            }
            return list;
        });
        METHODS.put("updateMessageRead", c -> {
            State.User u = c.signedIn();
            String id = c.str("messageid");
            if (messages(c, u).stream().noneMatch(m -> m.id.equals(id))) {
                throw new Refused("no such message");
            }
            if (!u.readMessages.contains(id)) {
                u.readMessages.add(id);
            }
            return ok();
        });
        METHODS.put("emptyMessage", c -> {
            State.User u = c.signedIn();
            for (State.Message m : messages(c, u)) {
                u.clearedMessages.add(m.id);
            }
            return ok();
        });
        METHODS.put("getNoticePageList", c -> {
            State.User u = c.user();
            JsonArray list = new JsonArray();
            for (int i = 0; i < c.state.notices.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("articleid", String.valueOf(i + 1));
                o.addProperty("title", c.state.notices.get(i));
                // where a tap on it leads: the book city ("7")
                o.addProperty("jumpto", "7");
                o.addProperty("isread", u != null && u.readNotices.contains(i + 1) ? "1" : "0");
                list.add(o);
            }
            return list;
        });
        METHODS.put("updateNoticeRead", c -> {
            State.User u = c.signedIn();
            int id = (int) c.num("articleid");
            if (id < 1 || id > c.state.notices.size()) {
                throw new Refused("no such notice");
            }
            if (!u.readNotices.contains(id)) {
                u.readNotices.add(id);
            }
            return ok();
        });
        METHODS.put("getDownloadChapterList", c -> {
            State.Book b = c.book("novelId");
            JsonArray list = new JsonArray();
            for (State.Chapter ch : b.chapters) {
                list.add(chapterHead(b, ch));
            }
            JsonObject o = new JsonObject();
            o.add("chapterList", list);
            return o;
        });
    }
}
