/*
 * Holds the views of a task-centre row and a bindable title string. The views are an icon, two
 * LinearLayouts, a RecyclerView, two RelativeLayouts and four TextViews. The constructor only
 * stores the views it is handed, in parameter order, and a subclass is expected to locate them in
 * the inflated tree and to bind the title. Every view field is final and marked non-null, so each
 * reference stays fixed for the life of the binding and only the title can change afterwards.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemTaskcenterReadEarnPointLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout taskLayout;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final RelativeLayout giftLayout;
    @NonNull
    public final TextView readTime;
    @NonNull
    public final TextView earnPoints;
    @NonNull
    public final TextView earnLabel;
    @NonNull
    public final TextView actionText;
    /**
     * Bindable title text; it stays null until a value is assigned, and because it is not final a
     * later assignment replaces it.
     */
    @Bindable
    public String mTitle;

    public ItemTaskcenterReadEarnPointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout taskLayout, LinearLayout rewardLayout, RecyclerView recyclerView, RelativeLayout bannerLayout, RelativeLayout giftLayout, TextView readTime, TextView earnPoints, TextView earnLabel, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.taskLayout = taskLayout;
        this.rewardLayout = rewardLayout;
        this.recyclerView = recyclerView;
        this.bannerLayout = bannerLayout;
        this.giftLayout = giftLayout;
        this.readTime = readTime;
        this.earnPoints = earnPoints;
        this.earnLabel = earnLabel;
        this.actionText = actionText;
    }
}
