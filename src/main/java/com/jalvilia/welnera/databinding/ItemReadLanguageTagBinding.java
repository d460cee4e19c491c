/*
 * Holds the language tag row's root container and its label text view, plus the bindable language
 * entry. The concrete subclass finds both views and passes them to the constructor. It later sets
 * the label's text, weight, colour and background from the entry.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.LanguageBean;

public abstract class ItemReadLanguageTagBinding extends ViewDataBinding {

    @Bindable
    public LanguageBean mLanguage;

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView label;

    public ItemReadLanguageTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout root, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.label = label;
    }
}
