/*
 * The constructor builds the whole view in code: a white vertical panel with a centred grey title
 * over a ListView of the items in one-line rows. The window is pinned to the bottom at full width.
 * Title text and size can be changed after construction, and taps reach only a listener set
 * through setOnItemClickListener.
 */
package app.main.core.util.widget.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen: a title over a list of entries; a tap goes to the item listener,
 * which dismisses the sheet itself.
 */
public class ActionSheetDialog extends Dialog {
    public TextView titleView;
    public ListView listView;

    public ActionSheetDialog(Context context, String[] items, View anchor) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // The padding is in pixels, so the title's spacing changes with screen density.
        titleView.setPadding(0, 24, 0, 24);
        titleView.setTextColor(0xFF777777);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        content.addView(titleView);
        content.addView(listView);
        setContentView(content);
        // getWindow can return null, so placement is applied only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // WRAP_CONTENT keeps the sheet only as tall as its title and list need.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setOnItemClickListener(ActionSheetItemListener listener) {
        // ActionSheetItemListener extends OnItemClickListener, so it plugs straight into the
        // ListView and receives the tapped row's position.
        listView.setOnItemClickListener(listener);
    }
}
