/*
 * Looks up the shared title-bar views once, from either an Activity or an inflated root View, and
 * keeps them in public fields for pages to use. Each constructor stores its source and calls the
 * matching bindViews, which ends with bindAliases so the duplicate names point at the same view
 * objects. An ID missing from the layout leaves its field null, since findViewById returns null.
 */
package com.jalvilia.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/**
 * 标题栏View持有者
 * 
 * 可通过Activity或根布局View绑定标题栏中的View引用
 */
public class TitleBarViewHolder {
    
    // 根布局View
    public View rootView;
    
    // Activity实例（用于Activity）
    public Activity activity;

    // 左侧/右侧图标View
    public ImageView leftImage;
    public ImageView leftRedPoint;
    public ImageView rightImage;
    public ImageView titleImage;

    // 文字View
    public TextView leftText;
    public TextView rightText;
    public TextView titleText;

    // 容器View
    public RelativeLayout container;
    public LinearLayout whiteBgLayout;
    public ImageView messageIcon;
    public TextView reviewText;

    public View bottomLine;

    // The same views under the names the pages use
    public ImageView backIcon;
    public ImageView backButton;
    public ImageView ivLeft;
    public ImageView ivRight;
    public TextView titleView;
    public TextView tvTitle;
    public TextView closeText;
    public TextView closeButton;
    public TextView recordText;

    /**
     * 构造函数 - 用于Activity
     * @param activity Activity实例
     */
    public TitleBarViewHolder(Activity activity) {
        // bindViews is final, so a subclass cannot change what runs from this constructor.
        this.activity = activity;
        bindViews(activity);
    }
    
    /**
     * 构造函数 - 用于根布局View
     * @param rootView 根布局View
     */
    public TitleBarViewHolder(View rootView) {
        // Only one of rootView and activity is ever set; the other stays null.
        this.rootView = rootView;
        bindViews(rootView);
    }
    
    /**
     * 绑定View引用（Activity版本）
     */
    public final void bindViews(Activity activity) {
        // 图标View
        leftImage = activity.findViewById(R.id.title_iv_left_image);
        leftRedPoint = activity.findViewById(R.id.iv_title_left_red_point);
        rightImage = activity.findViewById(R.id.title_iv_right_image);
        titleImage = activity.findViewById(R.id.title_iv_title);

        // 文字View
        leftText = activity.findViewById(R.id.title_tv_left_text);
        rightText = activity.findViewById(R.id.title_tv_right_text);
        titleText = activity.findViewById(R.id.title_tv_title);

        // Only the Activity version binds the white-background layout, message icon and review
        // text. Holders built from a View leave these three null.
        whiteBgLayout = activity.findViewById(R.id.uiComp_title_bar_white_bg_Relative_Layout);
        messageIcon = activity.findViewById(R.id.uiComp_title_bar_white_bg_iv_message);
        reviewText = activity.findViewById(R.id.uiComp_title_bar_white_bg_tv_review);

        // 容器View
        container = activity.findViewById(R.id.title_rl_container);

        bottomLine = activity.findViewById(R.id.bottom_line);
        // This must run last: it copies the current references, so calling it before the lookups
        // would leave every alias null.
        bindAliases();
    }
    
    /**
     * 绑定View引用（根布局View版本）
     */
    public final void bindViews(View rootView) {
        // 图标View
        leftImage = rootView.findViewById(R.id.title_iv_left_image);
        leftRedPoint = rootView.findViewById(R.id.iv_title_left_red_point);
        titleImage = rootView.findViewById(R.id.title_iv_title);
        rightImage = rootView.findViewById(R.id.title_iv_right_image);
        
        // 文字View
        leftText = rootView.findViewById(R.id.title_tv_left_text);
        rightText = rootView.findViewById(R.id.title_tv_right_text);
        titleText = rootView.findViewById(R.id.title_tv_title);

        // 容器View
        container = rootView.findViewById(R.id.title_rl_container);

        bottomLine = rootView.findViewById(R.id.bottom_line);
        bindAliases();
    }

    private void bindAliases() {
        // Aliases are plain copies, not links. If a main field is reassigned later, its aliases
        // keep the old view until bindAliases runs again.
        backIcon = backButton = ivLeft = leftImage;
        ivRight = rightImage;
        titleView = tvTitle = titleText;
        closeText = closeButton = leftText;
        recordText = rightText;
    }
    
}
