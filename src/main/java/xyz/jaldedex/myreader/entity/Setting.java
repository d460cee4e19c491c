/*
 * A Serializable bean for the reader's display options. Its defaults are day style, text size 20,
 * brightness 50, brightness following the system, and the status bar hidden. Background and text
 * colours are not stored: each getter picks one of two fixed values from dayStyle, so switching
 * the style changes both at once.
 */
package xyz.jaldedex.myreader.entity;

import java.io.Serializable;

/**
 * The reader's settings: day or night style, text size, brightness and the status-bar option. The colours
 * follow the style.
 */
public class Setting implements Serializable {
    private boolean dayStyle = true;
    /**
     * No range is enforced on size or brightness; any int that is set is kept.
     */
    private int readWordSize = 20;
    private int brightProgress = 50;
    private boolean brightFollowSystem = true;
    private boolean showStatusBar;

    public boolean isDayStyle() {
        return dayStyle;
    }

    public void setDayStyle(boolean dayStyle) {
        this.dayStyle = dayStyle;
    }

    public int getReadWordSize() {
        return readWordSize;
    }

    public void setReadWordSize(int readWordSize) {
        this.readWordSize = readWordSize;
    }

    public int getBrightProgress() {
        return brightProgress;
    }

    public void setBrightProgress(int brightProgress) {
        this.brightProgress = brightProgress;
    }

    public boolean isBrightFollowSystem() {
        return brightFollowSystem;
    }

    public void setBrightFollowSystem(boolean brightFollowSystem) {
        this.brightFollowSystem = brightFollowSystem;
    }

    public boolean isShowStatusBar() {
        return showStatusBar;
    }

    public int getBgColor() {
        return dayStyle ? 0xFFF6F1E7 : 0xFF1C1C1C;
    }

    public int getTextColor() {
        return dayStyle ? 0xFF333333 : 0xFF808080;
    }
}
