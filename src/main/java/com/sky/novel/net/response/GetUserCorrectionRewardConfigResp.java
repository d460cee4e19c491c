/*
 * Holds reward settings for two actions, correction and vote, as plain fields with getters and
 * setters and no logic. Correction has a limit, a value, a right-reward range and two is* ints;
 * vote mirrors that without a limit. Both range fields stay raw strings, so any parsing happens in
 * the code that reads them.
 */
package com.sky.novel.net.response;

import com.sky.novel.pojo.BaseBean;

public class GetUserCorrectionRewardConfigResp extends BaseBean {
    /**
     * Only correction has a limit field; there is no vote counterpart.
     */
    private int correctionRewardLimit;
    private int correctionRewardValue;
    /**
     * Kept as text whose format is not checked here; it is null if the response leaves it out, and
     * the same holds for voteRightRewardRange.
     */
    private String correctionRightRewardRange;
    /**
     * The is* values are ints, not booleans, so callers compare them against numbers, and an
     * absent value reads as 0.
     */
    private int isCorrectionReward;
    private int isCorrectionRightReward;
    private int isVoteReward ;
    private int isVoteRightReward;
    private int voteRewardValue;
    private String voteRightRewardRange;

    public int getCorrectionRewardLimit() {
        return correctionRewardLimit;
    }

    public int getCorrectionRewardValue() {
        return correctionRewardValue;
    }

    public String getCorrectionRightRewardRange() {
        return correctionRightRewardRange;
    }

    public int getIsCorrectionReward() {
        return isCorrectionReward;
    }

    public int getIsCorrectionRightReward() {
        return isCorrectionRightReward;
    }

    public int getIsVoteReward() {
        return isVoteReward;
    }

    public int getIsVoteRightReward() {
        return isVoteRightReward;
    }

    public int getVoteRewardValue() {
        return voteRewardValue;
    }

    public String getVoteRightRewardRange() {
        return voteRightRewardRange;
    }

    public void setCorrectionRewardLimit(int correctionRewardLimit) {
        this.correctionRewardLimit = correctionRewardLimit;
    }

    public void setCorrectionRewardValue(int correctionRewardValue) {
        this.correctionRewardValue = correctionRewardValue;
    }

    public void setCorrectionRightRewardRange(String correctionRightRewardRange) {
        this.correctionRightRewardRange = correctionRightRewardRange;
    }

    public void setIsCorrectionReward(int isCorrectionReward) {
        this.isCorrectionReward = isCorrectionReward;
    }

    public void setIsCorrectionRightReward(int isCorrectionRightReward) {
        this.isCorrectionRightReward = isCorrectionRightReward;
    }

    public void setIsVoteReward(int isVoteReward) {
        this.isVoteReward = isVoteReward;
    }

    public void setIsVoteRightReward(int isVoteRightReward) {
        this.isVoteRightReward = isVoteRightReward;
    }

    public void setVoteRewardValue(int voteRewardValue) {
        this.voteRewardValue = voteRewardValue;
    }

    public void setVoteRightRewardRange(String voteRightRewardRange) {
        this.voteRightRewardRange = voteRightRewardRange;
    }
}
