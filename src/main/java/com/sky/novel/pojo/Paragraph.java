/*
 * Models one paragraph of a chapter, keyed by paragraphId, with its chapter id, correction count,
 * text and number. The only constructor takes the id, and the other fields are set afterwards
 * through setters.
 */
package com.sky.novel.pojo;

public class Paragraph extends BaseBean {
    private int chapterId;
    private int correctionNum;
    private int paragraphId;
    private String paragraphContent;
    private int paragraphNo;


    public Paragraph(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    /**
     * Equality rests on paragraphId alone: two Paragraph objects with id 7 are equal even if their
     * text differs, while null or any non-Paragraph gives false.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj){
            return true;
        }

        if (!(obj instanceof Paragraph )){
            return false;
        }

        Paragraph objC = (Paragraph) obj;
        return !(paragraphId != objC.paragraphId);

    }

    public int getChapterId() {
        return chapterId;
    }

    public int getCorrectionNum() {
        return correctionNum;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public int getParagraphNo() {
        return paragraphNo;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setCorrectionNum(int correctionNum) {
        this.correctionNum = correctionNum;
    }

    public void setParagraphContent(String paragraphContent) {
        this.paragraphContent = paragraphContent;
    }

    /**
     * Changing the id also changes which Paragraph objects this one equals.
     */
    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    public void setParagraphNo(int paragraphNo) {
        this.paragraphNo = paragraphNo;
    }

}
