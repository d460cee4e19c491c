/*
 * Loads and saves a list of RecordInfo as JSON in one file in the app's files directory. load
 * returns an empty list when the file does not exist. save replaces the whole file with the list
 * it is given.
 */
package app.core.common.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sky.sea.net.request.RecordInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The article page's reading records not yet sent with a reward request, kept as JSON in one file. */
public class RecordStore {
    public File file;

    public RecordStore(Context context) {
        file = new File(context.getFilesDir(), "article_browser_record.json");
    }

    public ArrayList<RecordInfo> load() throws IOException {
        if (!file.exists()) {
            return new ArrayList<>();
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // For an empty file, Gson returns null instead of a list, so callers can get null here as
        // well as an empty list.
        return new Gson().fromJson(json, new TypeToken<ArrayList<RecordInfo>>() {
        }.getType());
    }

    public void save(ArrayList<RecordInfo> records) throws IOException {
        Files.write(file.toPath(), new Gson().toJson(records).getBytes(StandardCharsets.UTF_8));
    }
}
