package com.sky.sea.home.topic;

import android.os.Bundle;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.sea.base.BaseActivity;

/**
 * A PK (two-sided vote) topic's page, opened from a comment on it with the extras voteId, subjectId, topicId,
 * articleId and topictitle: it shows the topic's title.
 */
public class PKDetailActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_sky_comment_head);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("topictitle"));
    }
}
