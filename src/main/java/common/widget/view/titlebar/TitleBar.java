package common.widget.view.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/**
 * The older front end's title bar, bound from a screen or a root view. Screens name its parts differently, so each
 * part has all its names: the left icon (back, or settings on the Me tab), the title, the right text button, the
 * right icon, the bar itself and the status-bar strip above it.
 */
public class TitleBar {
    public ImageView backButton, leftButton, backView, backImage, leftIcon, leftImage, backIcon, settingView;
    public View leftLayout, backLayout;
    public TextView titleText, titleView;
    public TextView rightText, rightButton, publishButton;
    public ImageView rightIcon, noticeView;
    public View rightPlaceholder, placeholderView;
    public View layout, container, background;

    public TitleBar(Activity activity) {
        this(activity.getWindow().getDecorView());
    }

    public TitleBar(View rootView) {
        backButton = leftButton = backView = backImage = leftIcon = leftImage = backIcon = settingView =
                rootView.findViewById(R.id.title_iv_left_image);
        leftLayout = backLayout = backButton;
        titleText = titleView = rootView.findViewById(R.id.title_tv_title);
        rightText = rightButton = publishButton = rootView.findViewById(R.id.title_tv_right_text);
        rightIcon = noticeView = rootView.findViewById(R.id.title_iv_right_image);
        rightPlaceholder = placeholderView = rightIcon;
        layout = container = rootView.findViewById(R.id.title_rl_container);
        background = rootView.findViewById(R.id.title_top_view);
    }
}
