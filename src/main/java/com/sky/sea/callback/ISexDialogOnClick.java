package com.sky.sea.callback;

import android.view.View;

import callback.SexSelectListener;

/** A screen where the reader picks a gender: the gender popup's choice (its tapped view, and the gender it was opened for). */
public interface ISexDialogOnClick extends SexSelectListener {
    void onDialogViewClickListener(View v, int position);

    @Override
    default void onSelect(View view, int sex) {
        onDialogViewClickListener(view, sex);
    }
}
