package com.sky.sea.callback;

/** A screen where the reader picks a gender. */
public interface ISexDialogOnClick {
}
