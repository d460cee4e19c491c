/*
 * Holds the views of a book row in keyword search results, along with the NovelBean being shown.
 * The views are a cover image, book name, description, author name, a tag view, four LinearLayouts
 * and three state labels. The constructor only stores the views it is given, and a subclass finds
 * them in the inflated tree and binds the bean. Every view field is final and marked non-null, so
 * the references stay fixed for the life of the binding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.NovelBean;
import com.jalvilia.widget.RoundImageView;
import com.sky.novel.ui.widget.TagView;

public abstract class ItemSearchBookByKeywordBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView cover;
    @NonNull
    public final LinearLayout authorLayout;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TagView tagView;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final TextView bookDesc;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final TextView stateEnd;
    @NonNull
    public final TextView stateFree;
    @NonNull
    public final TextView stateSerialization;
    /**
     * The bean most recently given to the binding; the subclass reads it in its bind pass, and it
     * may be null.
     */
    @Bindable
    public NovelBean mBean;

    public ItemSearchBookByKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView cover, LinearLayout authorLayout, LinearLayout layout, LinearLayout tagLayout, TagView tagView, TextView authorName, TextView bookDesc, TextView bookName, TextView stateEnd, TextView stateFree, TextView stateSerialization) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.authorLayout = authorLayout;
        this.layout = layout;
        this.tagLayout = tagLayout;
        this.tagView = tagView;
        this.authorName = authorName;
        this.bookDesc = bookDesc;
        this.bookName = bookName;
        this.stateEnd = stateEnd;
        this.stateFree = stateFree;
        this.stateSerialization = stateSerialization;
    }
}
