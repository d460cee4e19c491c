package cache;

import com.example.mvvm.mmkv.MMKVUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilia.net.response.NovelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The books opened on this device, kept in the preference store: the last one saved first. The reader's
 * position (chapter, paragraph) travels in each NovelBean.
 */
public class NovelInfoCache {
    private static final String KEY = "novel_info_cache";
    private static final NovelInfoCache INSTANCE = new NovelInfoCache();
    private final Gson gson = new Gson();

    public static NovelInfoCache getInstance() {
        return INSTANCE;
    }

    public static NovelInfoCache instance() {
        return INSTANCE;
    }

    /** The books, the last saved first. */
    public synchronized List<NovelBean> getHistoryList() {
        List<NovelBean> list = gson.fromJson(MMKVUtils.INSTANCE.getString(KEY, "[]"), new TypeToken<List<NovelBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public synchronized NovelBean get(long novelId) {
        for (NovelBean bean : getHistoryList()) {
            if (bean.novelId == novelId) {
                return bean;
            }
        }
        return null;
    }

    public NovelBean getNovel(long novelId) {
        return get(novelId);
    }

    public NovelBean getNovelBean(long novelId) {
        return get(novelId);
    }

    /** Keeps the book, in place of an earlier copy, at the head of the list. */
    public synchronized void save(NovelBean bean) {
        List<NovelBean> list = getHistoryList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).novelId == bean.novelId) {
                list.remove(i);
            }
        }
        list.add(0, bean);
        MMKVUtils.INSTANCE.putString(KEY, gson.toJson(list));
    }

    public void setNovelBean(NovelBean bean) {
        save(bean);
    }
}
