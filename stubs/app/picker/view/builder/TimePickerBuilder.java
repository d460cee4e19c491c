// Stand-in for Android-PickerView's TimePickerBuilder, under the package and member names this code calls it by:
// builds a dialog with a date picker between a start and an end date, a title, and cancel and confirm buttons; confirm
// hands the picked date to the OnTimeSelectListener.
package app.picker.view.builder;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.picker.view.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String cancelText = "Cancel";
    private String submitText = "OK";
    private String titleText = "";
    private Integer cancelColor;
    private Integer submitColor;
    private int cancelTextSize = 15;
    private int submitTextSize = 15;
    private int titleSize = 18;
    private boolean cancelable = true;
    private boolean outSideCancelable = true;
    private boolean dialogMode;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelTextSize(int size) {
        cancelTextSize = size;
        return this;
    }

    public TimePickerBuilder setSubmitTextSize(int size) {
        submitTextSize = size;
        return this;
    }

    public TimePickerBuilder setButtonTextSize(int size) {
        cancelTextSize = size;
        submitTextSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    /** The wheels here are the platform's date picker, which always centres its labels. */
    public TimePickerBuilder setLabelCentered(boolean centered) {
        return this;
    }

    /** The platform's date picker always wraps round. */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** False shows the picker along the bottom of the window, true in its middle. */
    public TimePickerBuilder setDialogMode(boolean dialog) {
        dialogMode = dialog;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * Unlike the library's builder, whose build() gives a TimePickerView, this one returns a
     * platform Dialog made up of a button bar over a DatePicker.
     */
    public Dialog build() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DatePicker picker = new DatePicker(context);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar shown = date != null ? date : Calendar.getInstance();
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));

        TextView cancel = text(cancelText, cancelTextSize, cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = text(submitText, submitTextSize, submitColor);
        submit.setOnClickListener(v -> {
            // Only year, month and day are set here. The library can also show hour, minute and
            // second wheels, but this date keeps the hour, minute and second of the moment confirm
            // is tapped.
            Calendar picked = Calendar.getInstance();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            listener.onTimeSelect(picked.getTime(), v);
            dialog.dismiss();
        });
        TextView title = text(titleText, titleSize, null);
        title.setGravity(Gravity.CENTER);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(picker);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        if (!dialogMode) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView text(String text, int sizeSp, Integer color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        if (color != null) {
            view.setTextColor(color);
        }
        return view;
    }
}
