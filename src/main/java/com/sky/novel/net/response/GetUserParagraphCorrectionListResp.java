/*
 * Holds the correction list for one paragraph together with its old text, the text before and
 * after it, and the id of the correction this user voted for. Fields are set and read through
 * plain accessors.
 */
package com.sky.novel.net.response;

import com.sky.novel.pojo.BaseBean;

import java.util.List;

public class GetUserParagraphCorrectionListResp extends BaseBean {

    /**
     * Has no default, so it is null until set.
     */
    private List<Correction> correctionList;
    /**
     * An int that defaults to 0 when not set.
     */
    private int myVoteCorrectionId;
    private String nextContent;
    private String oldContent;
    private String prevContent;
    public List<Correction> getCorrectionList() {
        return correctionList;
    }

    public int getMyVoteCorrectionId() {
        return myVoteCorrectionId;
    }

    public String getNextContent() {
        return nextContent;
    }

    public String getOldContent() {
        return oldContent;
    }

    public String getPrevContent() {
        return prevContent;
    }

    public void setCorrectionList(List<Correction> correctionList) {
        this.correctionList = correctionList;
    }

    public void setMyVoteCorrectionId(int myVoteCorrectionId) {
        this.myVoteCorrectionId = myVoteCorrectionId;
    }

    public void setNextContent(String nextContent) {
        this.nextContent = nextContent;
    }

    public void setOldContent(String oldContent) {
        this.oldContent = oldContent;
    }

    public void setPrevContent(String prevContent) {
        this.prevContent = prevContent;
    }
}
