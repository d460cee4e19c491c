/*
 * Holds the root RelativeLayout and the tag TextView of a selectable tag item, plus the TagOption
 * it shows; the subclass fills these from the inflated view tree and rebinds them when the option
 * changes.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.ReadPreferenceResp;

public abstract class ItemReadPreferenceTagBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView tagText;
    @Bindable
    public ReadPreferenceResp.TagOption mTagOption;

    public ItemReadPreferenceTagBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layout, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tagText = tagText;
    }
}
