/*
 * Progress callback whose add and onComplete do nothing; PopUpTask passes one to each rating popup
 * it builds.
 */
package com.sky.novel.adaper;

import app.core.base.popup.callback.ProgressCallback;

public class ProgressListener implements ProgressCallback {
    @Override
    public void add(int id) {

    }

    @Override
    public void onComplete() {

    }
}
