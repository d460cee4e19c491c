/*
 * Parses a vote into its title, total, option list and the reader's own state. Afterwards the
 * total, the reader's choice and each option's votes can be changed in place. Nothing here keeps
 * voteTotal in step with the options' votes, because each is set on its own.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A topic's vote: its options and counts, and the reader's own choice ("Y"/"N").
 */
public class GetHuatiVoteInfoResponse implements Serializable {
    private String voteTitle;
    /**
     * Declared int, so a non-numeric value makes Gson throw, which getclazz turns into null. A
     * missing key leaves 0.
     */
    private int voteTotal;
    private List<VoteOptionItem> voteOption;
    private String voteStyle;
    private String myState;
    private String myOptionId;
    private String subjectId;
    private String voteId;

    /**
     * Gson builds the nested VoteOptionItem entries from the voteOption array. Any exception
     * yields null for the whole vote.
     */
    public static GetHuatiVoteInfoResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetHuatiVoteInfoResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public int getVoteTotal() {
        return voteTotal;
    }

    /**
     * Overwrites the parsed total. The options' votes are not adjusted with it.
     */
    public void setVoteTotal(int voteTotal) {
        this.voteTotal = voteTotal;
    }

    public List<VoteOptionItem> getVoteOption() {
        return voteOption;
    }

    public String getVoteStyle() {
        return voteStyle;
    }

    public String getMyState() {
        return myState;
    }

    public void setMyState(String myState) {
        this.myState = myState;
    }

    public String getMyOptionId() {
        return myOptionId;
    }

    public void setMyOptionId(String myOptionId) {
        this.myOptionId = myOptionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getVoteId() {
        return voteId;
    }

    /**
     * Static nested, so Gson can construct it directly while filling the voteOption list. votes
     * defaults to 0 when absent.
     */
    public static class VoteOptionItem implements Serializable {
        private String optionId;
        private int votes;
        private String topComment;

        public String getOptionId() {
            return optionId;
        }

        public int getVotes() {
            return votes;
        }

        /**
         * Changes only this option's count. voteTotal on the outer object is left as it was.
         */
        public void setVotes(int votes) {
            this.votes = votes;
        }

        public String getTopComment() {
            return topComment;
        }
    }
}
