package lib.core.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A disk cache of lists shown before the network answers: each entry is kept in its own file under the app's cache
 * folder with the time it runs out, and reads as null once that time has passed.
 */
public class ArticleCache {
    private static ArticleCache instance;
    public File dir;

    public ArticleCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ArticleCache getInstance(Context context) {
        if (instance == null) {
            instance = new ArticleCache(new File(context.getCacheDir(), "ArticleCache"));
        }
        return instance;
    }

    /** Keeps value under key for the given number of seconds. */
    public void put(String key, Serializable value, int seconds) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(System.currentTimeMillis() + seconds * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            file(key).delete();
        }
    }

    /** The value kept under key, or null when there is none or it has run out. */
    public Object getObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (in.readLong() < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    public String get(String key) {
        Object value = getObject(key);
        return value instanceof String ? (String) value : null;
    }

    /** Drops every entry. */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
