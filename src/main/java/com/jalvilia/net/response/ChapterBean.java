/*
 * Holds one chapter in two styles of field: private ones reached only through their getter and
 * setter, and public ones read and written directly with no accessor. The private group covers the
 * chapter's identity, its text and paragraphs, the VIP flag, the gold figures and the tip
 * settings. The public group covers the unlock state, a chapter question with its AnswerItem list,
 * and a translation score prompt. novelId and novelChapterId are boxed Longs and can be null,
 * unlike the int fields, which default to 0.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * One chapter as the chapter calls answer it: its text and paragraphs (the whole chapter when fullContent is "true", a
 * preview while it is locked), and what unlocking it costs.
 */
public class ChapterBean implements Serializable {
    /**
     * Boxed Long, so unboxing a null id into a long throws a NullPointerException.
     */
    private Long novelId;
    private Long novelChapterId;
    private int chapterNo;
    private String chapterTitle;
    private int chapterWords;
    private String languageCode;
    private String content;
    /**
     * fullContent is a String, not a boolean, so it must be compared as text.
     */
    private String fullContent;
    private List<Paragraph> paragraphList;
    private int vip;
    /**
     * Public with no accessor, unlike the private fields above; isUnLock is an int flag that
     * defaults to 0.
     */
    public int isUnLock;
    public String unlock_ad_type;
    /**
     * gold, oldGold and balanceGold are whole ints, while the public balanceGoldCustom holds a
     * text form beside them.
     */
    private int gold;
    private int oldGold;
    private int balanceGold;
    public String balanceGoldCustom;
    public int chaptersNum;
    private int showAutoPay;
    /**
     * showTipByVipPay is a String, while showAutoPay beside it is an int.
     */
    private String showTipByVipPay;
    public int whetherToReward;
    public int answerInterval;
    private int correctionState;
    public int commentSwitch;
    public int popUps;
    public int showAdvertiseCard;
    public String taskTitle;
    /**
     * The question id, its content and answerList belong together; answerList stays null until it
     * is filled.
     */
    public int questionId;
    public String questionContent;
    public List<AnswerItem> answerList;
    public int rewardGold;
    /**
     * These are the translation score prompt's id, reward and title, all public and with no
     * accessor.
     */
    public int translateScoreId;
    public int translateScoreRewardGold;
    public String translateScoreTitle;

    public Long getNovelId() {
        return novelId;
    }

    public void setNovelId(Long novelId) {
        this.novelId = novelId;
    }

    public Long getNovelChapterId() {
        return novelChapterId;
    }

    public void setNovelChapterId(Long novelChapterId) {
        this.novelChapterId = novelChapterId;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public int getChapterWords() {
        return chapterWords;
    }

    public void setChapterWords(int chapterWords) {
        this.chapterWords = chapterWords;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFullContent() {
        return fullContent;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public List<Paragraph> getParagraphList() {
        return paragraphList;
    }

    public void setParagraphList(List<Paragraph> paragraphList) {
        this.paragraphList = paragraphList;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getOldGold() {
        return oldGold;
    }

    public void setOldGold(int oldGold) {
        this.oldGold = oldGold;
    }

    public int getBalanceGold() {
        return balanceGold;
    }

    public void setBalanceGold(int balanceGold) {
        this.balanceGold = balanceGold;
    }

    public int getShowAutoPay() {
        return showAutoPay;
    }

    public void setShowAutoPay(int showAutoPay) {
        this.showAutoPay = showAutoPay;
    }

    public String getShowTipByVipPay() {
        return showTipByVipPay;
    }

    public void setShowTipByVipPay(String showTipByVipPay) {
        this.showTipByVipPay = showTipByVipPay;
    }

    public int getCorrectionState() {
        return correctionState;
    }

    public void setCorrectionState(int correctionState) {
        this.correctionState = correctionState;
    }
}
