package app.main.core.util.widget.sheet;

import android.widget.AdapterView;

/** A tap on one of an action sheet's entries (its position in the list). */
public interface ActionSheetItemListener extends AdapterView.OnItemClickListener {
}
