/*
 * Turns a JSON array of followed topics into a list of read-only entries holding an id, title,
 * intro and image as text.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * A topic the reader follows.
 */
public class GetAttentionTopicListResponse implements Serializable {
    private String topicId;
    private String topicTitle;
    private String topicIntro;
    private String topicImage;

    /**
     * The TypeToken subclass preserves the list's element type for Gson. A parse error returns
     * null instead of an empty list, so callers must handle both.
     */
    public static List<GetAttentionTopicListResponse> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<GetAttentionTopicListResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicIntro() {
        return topicIntro;
    }

    public String getTopicImage() {
        return topicImage;
    }
}
