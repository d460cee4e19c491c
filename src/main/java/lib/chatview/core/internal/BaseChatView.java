package lib.chatview.core.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view shown as a chat bubble; the subclass gives it the bubble as its background. */
public class BaseChatView extends TextView {
    public BaseChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
