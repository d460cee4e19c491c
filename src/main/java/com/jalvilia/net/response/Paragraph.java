/*
 * Serializable holder of one chapter paragraph, with private fields reached only through their
 * getters and setters.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** One paragraph of a chapter, with its latest comment and correction count. */
public class Paragraph implements Serializable {
    /**
     * The int fields read 0 when never set, so a 0 cannot be told apart from a value the reply
     * left out.
     */
    private int paragraphId;
    private int paragraphNo;
    private String paragraphContent;
    private int correctionNum;
    /**
     * lastComment stays null when never set, so any caller that shows it must handle null.
     */
    private String lastComment;

    public int getParagraphId() {
        return paragraphId;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    public int getParagraphNo() {
        return paragraphNo;
    }

    public void setParagraphNo(int paragraphNo) {
        this.paragraphNo = paragraphNo;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public void setParagraphContent(String paragraphContent) {
        this.paragraphContent = paragraphContent;
    }

    public int getCorrectionNum() {
        return correctionNum;
    }

    public void setCorrectionNum(int correctionNum) {
        this.correctionNum = correctionNum;
    }

    public String getLastComment() {
        return lastComment;
    }

    public void setLastComment(String lastComment) {
        this.lastComment = lastComment;
    }
}
