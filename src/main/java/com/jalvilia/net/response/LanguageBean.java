package com.jalvilia.net.response;

/**
 * A reading language offered in the language list: its label (intro) and whether it is the one
 * chosen (checked 1).
 */
public class LanguageBean {
    private String intro;
    private int checked;

    public String getIntro() {
        return intro;
    }

    public int getChecked() {
        return checked;
    }
}
