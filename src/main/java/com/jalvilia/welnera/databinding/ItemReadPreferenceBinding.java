/*
 * Holds the preference option row's container, title and summary text views, plus a bindable tag
 * option. A concrete subclass supplies the three views to the constructor, which stores them in
 * final fields, so the views cannot be swapped after construction.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.ReadPreferenceResp;

public abstract class ItemReadPreferenceBinding extends ViewDataBinding {

    /**
     * Bindable option for this row; it is public and non-final, so it can be reassigned after
     * construction.
     */
    @Bindable
    public ReadPreferenceResp.TagOption mTagOption;

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView summaryView;

    public ItemReadPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RelativeLayout root, TextView titleView, TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.summaryView = summaryView;
    }
}
