/*
 * Models one chapter of a novel: number and title, word count, times, source ids, price and
 * balance fields, text in two forms, and an optional Paragraph list. It is filled either through
 * the 17-argument constructor or through setters, and callers read it back with getters.
 * clearParagraphList empties the paragraph list in place, and toString prints most fields.
 */
package com.sky.novel.pojo;

import java.util.List;

public class ChapterBean extends BaseBean {
    private int chapterNo;
    private String chapterTitle;
    private int chapterWords;
    private long createTime;
    private String fromnovelChapterId;
    private String fromChapterName;
    /**
     * gold, balanceGold and oldGold are separate ints; nothing in this class keeps them in step.
     */
    private int gold;
    private long novelId;
    private int openState;
    private long openTime;
    private int vip;
    /**
     * content and fullContent are independent strings, so setting one leaves the other unchanged.
     */
    private String content;
    private long novelChapterId;
    private String fullContent;
    private String activityTip;
    private int balanceGold;
    /**
     * Starts at 1 rather than 0 under both constructors, because field initializers run before
     * each constructor body and the long constructor does not set this field.
     */
    private int correctionState = 1;
    private String languageCode;
    /**
     * whetherToReward and popUps are public fields without accessors, and toString leaves both
     * out.
     */
    public int whetherToReward;
    /**
     * No default: null until setParagraphList, and that setter keeps the caller's list itself, so
     * changes made through either reference are seen by both.
     */
    private List<Paragraph> paragraphList;
    private int showAutoPay;//是否显示自动支付
    private String showTipByVipPay;//显示的弹窗提示
    private int isCollect;//是否收藏
    private int oldGold;
    public int popUps;

    public ChapterBean() {
    }

    /**
     * Sets seventeen fields; correctionState stays 1, and languageCode, paragraphList,
     * showAutoPay, showTipByVipPay, oldGold, whetherToReward and popUps keep their defaults.
     * isCollect sits between fullContent and activityTip in the argument list, unlike its field
     * position, so positional calls must follow the parameter order.
     */
    public ChapterBean(int chapterNo, String chapterTitle, int chapterWords, long createTime, String fromnovelChapterId, String fromChapterName, int gold, long novelId, int openState, long openTime, int vip, String content, long novelChapterId, String fullContent, int isCollect, String activityTip, int balanceGold) {
        this.chapterNo = chapterNo;
        this.chapterTitle = chapterTitle;
        this.chapterWords = chapterWords;
        this.createTime = createTime;
        this.fromnovelChapterId = fromnovelChapterId;
        this.fromChapterName = fromChapterName;
        this.gold = gold;
        this.novelId = novelId;
        this.openState = openState;
        this.openTime = openTime;
        this.vip = vip;
        this.content = content;
        this.novelChapterId = novelChapterId;
        this.fullContent = fullContent;
        this.isCollect = isCollect;
        this.activityTip = activityTip;
        this.balanceGold = balanceGold;
    }

    /**
     * Empties the current list in place instead of replacing it, so any other holder of that list
     * sees it emptied too; a null list stays null.
     */
    public void clearParagraphList() {
        if (paragraphList != null) paragraphList.clear();
    }

    public String getActivityTip() {
        return activityTip;
    }

    public int getBalanceGold() {
        return balanceGold;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getChapterWords() {
        return chapterWords;
    }

    public String getContent() {
        return content;
    }

    public int getCorrectionState() {
        return correctionState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFromChapterName() {
        return fromChapterName;
    }

    public String getFromnovelChapterId() {
        return fromnovelChapterId;
    }

    public String getFullContent() {
        return fullContent;
    }

    public int getGold() {
        return gold;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public long getNovelChapterId() {
        return novelChapterId;
    }

    public long getNovelId() {
        return novelId;
    }

    public int getOldGold() {
        return oldGold;
    }

    public int getOpenState() {
        return openState;
    }

    public long getOpenTime() {
        return openTime;
    }

    public List<Paragraph> getParagraphList() {
        return paragraphList;
    }

    public int getShowAutoPay() {
        return showAutoPay;
    }

    public String getShowTipByVipPay() {
        return showTipByVipPay;
    }

    public int getVip() {
        return vip;
    }

    public void setActivityTip(String activityTip) {
        this.activityTip = activityTip;
    }

    public void setBalanceGold(int balanceGold) {
        this.balanceGold = balanceGold;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setChapterWords(int chapterWords) {
        this.chapterWords = chapterWords;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the builder's text as it is at call time, so later appends to the builder do not
     * change content; passing null throws NullPointerException.
     */
    public void setContent(StringBuilder content) {
        this.content = content.toString();
    }

    public void setCorrectionState(int correctionState) {
        this.correctionState = correctionState;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromChapterName(String fromChapterName) {
        this.fromChapterName = fromChapterName;
    }

    public void setFromnovelChapterId(String fromnovelChapterId) {
        this.fromnovelChapterId = fromnovelChapterId;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setNovelChapterId(long novelChapterId) {
        this.novelChapterId = novelChapterId;
    }

    public void setNovelId(long novelId) {
        this.novelId = novelId;
    }

    public void setOldGold(int oldGold) {
        this.oldGold = oldGold;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setParagraphList(List<Paragraph> paragraphList) {
        this.paragraphList = paragraphList;

    }

    public void setShowAutoPay(int showAutoPay) {
        this.showAutoPay = showAutoPay;
    }

    public void setShowTipByVipPay(String showTipByVipPay) {
        this.showTipByVipPay = showTipByVipPay;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }


    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and paragraphList prints through the list's
        // own toString. content and fullContent are printed in full, so the output grows with the
        // chapter's length.
        return "ChapterBean{" +
                "chapterNo=" + chapterNo +
                ", chapterTitle='" + chapterTitle + '\'' +
                ", chapterWords=" + chapterWords +
                ", createTime=" + createTime +
                ", fromnovelChapterId='" + fromnovelChapterId + '\'' +
                ", fromChapterName='" + fromChapterName + '\'' +
                ", gold=" + gold +
                ", novelId=" + novelId +
                ", openState=" + openState +
                ", openTime=" + openTime +
                ", vip=" + vip +
                ", content='" + content + '\'' +
                ", novelChapterId=" + novelChapterId +
                ", fullContent='" + fullContent + '\'' +
                ", activityTip='" + activityTip + '\'' +
                ", balanceGold=" + balanceGold +
                ", languageCode='" + languageCode + '\'' +
                ", paragraphList=" + paragraphList +
                ", showAutoPay=" + showAutoPay +
                ", showTipByVipPay='" + showTipByVipPay +
                "',isCollect ='" + isCollect +
                '}';
    }
}
