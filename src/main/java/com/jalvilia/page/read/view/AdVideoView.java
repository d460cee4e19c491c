/*
 * Shows a reader-page block that invites the user to watch a reward video. Its button acts only
 * when the view is hosted in a ReadActivity. It then sets the reader's reward scene to 3 and posts
 * a REWARD_VIDEO message on the rewardevent channel. setData fills in the info text and restyles
 * the block for day or night reading, taking the ad area's colour from the reading settings. Every
 * constructor runs initViews, so the view fields are set before setData is called.
 */
package com.jalvilia.page.read.view;

import bus.EventBus;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvilia.page.read.ReadActivity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.pointsculture.finovel.R;

import event.EventMessage;

public class AdVideoView extends RelativeLayout {
    public TextView tv_watch_ad_video;
    public ImageView iv_cover;
    public ImageView iv_cover2;
    public RelativeLayout rl_container;
    public RelativeLayout rl_ad;

    public TextView infoText;

    public AdVideoView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Inflating with this view as root attaches the layout's children directly under this
        // RelativeLayout, so the ids are found in the inflated tree.
        View containerView = LayoutInflater.from(getContext()).inflate(R.layout.view_ad_video, this);
        infoText = containerView.findViewById(R.id.tv_info);
        iv_cover2 = containerView.findViewById(R.id.iv_cover2);
        rl_ad = containerView.findViewById(R.id.rl_ad);
        tv_watch_ad_video = containerView.findViewById(R.id.tv_watch_ad_video);
        tv_watch_ad_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In any other host the tap does nothing.
                    if (getContext() instanceof ReadActivity) {
                        // The scene is set before the post, so it is already in place when the
                        // reward event is delivered.
                        ReadActivity.rewardScene = 3;
                        EventBus.get("rewardevent").post(new EventMessage(EventMessage.REWARD_VIDEO));
                    }
                } catch (Exception e) {
                    // Any failure is printed and the tap is dropped.
                    e.printStackTrace();
                }
            }
        });
        iv_cover = containerView.findViewById(R.id.iv_cover);
        rl_container = containerView.findViewById(R.id.rl_container);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public AdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();

    }

    public void setData(String s) {
        try {
            infoText.setText(s);
            // Day and night branches set the container, cover and button styles; the second cover
            // shows only at night.
            if (ReadSettingUtil.INSTANCE.isDay()) {
                rl_container.setBackgroundResource(R.drawable.bg_video_day);
                iv_cover.setImageResource(R.drawable.bg_get_card_video);
                tv_watch_ad_video.setBackgroundResource(R.drawable.bg_watch_video);
                tv_watch_ad_video.setTextColor(Color.parseColor("#ffffff"));
                iv_cover2.setVisibility(View.GONE);
                infoText.setTextColor(Color.parseColor("#ff563605"));
            } else {
                rl_container.setBackgroundResource(R.drawable.bg_video_night);
                iv_cover.setBackgroundResource(R.drawable.bg_get_card_video);
                tv_watch_ad_video.setBackgroundResource(R.drawable.bg_watch_video_night);
                tv_watch_ad_video.setTextColor(Color.parseColor("#B0B0B0"));
                iv_cover2.setVisibility(View.VISIBLE);
                infoText.setTextColor(Color.parseColor("#999999"));
            }
            // Set after either branch, so the ad area always takes the reading page's current
            // background colour.
            rl_ad.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());
        } catch (Exception e) {
            // A failure part-way leaves whatever styling was applied before it.
            e.printStackTrace();
        }
    }
}
