package xyz.jaldedex.myreader.greendao.service;

import com.google.gson.Gson;
import com.sky.novel.pojo.NovelBean;

import common.lib.core.utils.SharedPrefs;

/**
 * The books kept on this device (the reader's own record of each: read position, chapter reached), one JSON
 * entry per book in the app's preference store.
 */
public class BookService {
    private static final BookService instance = new BookService();

    public static BookService getInstance() {
        return instance;
    }

    /** The key of a book's record. */
    public static String key(long novelId) {
        return "book_" + novelId;
    }

    /** This device's record of the book, or null when it has none. */
    public NovelBean getBookById(long novelId) {
        String json = SharedPrefs.getString(key(novelId), "");
        return json.isEmpty() ? null : new Gson().fromJson(json, NovelBean.class);
    }

    /** Keeps the book's record: the chapter and position the reader reached. */
    public void saveOrUpdateChapter(NovelBean book) {
        SharedPrefs.putString(key(book.getNovelId()), new Gson().toJson(book));
    }
}
