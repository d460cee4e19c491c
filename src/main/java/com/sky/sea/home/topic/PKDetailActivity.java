/*
 * Shows one PK vote, lets the reader pick a side, and manages viewpoints on it. onCreate reads the
 * ids and then starts loadVote and loadAppraises, which run in no fixed order. Every request goes
 * through send, and its callback updates the screen. voteInfo is shared state: it is written by
 * loadVote and read by vote and onClick, so both do nothing until a load succeeds. A successful
 * vote posts PKUPDATE and reloads the vote. Taps in the viewpoint list come back through
 * onBackData.
 */
package com.sky.sea.home.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.adapter.PKAdapter;
import com.sky.sea.adapter.PKAppraisesAdapter;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.PKType;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.request.VoteAppraiseCommitRequest;
import com.sky.sea.net.request.VoteAppraiseRequest;
import com.sky.sea.net.request.VoteDetailRequest;
import com.sky.sea.net.request.VoteOperateRequest;
import com.sky.sea.net.response.AppraiseListResponse;
import com.sky.sea.net.response.GetHuatiVoteInfoResponse;
import com.sky.sea.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import app.core.net.account.UserAccount;
import com.jalvilia.util.ToastUtils;
import common.app.core.MessageType;
import common.app.core.listener.BackDataListener;
import common.app.core.util.TextLengthUtils;
import common.app.core.util.dialog.LoginDialog;
import common.lib.core.utils.SharedPrefs;
import common.widget.view.titlebar.TitleBar;
import events.bus.core.EventBusManager;
import modules.app.core.chat.ChatPresenterImpl;

/**
 * A PK (two-sided vote) page, opened from a comment on it with the extras voteId, subjectId, topicId, articleId and
 * topictitle: the vote's title and its two sides with their counts (a tap picks one), the red and blue sides'
 * viewpoints with their praise, and the editor of a viewpoint on the user's side.
 */
public class PKDetailActivity extends BaseActivity implements BackDataListener {
    @ViewInject(R.id.tv_vote_title)
    public TextView voteTitleView;
    @ViewInject(R.id.rv_pk_option)
    public RecyclerView optionList;
    @ViewInject(R.id.rv_pk_appraise)
    public RecyclerView appraiseList;
    @ViewInject(R.id.ll_write_message)
    public LinearLayout editor;
    @ViewInject(R.id.et_message)
    public EditText messageInput;
    public TitleBar titleBar;
    public PKAdapter optionAdapter;
    public PKAppraisesAdapter appraisesAdapter;
    public String voteId;
    public String subjectId;
    /**
     * This stays null until the first successful load, and a failed reload resets it to null.
     */
    public GetHuatiVoteInfoResponse voteInfo;
    /**
     * This is false while a viewpoint post is in flight, so a second tap on send does nothing.
     */
    public boolean canSend = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_detail_layout);
        ViewUtils.inject(this);
        // These two ids go with every request. A missing extra leaves the id null.
        voteId = getIntent().getStringExtra("voteId");
        subjectId = getIntent().getStringExtra("subjectId");
        titleBar = new TitleBar(this);
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setOnClickListener(v -> finish());
        titleBar.titleText.setText(getIntent().getStringExtra("topictitle"));
        optionAdapter = new PKAdapter(R.layout.item_pk_option, new ArrayList<>());
        // The position is an index into voteInfo.getVoteOption(), because loadVote gives the
        // adapter that same list.
        optionAdapter.setOnItemClickListener((adapter, view, position) -> vote(position));
        optionList.setLayoutManager(new LinearLayoutManager(this));
        optionList.setAdapter(optionAdapter);
        appraisesAdapter = new PKAppraisesAdapter(R.layout.item_pk_appraises, new ArrayList<>());
        appraisesAdapter.setCallback(this);
        appraiseList.setLayoutManager(new LinearLayoutManager(this));
        appraiseList.setAdapter(appraisesAdapter);
        // The two loads are independent; the viewpoint list does not wait for voteInfo.
        loadVote();
        loadAppraises();
    }

    /** Sends the request; the reply's data ("" when it has none, null when it failed) goes to onData. */
    public final void send(Object request, Consumer<String> onData) {
        // Server messages show as toasts on this activity.
        ChatPresenterImpl.send(request, toast -> ToastUtils.show(this, toast), onData);
    }

    /** The vote; the user's side (the first option red, the second blue) opens that side's editor. */
    public final void loadVote() {
        send(new VoteDetailRequest(voteId, subjectId), data -> {
            // A failed request (null data) clears voteInfo. While it is null, nothing on screen
            // changes.
            voteInfo = data == null ? null : GetHuatiVoteInfoResponse.getclazz(data);
            if (voteInfo != null) {
                voteTitleView.setText(voteInfo.getVoteTitle());
                optionAdapter.setList(voteInfo.getVoteOption());
                // This requires a non-empty option list. Example: options [A, B] with myOptionId B
                // gives red = false, so a reader whose state is "Y" gets REVERSE. Any state other
                // than "Y" sets no side.
                boolean red = voteInfo.getVoteOption().get(0).getOptionId().equals(voteInfo.getMyOptionId());
                appraisesAdapter.setPkType(!"Y".equals(voteInfo.getMyState()) ? null : red ? PKType.POSITIVE : PKType.REVERSE);
            }
        });
    }

    public final void loadAppraises() {
        // Each call reloads the whole viewpoint list with the same fixed arguments. It is called
        // again after every praise and every successful post.
        send(new VoteAppraiseRequest(voteId, subjectId, "1", "20"), data -> {
            if (!TextUtils.isEmpty(data)) {
                // The whole response becomes the adapter's single item, so one row holds both the
                // red and the blue lists. Empty or failed data leaves the old list in place.
                appraisesAdapter.setList(Collections.singletonList(new Gson().fromJson(data, AppraiseListResponse.class)));
            }
        });
    }

    /** Picks a side, once. */
    public final void vote(int position) {
        // Without a token the reader gets the login dialog and no request is sent.
        if (UserAccount.getToken().isEmpty()) {
            new LoginDialog().show(this);
            return;
        }
        // Only readers whose state is not "Y" may vote, which makes the side pick one-time. The
        // check also skips the vote while voteInfo is not yet loaded.
        if (voteInfo != null && !"Y".equals(voteInfo.getMyState())) {
            send(new VoteOperateRequest(subjectId, voteId, voteInfo.getVoteOption().get(position).getOptionId()), data -> {
                if (data != null) {
                    // The event lets other screens refresh this PK. The reload updates the counts
                    // and sets the reader's side for the viewpoint adapter.
                    EventBusManager.getInstance().post(MessageType.PKUPDATE);
                    loadVote();
                }
            });
        }
    }

    /** 2451: the editor of the user's side; 2452/2453: praise of a blue/red viewpoint. */
    @Override
    public void onBackData(int what, Object data) {
        // Opening the editor needs no login; the praise codes do.
        if (what == 2451) {
            editor.setVisibility(View.VISIBLE);
            messageInput.requestFocus();
            KeyboardUtils.showKeyboard(messageInput);
        } else if (UserAccount.getToken().isEmpty()) {
            new LoginDialog().show(this);
        } else {
            // For every code other than 2451 the adapter must pass a RedData, or this cast throws.
            AppraiseListResponse.RedData viewpoint = (AppraiseListResponse.RedData) data;
            // This toggles the praise: an already praised viewpoint ("Y") sends "2", any other
            // sends "1". The list reloads even when the request failed.
            send(new UpdateCommendZanRequest(viewpoint.getCommendId(), "Y".equals(viewpoint.getDzState()) ? "2" : "1"),
                    answer -> loadAppraises());
        }
    }

    @OnClick({R.id.tv_send_message})
    public void onClick(View view) {
        String text = messageInput.getText().toString();
        // An empty text, a post still in flight, or no loaded vote (needed for the reader's option
        // id) all stop the send.
        if (TextUtils.isEmpty(text) || !canSend || voteInfo == null) {
            return;
        }
        // The trimmed length must exceed the configured minimum. Example: with a limit of 5, a
        // length of 5 is rejected and 6 is sent. The default limit is 0.
        if (TextLengthUtils.getTextLength(text.trim()) <= SharedPrefs.getInt("commend_send_chat_min_word_limit", 0)) {
            ToastUtils.show(this, R.string.Post_high_quality_content);
            return;
        }
        // This is cleared before the request and restored in its callback, whether the request
        // succeeded or failed.
        canSend = false;
        // The viewpoint is posted on the reader's own side, which comes from voteInfo's option id.
        send(new VoteAppraiseCommitRequest(voteId, subjectId, voteInfo.getMyOptionId(), text), data -> {
            canSend = true;
            if (data != null) {
                // The input is cleared only on success, so the text of a failed post stays for a
                // retry.
                messageInput.setText("");
                loadAppraises();
            }
        });
    }
}
