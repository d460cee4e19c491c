/*
 * Declares the view fields and bindable values of a home book item, so callers can use them
 * without knowing the subclass. The constructor hands the binding component, root and local field
 * count to ViewDataBinding and stores fourteen views in final fields. fontSize starts at 0 and
 * guessLikeNovel at null. A subclass implements the abstract setters to record these values and
 * schedule a rebind.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.GuessLikeNovelsResp;

public abstract class ItemHomeBookBinding extends ViewDataBinding {

        /**
         * Sets the text size that the implementation applies to the content text view.
         */
        public abstract void setFontSize(int fontSize);

        /**
         * Accepts null, in which case the implementation binds default values.
         */
        public abstract void setGuessLikeNovel(@Nullable GuessLikeNovelsResp guessLikeNovel);


    /**
     * Views arrive in this parameter order, which differs from the field order below, and a
     * subclass must pass them exactly so. Many share a type, so swapping two ImageViews or
     * TextViews would still compile but bind the wrong view.
     */
    public ItemHomeBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalvilia.widget.LikeView likeView
        , com.jalvilia.page.home.home.widget.CustomRelativeLayout customParent
        , com.jalvilia.widget.ExposureLayout exposureLayout
        , com.jalvilia.widget.CircleImageView photoImage
        , android.widget.ImageView ivCover
        , com.jalvilia.widget.CollectView collectView
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivScroll
        , androidx.constraintlayout.widget.ConstraintLayout llRight
        , android.widget.RelativeLayout rlStartReading
        , android.widget.TextView tvBookName
        , android.widget.TextView tvContent
        , com.jalvilia.page.home.home.widget.VerticalScrollView verticalScrollView
        , com.jalvilia.widget.MusicView viewMusic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeView = likeView;
        this.customParent = customParent;
        this.exposureLayout = exposureLayout;
        this.photoImage = photoImage;
        this.ivCover = ivCover;
        this.collectView = collectView;
        this.ivMore = ivMore;
        this.ivScroll = ivScroll;
        this.llRight = llRight;
        this.rlStartReading = rlStartReading;
        this.tvBookName = tvBookName;
        this.tvContent = tvContent;
        this.verticalScrollView = verticalScrollView;
        this.viewMusic = viewMusic;
    }

    @NonNull
    public final com.jalvilia.widget.LikeView likeView;
    @NonNull
    public final com.jalvilia.widget.ExposureLayout exposureLayout;
    @NonNull
    public final com.jalvilia.widget.CircleImageView photoImage;
    @NonNull
    public final com.jalvilia.widget.CollectView collectView;
    @NonNull
    public final com.jalvilia.page.home.home.widget.CustomRelativeLayout customParent;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivScroll;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llRight;
    @NonNull
    public final android.widget.RelativeLayout rlStartReading;
    @NonNull
    public final android.widget.TextView tvBookName;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final com.jalvilia.page.home.home.widget.VerticalScrollView verticalScrollView;
    @NonNull
    public final com.jalvilia.widget.MusicView viewMusic;
    /**
     * Stays 0 until setFontSize stores a value here before rebinding.
     */
    @Bindable
    public int fontSize;
    /**
     * Null until set; the implementation reads it inside executeBindings.
     */
    @Bindable
    public GuessLikeNovelsResp guessLikeNovel;

}
