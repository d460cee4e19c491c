package xyz.jaldedex.myreader.widget.page;

import android.content.Context;
import android.util.AttributeSet;

/** One page of the scroll mode: the page's lines from the top of the row, the chrome being drawn apart. */
public class VerticalBookView extends BookView {
    public VerticalBookView(Context context) {
        super(context);
    }

    public VerticalBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int top() {
        return DrawConfig.getInstance().mMarginLeft;
    }
}
