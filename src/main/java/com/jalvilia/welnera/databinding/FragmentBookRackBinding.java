/*
 * Declares a data-binding base with one bindable String, mText, and two views handed in already
 * resolved: a PageRefreshLayout kept as reflrshLayout and a RecyclerView kept as rvBookRack. The
 * constructor forwards the rest to ViewDataBinding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentBookRackBinding extends ViewDataBinding {

    @Bindable
    public String mText;

    @NonNull
    public final PageRefreshLayout reflrshLayout;
    @NonNull
    public final RecyclerView rvBookRack;

    public FragmentBookRackBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            PageRefreshLayout reflrshLayout,
            RecyclerView rvBookRack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reflrshLayout = reflrshLayout;
        this.rvBookRack = rvBookRack;
    }
}
