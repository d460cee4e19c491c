/*
 * Declares a data-binding base with one bindable String, mText. Its constructor just forwards the
 * component, root and local field count to ViewDataBinding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FacebookLoginActivityLayoutBinding extends ViewDataBinding {

    @Bindable
    public String mText;

    public FacebookLoginActivityLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
