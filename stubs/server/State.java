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
        /** Reader protocol: the quiz after the chapter, and the translation to rate. */
        public Question question;
        public int translateScoreId;
        public String translateScoreTitle;
        public int translateScoreRewardGold;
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
    }

    public static final class User {
        public long id;
        public String email;
        public String password;
        public String nickname;
        public String token;
        public long gold;
        public boolean vip;
        public List<Long> shelf = new ArrayList<>();
        /** The older front end's history: books read, last read first, and the chapter id reached in each. */
        public List<Long> history = new ArrayList<>();
        public Map<Long, Long> lastChapter = new HashMap<>();
        public String country;
        /** Reader protocol: the chapter last read of each book, and the VIP chapters unlocked. */
        public Map<Long, Long> lastRead = new LinkedHashMap<>();
        public List<Long> unlocked = new ArrayList<>();
        /** Reader protocol: the authors followed, the days signed in ("yyyy-MM-dd"), the chapters opened ("day:chapter id"). */
        public List<Long> followed = new ArrayList<>();
        public java.util.Set<String> readToday = new java.util.LinkedHashSet<>();
        public List<String> signedDays = new ArrayList<>();
        /** Reader protocol: the quizzes answered and the translations rated. */
        public List<Integer> answered = new ArrayList<>();
        public Map<Integer, Integer> translateScores = new LinkedHashMap<>();
    }

    /** Reader protocol: a banner, a ranking kind, a floating task icon, a comment. */
    public static final class Banner {
        public String bannerId, imageUrl, type, jumpurl, extra;
    }

    public static final class Ranking {
        public String code, fullName, description;
    }

    public static final class FloatTask {
        public String type, jumpUrl, extra, imageUrl;
        public int isGif, weight;
    }

    public static final class Comment {
        public long novelId;
        public String nickname, content, time;
        public int likes;
    }

    /** The older front end's start-up data: config entries, H5 pages, Me menu, countries, ad slots, newest version. */
    public static final class Sky {
        public List<Map<String, String>> config = new ArrayList<>();
        public List<Map<String, String>> pages = new ArrayList<>();
        public List<Map<String, String>> menu = new ArrayList<>();
        public List<Map<String, String>> countries = new ArrayList<>();
        public List<Map<String, String>> adPositions = new ArrayList<>();
        public Map<String, String> version = new HashMap<>();
    }

    public List<String> categories = new ArrayList<>();
    public List<Book> books = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public Sky sky = new Sky();
    /** Reader protocol: the app settings getConfiguration answers, and the newest app version. */
    public Map<String, String> configuration = new LinkedHashMap<>();
    public Map<String, String> appVersion = new LinkedHashMap<>();
    /** Reader protocol: the check codes sent to each e-mail address, not yet used. */
    public Map<String, String> emailCodes = new LinkedHashMap<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Ranking> rankings = new ArrayList<>();
    public List<FloatTask> floatTasks = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    /** Reader protocol: the VIP cards on sale. */
    public List<CardClass> cardClasses = new ArrayList<>();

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
