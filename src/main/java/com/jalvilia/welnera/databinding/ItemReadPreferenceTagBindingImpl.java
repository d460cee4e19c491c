/*
 * Binds a TagOption to a tag item and styles it by the option's select flag. A selected option
 * gets bold text, a highlight colour and one background, and an unselected one gets another colour
 * and background. As in the other bindings, setTagOption sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings copies and clears the flags under the lock. When either bit is set, it
 * writes the name, bold state, background and colour to tagText. The colour and drawable are
 * looked up again through the root view's context on every pass.
 */
package com.jalvilia.welnera.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belsavan.easyad.R;

public class ItemReadPreferenceTagBindingImpl extends ItemReadPreferenceTagBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemReadPreferenceTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: index 0 is the root layout and index 1 is the tag text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemReadPreferenceTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // The first bind sees a null option: the name is null and select is false, so the text is
        // plain and gets the unselected colour and background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so a full invalidation restyles the tag even
                // without a new option.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 maps to the option; other ids return false.
        if (4 == variableId) {
            setTagOption((com.jalvilia.net.response.ReadPreferenceResp.TagOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagOption(@Nullable com.jalvilia.net.response.ReadPreferenceResp.TagOption TagOption) {
        this.mTagOption = TagOption;
        synchronized(this) {
            // Bit 0x1 marks the option as changed, under the same lock executeBindings uses.
            mDirtyFlags |= 0x1L;
        }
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
        // The copy-and-clear runs under the lock, so an update made during the bind sets new bits
        // rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvilia.net.response.ReadPreferenceResp.TagOption tagOption = mTagOption;
        boolean tagOptionSelectBoolean0 = false;
        java.lang.String tagOptionTagName = null;
        int textColor = 0;
        Drawable background = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null option the defaults stay in place: no name and not selected.
                    if (tagOption != null) {
                        // read tagOption.tagName
                        tagOptionTagName = tagOption.getTagName();
                        // read tagOption.select
                        tagOptionSelectBoolean0 = tagOption.isSelect();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tagOptionSelectBoolean0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // selected tags get the highlight color and background
                int colorRes = tagOptionSelectBoolean0 ? R.color.color_019118 : R.color.color656774;
                int backgroundRes = tagOptionSelectBoolean0 ? com.pointsculture.finovel.R.drawable.bg_read_tag_item
                        : com.pointsculture.finovel.R.drawable.bg_language_un_item;
                // Both lookups go through the root view's context, so they follow whatever
                // resources that context supplies.
                textColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
                background = ContextCompat.getDrawable(getRoot().getContext(), backgroundRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Bold tracks the select flag directly, so a selected tag is bold and an unselected
            // one is not.
            com.jalvilia.util.databinding.BindingHelper.setBold(this.tagText, tagOptionSelectBoolean0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagText, background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagOptionTagName);
            // The resolved colour int is applied straight to the view.
            this.tagText.setTextColor(textColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
