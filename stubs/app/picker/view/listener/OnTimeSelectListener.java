// Stand-in for Android-PickerView's OnTimeSelectListener, under the package this code names it by: the date picked.
package app.picker.view.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
