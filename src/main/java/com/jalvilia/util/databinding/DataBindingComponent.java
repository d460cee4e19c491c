package com.jalvilia.util.databinding;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters the layouts call by attribute.
 */
public class DataBindingComponent {
    /**
     * Shows the view when visible is true and removes it from the layout (GONE) otherwise.
     */
    @BindingAdapter("visibleOrGone")
    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
