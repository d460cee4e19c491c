package com.sky.sea.net;

/**
 * Posted when the reader picks an article text size ("1".."4"), so the article page resizes its text.
 */
public class TextSize {
    private String textSize;

    public TextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getTextSize() {
        return textSize;
    }
}
