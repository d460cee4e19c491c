/*
 * Declares a data-binding base with one bindable String, mText, plus a PageRefreshLayout and a
 * RecyclerView stored as refreshLayout and recyclerView. The constructor forwards the component,
 * root and local field count to ViewDataBinding before storing both views as given.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentCardRecordBinding extends ViewDataBinding {

    @Bindable
    public String mText;

    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentCardRecordBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            PageRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
