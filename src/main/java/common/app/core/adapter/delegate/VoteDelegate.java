/*
 * Binds each vote option to a row showing its text and vote count. A bar shows the option's share
 * of all votes, taken from the shared vote summary, and the option the user chose is marked.
 */
package common.app.core.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.pointsculture.finovel.R;
import com.sky.sea.callback.ITopicItemOnClick;
import com.sky.sea.net.response.GetHuatiVoteInfoResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * One option of a topic's vote: its text, its votes and its share of all votes (a bar); the user's own option is
 * marked. A tap on the bar goes to the listener with the option's position.
 */
public class VoteDelegate implements ItemViewDelegate<GetHuatiVoteInfoResponse.VoteOptionItem> {
    public Context context;
    public String topicId;
    public ITopicItemOnClick listener;
    /**
     * Shared by every row and read only while binding, so after setVoteInfo, rows already bound
     * show the old totals until they are bound again.
     */
    public GetHuatiVoteInfoResponse voteInfo;

    public VoteDelegate(Context context, String topicId, ITopicItemOnClick listener, GetHuatiVoteInfoResponse voteInfo) {
        this.context = context;
        this.topicId = topicId;
        this.listener = listener;
        this.voteInfo = voteInfo;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setVoteInfo(GetHuatiVoteInfoResponse voteInfo) {
        this.voteInfo = voteInfo;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_topic_vote;
    }

    @Override
    public boolean isForViewType(GetHuatiVoteInfoResponse.VoteOptionItem item, int position) {
        return true;
    }

    @Override
    public void convert(final ViewHolder holder, GetHuatiVoteInfoResponse.VoteOptionItem item, int position) {
        int total = voteInfo == null ? 0 : voteInfo.getVoteTotal();
        // An option is the user's only when the summary's state is "Y" and its option id equals
        // the option's own; a null option id never matches.
        boolean mine = voteInfo != null && "Y".equals(voteInfo.getMyState()) && item.getOptionId() != null
                && item.getOptionId().equals(voteInfo.getMyOptionId());
        holder.setText(R.id.tv_vote_option, item.getTopComment() == null ? "" : item.getTopComment());
        holder.setText(R.id.tv_vote_num, String.valueOf(item.getVotes()));
        holder.setVisible(R.id.iv_vote_mine, mine);
        ProgressBar bar = holder.getView(R.id.pro_vote);
        bar.setMax(100);
        // The percentage is an integer rounded down: 3 of 7 votes gives 300 / 7 = 42. With no
        // votes or no summary the bar is 0, which avoids dividing by zero.
        bar.setProgress(total > 0 ? item.getVotes() * 100 / total : 0);
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInItemViewClickListener(v, holder.getAdapterPosition());
            }
        });
    }
}
