package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's data, in memory, seeded from seed.json; both protocols read and change the same state. */
public final class State {

    public static final class Chapter {
        public long id;
        public int no;
        public String title;
        public String content;
        public boolean vip;
        /** Reader protocol: the points a VIP chapter costs. */
        public int gold;
        /** Reader protocol: the quiz after the chapter, and the translation to rate. */
        public Question question;
        public int translateScoreId;
        public String translateScoreTitle;
        public int translateScoreRewardGold;
        /** Reader protocol: the reward-video card after the chapter, offering this task. */
        public String taskTitle;
    }

    public static final class Question {
        public int id;
        public String content;
        public int rewardGold;
        public List<Answer> answers = new ArrayList<>();
    }

    public static final class Answer {
        public String id;
        public String content;
        public boolean right;
    }

    /** A VIP card on sale: bought with points or through billing. */
    public static final class CardClass {
        public String id;
        public String name;
        public int days;
        public long gold;
        public String productCode;
    }

    public static final class Book {
        public long id;
        public String name;
        public String author;
        public long authorId;
        public String intro;
        public String category;
        public List<String> tags = new ArrayList<>();
        public List<Chapter> chapters = new ArrayList<>();
        /** When its last chapter came out ("yyyy-MM-dd HH:mm"). */
        public String updateTime;
        /** Reader protocol: whether the book may be downloaded for reading offline. */
        public boolean allowDownload;
    }

    public static final class User {
        public long id;
        public String email;
        public String password;
        public String nickname;
        public String token;
        public long gold;
        public boolean vip;
        /** Reader protocol: the day the user's VIP card ends ("yyyy-MM-dd"). */
        public String vipUntil;
        public List<Long> shelf = new ArrayList<>();
        /** The older front end's history: books read, last read first, and the chapter id reached in each. */
        public List<Long> history = new ArrayList<>();
        public Map<Long, Long> lastChapter = new HashMap<>();
        public String country;
        /** Both front ends: the account's state ("0" restricted, which sends it to the restricted-account page
         * at login) and its restriction ("0" or "-1"; "1" none). */
        public String state = "1", restrictState = "1";

        /** "1" while the account is restricted: the apps then open the restricted-account page or log the user out. */
        public String showRestrictPage() {
            return "1".equals(restrictState) ? "0" : "1";
        }
        /** The older front end: the users this one invited, and the interest labels it chose. */
        public List<Long> apprentices = new ArrayList<>();
        public String interestLabels;
        /** Older front end, saved and history: the articles saved, the articles and topics viewed (last
         * first), and the topics joined with their unread counts (by article id). */
        public List<String> favorites = new ArrayList<>();
        public List<String> articleHistory = new ArrayList<>();
        public List<String> topicHistory = new ArrayList<>();
        public Map<String, Integer> chatRooms = new LinkedHashMap<>();
        /** The older front end's accounts (sky20): the phone the user signed up or bound ("<region code><number>"). */
        public String mobile;
        /** Reader protocol: the chapter last read of each book, and the VIP chapters unlocked. */
        public Map<Long, Long> lastRead = new LinkedHashMap<>();
        public List<Long> unlocked = new ArrayList<>();
        /** Both readers: the books whose VIP chapters are bought on as they open. */
        public List<Long> autoBuyBooks = new ArrayList<>();
        /** Reader protocol, task centre: the days signed in ("yyyy-MM-dd"), the gift boxes claimed, the popups
         * closed, whether the reading challenge is joined. */
        /** Reader protocol: the chapters opened ("day:chapter id"). */
        public java.util.Set<String> readToday = new java.util.LinkedHashSet<>();
        public List<String> signedDays = new ArrayList<>();
        public List<String> claimedBoxes = new ArrayList<>();
        public List<String> closedPopups = new ArrayList<>();
        public boolean readChallenge;
        /** Reader protocol, Me tab: the points earned each day ("yyyy-MM-dd"). */
        public Map<String, Long> earned = new LinkedHashMap<>();
        /** Reader protocol: the authors followed. */
        public List<Long> followed = new ArrayList<>();
        /** Reader protocol: the quizzes answered and the translations rated. */
        public List<Integer> answered = new ArrayList<>();
        public Map<Integer, Integer> translateScores = new LinkedHashMap<>();
        /** Reader home: like/unlike/dislike by book, the reading languages ("en,id"), shares made, privacy version agreed. */
        public Map<Long, String> feelings = new HashMap<>();
        public String languages = "en";
        public List<String> shares = new ArrayList<>();
        public int privacyAgreed = 1;
        /** Reader protocol, account: profile, bound sign-ins, notice subscription (1 on), reading preference. */
        public String sex = "";
        public String birthday = "";
        public String photo = "";
        public String googleId = "";
        public String facebookId = "";
        /** The older front end's account screen: the names of the bound sign-ins. */
        public String googleName = "";
        public String facebookName = "";
        public int subscribe;
        public int prefSex;
        public List<Integer> prefTags = new ArrayList<>();
        /** Reader detail: the authors whose pages were viewed and the searches made (last first), what was blocked
         * ("book:101", "author:201", "comment:5001", "user:3002"), the messages read and cleared, the notices read,
         * and the comment ban: 0 none, 1 until banUntil (epoch ms), 2 for good. */
        public List<Long> viewedAuthors = new ArrayList<>();
        public List<String> searches = new ArrayList<>();
        public List<String> blocked = new ArrayList<>();
        public List<String> readMessages = new ArrayList<>();
        public List<String> clearedMessages = new ArrayList<>();
        public List<Integer> readNotices = new ArrayList<>();
        public int commentBan;
        public long banUntil;
        /** Reader detail: the reward (discount, overTime, gold) the server offers the user, once; null for none. */
        public Map<String, String> couponOffer;
    }

    /** A reader's comment on a book (chapterId 0) or on one paragraph of a chapter, and who liked it; nickname names
     * a writer who is no user here. */
    public static final class Comment {
        public long id;
        public long bookId;
        public long userId;
        public String nickname;
        public long chapterId;
        public int paragraphId;
        public String content;
        public int score;
        public String time;
        public List<Long> likes = new ArrayList<>();
    }

    /** Reader detail: a message to one user (userId) or to all (0), and where a tap on it leads. */
    public static final class Message {
        public String id;
        public long userId;
        public String title;
        public String content;
        public String time;
        public String jumpto;
        public String jumpurl;
        public String extra;
    }

    /** Reader home: feed page size, languages, share targets, the float and first-week tasks, privacy terms, installs. */
    public static final class Home {
        public int pageSize = 2;
        public String appsoState = "2";
        public String shareUrl;
        public List<Map<String, String>> languages = new ArrayList<>();
        public List<Map<String, String>> shareOrigins = new ArrayList<>();
        public Map<String, String> floatTask = new HashMap<>();
        public List<Map<String, String>> firstTasks = new ArrayList<>();
        public Map<String, String> privacy = new HashMap<>();
        public List<Map<String, String>> installs = new ArrayList<>();
        /** The user of calls that carry no signed-in user id. */
        public User guest = new User();
    }

    /** Reader protocol, task centre: the sign-in rewards of a 7-day cycle and the tasks, boxes and popups on offer. */
    public static final class Tasks {
        public List<Long> signRewards = new ArrayList<>();
        public List<Map<String, String>> banners = new ArrayList<>();
        public List<Map<String, Object>> boxes = new ArrayList<>();
        public List<Map<String, Object>> newTasks = new ArrayList<>();
        public List<Map<String, Object>> timeTasks = new ArrayList<>();
        public List<Map<String, Object>> dailyTasks = new ArrayList<>();
        public List<Map<String, String>> trialTasks = new ArrayList<>();
        public Map<String, Object> trialTop = new HashMap<>();
        public Map<String, String> trialMultiple = new HashMap<>();
        public Map<String, String> readChallenge = new HashMap<>();
        public Map<String, String> optin = new HashMap<>();
        public List<Map<String, String>> popups = new ArrayList<>();
        public String incentiveGolds;
    }

    /** Reader protocol: a banner, a ranking kind, a floating task icon, a comment. */
    public static final class Banner {
        public String bannerId, imageUrl, type, jumpurl, extra;
    }

    public static final class Ranking {
        public String code, fullName, description;
    }

    /** Reader dialogs: a reader's correction of one paragraph, and who voted for it. */
    public static final class Correction {
        public long id;
        public long bookId;
        public long chapterId;
        public int paragraphId;
        public long userId;
        public String content;
        public String time;
        public List<Long> votes = new ArrayList<>();
    }

    /** A reading-preference tag. */
    public static final class Tag {
        public int tagId;
        public String tagName;
    }

    /** The older front end's articles: a catalog's list shows them (istop "1" pins one; showstyle: pictures shown). */
    public static final class Article {
        public String articleid;
        public String catalogid;
        public String title;
        public String showstyle;
        public String istop;
        public List<String> pics = new ArrayList<>();
        public int commentNum;
        /** The article's text, by paragraphs ("\n"): the page its detail shows (SkyRoute.page). */
        public String body;
    }

    /** A comment on an article, or a reply (replyTo: the comment it is under, 0 for none), with who liked it. */
    public static final class ArticleComment {
        public long id, userId, replyTo, time;
        public String articleid, nickname, content;
        public java.util.Set<Long> zans = new java.util.HashSet<>();
        /** A reply the comment's author has not opened yet. */
        public boolean unread;
        /** A viewpoint on a topic's PK vote (its articleid is the topic's id): the side (option) it takes. */
        public String optionId;
    }

    /** Topics (older front end): a topic with its followers, its vote and its users' viewpoint posts. */
    public static final class Topic {
        public String topicId, topicTitle, topicIntro, topicImage = "";
        public int readNum;
        public List<Long> followers = new ArrayList<>();
        public String voteId, subjectId, voteTitle, voteStyle = "M2O";
        public List<VoteOption> voteOptions = new ArrayList<>();
        public List<TopicPost> posts = new ArrayList<>();
        /** A PK vote's viewpoints, each on a side (comments of the user's "My comments", type "3"). */
        public List<ArticleComment> viewpoints = new ArrayList<>();
    }

    public static final class VoteOption {
        public String optionId, text;
        public List<Long> voters = new ArrayList<>();
    }

    /** A viewpoint post in a topic (type "30"), with its likes and comments; time is when it was posted (ms). */
    public static final class TopicPost {
        public String articleId, topicId, content, createTime;
        public long userId, time;
        public int readNum;
        public boolean deleted;
        public List<String> images = new ArrayList<>();
        public List<Long> likes = new ArrayList<>();
        public List<TopicComment> comments = new ArrayList<>();
    }

    /** A comment on a viewpoint post; a reply names the comment it answers (replyTo). */
    public static final class TopicComment {
        public String commendId, replyTo = "0", content, commendTime;
        public long userId, time;
        public List<Long> likes = new ArrayList<>();
    }

    /** The older front end's start-up data: config entries, H5 pages, Me menu, countries, ad slots, newest version. */
    public static final class Sky {
        public List<Map<String, String>> config = new ArrayList<>();
        public List<Map<String, String>> pages = new ArrayList<>();
        public List<Map<String, String>> menu = new ArrayList<>();
        public List<Map<String, String>> countries = new ArrayList<>();
        public List<Map<String, String>> adPositions = new ArrayList<>();
        public Map<String, String> version = new HashMap<>();
        /** The restricted-account page a restricted user's login opens. */
        public String restrictUrl;
        /** Packages of apps counted as cheating tools, and those each user reported installed. */
        public List<String> cheatApps = new ArrayList<>();
        public Map<String, List<String>> cheatAppsFound = new HashMap<>();
        /** New users' first tasks (id "read" or "shelf", taskTitle, rewardGold). */
        public List<Map<String, String>> firstTasks = new ArrayList<>();
        /** What the app reported: run environments, and each device's install channel. */
        public List<Object> runEnvironments = new ArrayList<>();
        public Map<String, Map<String, String>> channels = new HashMap<>();
        /** The older front end's categories (the store tab's and the articles'). */
        public List<String> catalogs = new ArrayList<>();
        public List<Article> articles = new ArrayList<>();
        /** The share channels articles offer (code, name, state, sharecontenttype). */
        public List<Map<String, String>> shareChannels = new ArrayList<>();
        /** Accounts (sky20): each issued SMS code by phone, social sign-ins ("facebook:<openid>") to user ids, and the
         *  media-platform QR logins ("<userid>:<logintype>"). */
        public Map<String, String> smsCodes = new HashMap<>();
        public Map<String, Long> socialUsers = new HashMap<>();
        public List<String> mediaLogins = new ArrayList<>();
        // article detail and comments (sky18)
        /** The read-reward ring's settings an article page gets (clickgold, rewardgold, thresholds). */
        public Map<String, String> readReward = new HashMap<>();
        /** Per article id: the users who liked, saved and recommended it; the users its read reward was paid to. */
        public Map<String, java.util.Set<Long>> articleZans = new HashMap<>(),
                articleRecommends = new HashMap<>(), readRewardsPaid = new HashMap<>();
        public List<ArticleComment> articleComments = new ArrayList<>();
        public long nextCommentId = 1;
        /** Topics (older front end). */
        public List<Topic> topics = new ArrayList<>();
        /** Task centre and book detail (sky2223): the activity centre's video reward (its gold, the seconds between two)
         * and when each user may next take it; the amounts of points a book can be rewarded with. */
        public String videoRewardGold;
        public long videoRewardSeconds;
        public Map<Long, Long> videoRewardNext = new HashMap<>();
        public List<Integer> rewardAmounts = new ArrayList<>();
    }

    /** Reader protocol, word cards: the word-collect task, whose words are spelt with letter cards. */
    public static final class CardTask {
        public String taskId, taskName, taskReward, ruleContent, startTime, endTime;
        /** The words to spell, joined by '#' ("READ#MORE"). */
        public String phrase;
    }

    /** A card a user holds: a letter (unopened until flipped) with the book it shows, or a composed phrase. */
    public static final class HeldCard {
        public String id;
        public long owner;
        public String letter;
        public long bookId;
        public boolean opened;
        /** "system" for a card the app gave, "gift" for one a user sent (giver, giftTime). */
        public String mode = "system";
        public long giver;
        public String giftTime = "";
        /** A composed card's code and the books of the letters spent on it; null and empty for a letter. */
        public String code;
        public List<Long> spelt = new ArrayList<>();
    }

    /** A card sent from one user to another. */
    public static final class CardGift {
        public String cardId, letter, time;
        public long from, to;
    }

    public List<String> categories = new ArrayList<>();
    public List<Book> books = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public Sky sky = new Sky();
    public Tasks tasks = new Tasks();
    public Home home = new Home();
    /** Reader protocol: the app settings getConfiguration answers, and the newest app version. */
    public Map<String, String> configuration = new LinkedHashMap<>();
    public Map<String, String> appVersion = new LinkedHashMap<>();
    /** Reader protocol: the check codes sent to each e-mail address, not yet used. */
    public Map<String, String> emailCodes = new LinkedHashMap<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Ranking> rankings = new ArrayList<>();
    /** Reader protocol, account: the Me page's and the settings' menus, the notices, the floating task icons of each
     * page, the reading-preference tags, and the comments. */
    public List<Map<String, String>> meMenu = new ArrayList<>();
    public List<Map<String, String>> settingMenu = new ArrayList<>();
    public List<String> notices = new ArrayList<>();
    public Map<String, List<Map<String, Object>>> floatTasks = new LinkedHashMap<>();
    public List<Tag> readTags = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    /** Reader dialogs: the paragraph corrections, the votes for each paragraph's original text ("book:chapter:paragraph"),
     * and the rewards the correction screen tells of. */
    public List<Correction> corrections = new ArrayList<>();
    public Map<String, List<Long>> originalVotes = new HashMap<>();
    public Map<String, String> correctionReward = new LinkedHashMap<>();
    /** Reader protocol: the VIP cards on sale. */
    public List<CardClass> cardClasses = new ArrayList<>();
    /** Reader protocol, store purchases: the points each points product gives, the purchase tokens credited, and the
     * failed purchase flows the app reported (user, product, the store's code). */
    public Map<String, Long> pointProducts = new LinkedHashMap<>();
    public java.util.Set<String> purchaseTokens = new java.util.HashSet<>();
    public List<Map<String, String>> purchaseFailures = new ArrayList<>();
    /** Reader detail: the comments, the messages, the notices, the reports made (scene, kind, ids), how often
     * each book was found by a search, and the points each book was rewarded with. */
    public List<Message> messages = new ArrayList<>();
    public List<Map<String, String>> reports = new ArrayList<>();
    public Map<Long, Integer> searchHits = new HashMap<>();
    public Map<Long, Long> rewards = new HashMap<>();

    /** Reader protocol, word cards: the task, the cards held, the cards sent, the last card number given. */
    public CardTask cardTask = new CardTask();
    public List<HeldCard> heldCards = new ArrayList<>();
    public List<CardGift> cardGifts = new ArrayList<>();
    public int lastCardNo;
    /** Reader protocol: the phone-code sends and checks the app reported (fbCheck, fbCheckFail). */
    public List<Map<String, String>> phoneCodeChecks = new ArrayList<>();

    static State seeded() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, State.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public Book book(long id) {
        for (Book b : books) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        for (User u : users) {
            if (u.token != null && u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    public User userByEmail(String email) {
        for (User u : users) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    public User userById(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }
}
