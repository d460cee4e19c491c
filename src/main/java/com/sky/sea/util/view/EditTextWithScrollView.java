package com.sky.sea.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text box inside a scrolling page that scrolls its own text first while it can.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        getParent().requestDisallowInterceptTouchEvent(canScroll && event.getAction() != MotionEvent.ACTION_UP);
        return super.onTouchEvent(event);
    }
}
