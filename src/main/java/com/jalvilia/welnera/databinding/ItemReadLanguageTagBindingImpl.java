/*
 * Binds one LanguageBean to a tag label. setLanguage stores the entry, sets dirty bit 0x1,
 * notifies observers and requests a rebind; executeBindings later reads the entry and styles the
 * label. When the entry's checked value is 1, the label is bold with the selected background and
 * colour; otherwise it gets the unselected drawable and colour. invalidateAll sets bit 0x2, and
 * either bit makes executeBindings re-apply every value at once.
 */
package com.jalvilia.welnera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvilia.net.response.LanguageBean;
import com.jalvilia.util.databinding.BindingHelper;
import com.pointsculture.finovel.R;

public class ItemReadLanguageTagBindingImpl extends ItemReadLanguageTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table; mapBindings fills the root into slot 0 and the label into slot 1 without one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public ItemReadLanguageTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root container and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemReadLanguageTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags on both views once mapping is done.
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted; setLanguage passes the same id to notifyPropertyChanged.
        if (4 == variableId) {
            setLanguage((LanguageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLanguage(@Nullable LanguageBean Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending invalidate-all bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 4 changed, before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setLanguage arriving during this
            // pass sets fresh flags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageBean language = mLanguage;
        boolean langSelectFlag = false;
        String langLabel = null;
        int langLabelColor = 0;
        int langLabelColorRid = 0;
        int langBgRid = 0;
        Drawable langLabelBg = null;

        // 0x3 covers the language bit and the invalidate-all bit, so either one re-derives every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entry leaves the text null and checked at 0, so the label shows no text in
            // the unselected style.
            if (language != null) {
                langLabel = language.getIntro();
                // holds the checked state until the colour is resolved below
                langLabelColor = language.getChecked();
            }
            // Only exactly 1 selects: checked 0 or 2 both give the unselected style.
            langSelectFlag = (langLabelColor) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(langSelectFlag) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // Both resource ids follow the same flag, so background and text colour always switch
            // together.
            langBgRid = ((langSelectFlag) ? (R.drawable.bg_read_tag_item) : (R.drawable.bg_language_un_item));
            langLabelColorRid = ((langSelectFlag) ? (com.belsavan.easyad.R.color.color_019118) : (com.belsavan.easyad.R.color.color656774));
            // Resolves the chosen ids against the root view's context; langLabelColor now changes
            // from the checked value to a colour int.
            langLabelBg = ContextCompat.getDrawable(getRoot().getContext(), langBgRid);
            langLabelColor = ContextCompat.getColor(getRoot().getContext(), langLabelColorRid);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four setters run together because every value was recomputed above; bold follows
            // the same selected flag.
            BindingHelper.setBold(this.label, langSelectFlag);
            ViewBindingAdapter.setBackground(this.label, langLabelBg);
            TextViewBindingAdapter.setText(this.label, langLabel);
            // Applied as a resolved colour int, not a resource id.
            this.label.setTextColor(langLabelColor);
        }
    }
}
