package com.sky.sea.net;

/**
 * One language of the language screen: its code ("en_US"), its name, and whether it is chosen.
 */
public class LanguageBean {
    private String code;
    private String language;
    private boolean isselect;

    public LanguageBean(String code, String language, boolean isselect) {
        this.code = code;
        this.language = language;
        this.isselect = isselect;
    }

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
