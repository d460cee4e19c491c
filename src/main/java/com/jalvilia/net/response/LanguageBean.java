package com.jalvilia.net.response;

import java.io.Serializable;

/** A reading language; checked is 1 when the user reads it. */
public class LanguageBean implements Serializable {
    public String code;
    public String intro;
    public int checked;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
