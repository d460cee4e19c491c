package com.sky.sea.net;

/** What a delete-confirm dialog deletes: the article history or the topic history. */
public enum DialogType {
    ARTICLE,
    TOPIC
}
