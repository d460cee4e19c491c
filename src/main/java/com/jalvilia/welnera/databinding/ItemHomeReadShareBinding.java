/*
 * Holds the three views of a share-origin row and a bindable Origin that the subclass sets. The
 * constructor passes the binding component, root and field count to ViewDataBinding before storing
 * the views.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.GetNovelShareUrlResp;

public abstract class ItemHomeReadShareBinding extends ViewDataBinding {

    public ItemHomeReadShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivOriginAvatar
        , android.widget.LinearLayout llOrigin
        , android.widget.TextView tvOriginName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOriginAvatar = ivOriginAvatar;
        this.llOrigin = llOrigin;
        this.tvOriginName = tvOriginName;
    }

    @NonNull
    public final android.widget.ImageView ivOriginAvatar;
    @NonNull
    public final android.widget.LinearLayout llOrigin;
    @NonNull
    public final android.widget.TextView tvOriginName;
    @Bindable
    public GetNovelShareUrlResp.Origin origin;

}
