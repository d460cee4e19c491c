package xyz.jaldedex.myreader.greendao.service;

import com.google.gson.Gson;
import com.sky.novel.MyApplication;
import com.sky.novel.pojo.ChapterBean;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * The chapters kept on this device: one JSON file per chapter read in full, under the app's cache folder, so
 * a chapter opens before its reply arrives. A purchase or a reward deletes the file first.
 */
public class ChapterService {
    private static final ChapterService instance = new ChapterService();

    public static ChapterService getInstance() {
        return instance;
    }

    private File file(long novelId, int chapterNo) {
        return new File(MyApplication.getContext().getCacheDir(), "chapters/" + novelId + "/" + chapterNo + ".json");
    }

    /** The kept chapter, or null when there is none. */
    public ChapterBean getChapter(long novelId, int chapterNo) {
        File file = file(novelId, chapterNo);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, ChapterBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveChapter(ChapterBean chapter) {
        File file = file(chapter.getNovelId(), chapter.getChapterNo());
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(chapter, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void deleteChapterCacheFile(ChapterBean chapter) {
        file(chapter.getNovelId(), chapter.getChapterNo()).delete();
    }
}
