/*
 * Carries ids for an article, an offerwall app and a topic, read from and written to JSON through
 * a new JsonMapper on each call.
 */
package com.sky.sea.net;

import common.json.core.JsonMapper;

public class MessageExtraBean {
    /**
     * All three fields are private and are reached only through the getters and setters, and each
     * stays null until it is set or filled by parsing.
     */
    private String articleid;

    private String offerwallAppid;

    private String topicId;

    public static MessageExtraBean getclazz(final String json) {
        // A null input skips the mapper and returns null, the same result as a parse that throws,
        // so callers cannot tell the two cases apart.
        if (json == null) {
            return null;
        } else {
            try {
                final JsonMapper gson = new JsonMapper();
                final MessageExtraBean mine = gson.fromJson(json, MessageExtraBean.class);
                return mine;
            } catch (final Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public String toJson() {
        try {
            final JsonMapper gson = new JsonMapper();
            String json = gson.toJson(this);
            return json;
        } catch (final Exception e) {
            e.printStackTrace();
            // Failure yields an empty string, not null.
            return "";
        }
    }

    public String getArticleid() {
        return articleid;
    }

    public String getOfferwallAppid() {
        return offerwallAppid;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setOfferwallAppid(String offerwallAppid) {
        this.offerwallAppid = offerwallAppid;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
