// Stand-in for FlowLayout (com.hyman:flowlayout-lib, package com.zhy.view.flowlayout), which no registry here serves.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** A FlowLayout filled from a TagAdapter. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tags go in unwrapped, with no tap or selection handling, unlike the library's
            // checkable TagView containers.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
