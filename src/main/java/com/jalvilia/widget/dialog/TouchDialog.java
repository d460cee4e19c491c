/*
 * Passes each touch event that reaches the dialog's onTouchEvent to an optional TouchListener
 * before the default handling, and clears the listener on dismiss so a reused dialog needs a new
 * one.
 */
package com.jalvilia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

public class TouchDialog extends Dialog {
    public TouchListener touchListener = null;

    public TouchDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        touchListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touchListener != null)
            touchListener.onTouch(event);
        return super.onTouchEvent(event);
    }


    /**
     * 对话框触摸监听器接口
     */
    public interface TouchListener {

        /**
         * 触摸事件
         */
        public void onTouch(MotionEvent event);
    }
}
