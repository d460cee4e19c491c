/*
 * Fills the vote view in two steps: init inflates the layout and finds the title and both side
 * views, then setData writes the question and one line per side. setData depends on init having
 * run first, because the three TextView fields stay null until then.
 */
package common.app.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetHuatiVoteInfoResponse;

import java.util.List;

/** A two-sided vote (PK) in a topic's header: the question and each side's option with its votes. */
public class SharePopup extends LinearLayout {
    public TextView titleView, positiveView, reverseView;
    public String topicTitle, topicId, articleId;

    public SharePopup(Context context) {
        super(context);
    }

    public void init() {
        setOrientation(VERTICAL);
        View.inflate(getContext(), R.layout.view_topic_pk, this);
        titleView = findViewById(R.id.tv_pk_title);
        positiveView = findViewById(R.id.tv_pk_positive);
        reverseView = findViewById(R.id.tv_pk_reverse);
    }

    public void setData(GetHuatiVoteInfoResponse voteInfo, String topicTitle, String topicId, String articleId) {
        this.topicTitle = topicTitle;
        this.topicId = topicId;
        this.articleId = articleId;
        titleView.setText(voteInfo.getVoteTitle() == null ? "" : voteInfo.getVoteTitle());
        List<GetHuatiVoteInfoResponse.VoteOptionItem> options = voteInfo.getVoteOption();
        // The first option goes to the positive line and the second to the reverse line, so the
        // vote needs at least two options; with fewer, List.get throws IndexOutOfBoundsException.
        positiveView.setText(side(options.get(0)));
        reverseView.setText(side(options.get(1)));
    }

    /**
     * A null top comment becomes empty text, so a side with no comment and 12 votes reads " 12".
     */
    private String side(GetHuatiVoteInfoResponse.VoteOptionItem option) {
        return (option.getTopComment() == null ? "" : option.getTopComment()) + " " + option.getVotes();
    }
}
