package cache;

import com.jalvilia.net.response.ChapterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The chapter lists of the books opened in this run, by book; a chapter of them by its id once its text is in. */
public class ChapterCache {
    private static final ChapterCache INSTANCE = new ChapterCache();
    private final Map<Long, List<ChapterBean>> lists = new HashMap<>();

    public static ChapterCache getInstance() {
        return INSTANCE;
    }

    public static ChapterCache instance() {
        return INSTANCE;
    }

    public synchronized void put(long novelId, List<ChapterBean> chapters) {
        lists.put(novelId, chapters);
    }

    public void saveChapters(long novelId, List<ChapterBean> chapters) {
        put(novelId, chapters);
    }

    public synchronized List<ChapterBean> getChapterList(long novelId) {
        return lists.get(novelId);
    }

    /** The chapter with this id, when one of the lists holds it with its text; else null. */
    public synchronized ChapterBean getChapter(Long chapterId) {
        for (List<ChapterBean> chapters : lists.values()) {
            for (ChapterBean chapter : chapters) {
                if (chapter.getNovelChapterId() != null && chapter.getNovelChapterId().equals(chapterId)
                        && chapter.getContent() != null && !chapter.getContent().isEmpty()) {
                    return chapter;
                }
            }
        }
        return null;
    }
}
