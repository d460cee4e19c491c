/*
 * Banner with a watch-ad-video button shown in the reader. initView inflates view_ad_video2 and
 * wires the button. setData sets the info text and switches the backgrounds, cover image and text
 * colors between day and night styles. A tap acts only when the view sits in a ReadActivity: it
 * sets ReadActivity's ad type to 3 and posts a CLAIM_ADD_FREE message on the rewardevent bus for
 * that bus's subscribers.
 */
package com.jalvilia.page.read.view;

import eventbus.AppEventBus;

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

public class HorizontalAdVideoView extends RelativeLayout {


    public TextView watchAdButton;
    public TextView infoText;
    public ImageView nightCoverImage;
    public ImageView dayCoverImage;
    public RelativeLayout adContainer;

    public HorizontalAdVideoView(Context context) {
        super(context);
        initView();
    }

    public HorizontalAdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalAdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ad_video2, this);
        this.infoText = view.findViewById(R.id.tv_info1);
        this.nightCoverImage = view.findViewById(R.id.iv_cover2);
        this.dayCoverImage = view.findViewById(R.id.iv_cover);
        this.adContainer = view.findViewById(R.id.rl_ad);
        this.watchAdButton = view.findViewById(R.id.tv_watch_ad_video);
        this.watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The static ReadActivity.adType is set before the post, so it already holds 3
                    // when the message goes out. In any other context the tap does nothing.
                    if (getContext() instanceof ReadActivity) {
                        ReadActivity.adType = 3;
                        AppEventBus.get("rewardevent").post(new EventMessage(EventMessage.CLAIM_ADD_FREE));

                    }
                } catch (Exception e) {
                    // Exceptions from the bus post are printed and swallowed rather than
                    // propagated out of the click handler.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Can be called again at any time. The theme is read on every call, so calling it after a mode
     * switch restyles the banner. Exceptions are printed and swallowed.
     */
    public void setData(String text) {
        try {
            this.infoText.setText(text);
            if (ReadSettingUtil.INSTANCE.isDay()) {
                this.adContainer.setBackgroundResource(R.drawable.bg_view_ad_video_big);
                this.dayCoverImage.setVisibility(VISIBLE);
                this.nightCoverImage.setVisibility(GONE);
                this.watchAdButton.setBackgroundResource(R.drawable.bg_watch_video_big);
                this.watchAdButton.setTextColor(Color.parseColor("#633F00"));
                this.infoText.setTextColor(Color.parseColor("#7E4309"));
            } else {
                this.adContainer.setBackgroundResource(R.drawable.bg_view_ad_video_night);
                this.dayCoverImage.setVisibility(GONE);
                this.nightCoverImage.setVisibility(VISIBLE);
                this.watchAdButton.setBackgroundResource(R.drawable.bg_watch_video_big_night);
                this.watchAdButton.setTextColor(Color.parseColor("#A3A3A3"));
                this.infoText.setTextColor(Color.parseColor("#D5B581"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
