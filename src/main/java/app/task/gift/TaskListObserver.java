package app.task.gift;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes each LiveData change to the list-binding code with the views it must update. The
 * constructor stores a controller and 14 views in final fields, so every change targets the same
 * set. onChanged calls the static TaskListController.bindList with the controller, every stored
 * view and the new value, and does no work of its own. The raw Observer type delivers the value as
 * an Object, which is passed on without any check.
 */
public final class TaskListObserver implements Observer {
    public final TaskListController controller;
    public final TextView nameText;
    public final TextView descText;
    public final RecyclerView listView;
    public final RelativeLayout topLayout;
    public final RelativeLayout headerLayout;
    public final TextView headerText;
    public final TextView subText;
    public final RelativeLayout footerLayout;
    public final TextView footerText;
    public final TextView priceText;
    public final TextView countText;
    public final ImageView iconImage;
    public final TextView labelText;
    public final RelativeLayout emptyLayout;

    /**
     * The parameter order must match the argument order in onChanged; several parameters are
     * TextViews, so a swap would still compile.
     */
    public TaskListObserver(TaskListController controller, TextView nameText, TextView descText,
                            RecyclerView listView, RelativeLayout topLayout, RelativeLayout headerLayout,
                            TextView headerText, TextView subText, RelativeLayout footerLayout,
                            TextView footerText, TextView priceText, TextView countText,
                            ImageView iconImage, TextView labelText, RelativeLayout emptyLayout) {
        this.controller = controller;
        this.nameText = nameText;
        this.descText = descText;
        this.listView = listView;
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.subText = subText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.priceText = priceText;
        this.countText = countText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        // The changed value is passed last, after the controller and all 14 views.
        TaskListController.bindList(controller, nameText, descText, listView, topLayout, headerLayout, headerText, subText, footerLayout, footerText, priceText, countText, iconImage, labelText, emptyLayout, obj);
    }
}
