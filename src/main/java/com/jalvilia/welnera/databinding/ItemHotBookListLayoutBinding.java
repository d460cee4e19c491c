/*
 * Declares the nine views and a bindable NovelBean of a hot book list item, giving callers typed
 * access without the subclass. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores each view in its final field.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.NovelBean;

public abstract class ItemHotBookListLayoutBinding extends ViewDataBinding {

    /**
     * A subclass must pass the views in this order. Several are TextViews, so swapping them would
     * compile but bind the wrong view.
     */
    public ItemHotBookListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalvilia.widget.ExposureLayout exposureLayout
        , com.jalvilia.widget.RoundImageView coverImage
        , android.widget.ImageView ivBadge
        , android.widget.LinearLayout llBookInfo
        , android.widget.RelativeLayout rlMyCardBook
        , android.widget.TextView tvBookName
        , android.widget.TextView tvEveryNum
        , android.widget.TextView tvInfo
        , android.widget.TextView tvMyCardBookAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureLayout = exposureLayout;
        this.coverImage = coverImage;
        this.ivBadge = ivBadge;
        this.llBookInfo = llBookInfo;
        this.rlMyCardBook = rlMyCardBook;
        this.tvBookName = tvBookName;
        this.tvEveryNum = tvEveryNum;
        this.tvInfo = tvInfo;
        this.tvMyCardBookAmount = tvMyCardBookAmount;
    }

    @NonNull
    public final com.jalvilia.widget.ExposureLayout exposureLayout;
    @NonNull
    public final com.jalvilia.widget.RoundImageView coverImage;
    @NonNull
    public final android.widget.ImageView ivBadge;
    @NonNull
    public final android.widget.LinearLayout llBookInfo;
    @NonNull
    public final android.widget.RelativeLayout rlMyCardBook;
    @NonNull
    public final android.widget.TextView tvBookName;
    @NonNull
    public final android.widget.TextView tvEveryNum;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvMyCardBookAmount;
    /**
     * Null until assigned; this class declares no setter for it.
     */
    @Bindable
    public NovelBean novel;

}
