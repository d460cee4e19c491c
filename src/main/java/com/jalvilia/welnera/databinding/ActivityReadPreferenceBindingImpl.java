/*
 * Binds the reading-preference layout and styles its three language option texts from the
 * selectedLanguage integer. Setting the value ORs bit 0x1 into mDirtyFlags and schedules a rebind,
 * while invalidateAll sets bit 0x2. When executeBindings runs, it snapshots and clears the flags
 * under the lock. If either bit is set, it compares the value with 0, 1 and 2, picks a background
 * drawable, a text color and a bold flag for each option, and applies them. The flags and
 * mSelectedLanguage are the only shared state.
 */
package com.jalvilia.welnera.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvilia.util.databinding.BindingHelper;
import com.pointsculture.finovel.R;

public class ActivityReadPreferenceBindingImpl extends ActivityReadPreferenceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids for the views referenced only as fields. Slots 1 to 3, the three language
        // texts, are absent because they carry binding expressions and are found by their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_iv_left_image, 4);
        sViewsWithIds.put(R.id.title_tv_title, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.tv_tip_1, 7);
        sViewsWithIds.put(R.id.tv_tip_2, 8);
        sViewsWithIds.put(R.id.tv_tip_3, 9);
        sViewsWithIds.put(R.id.flow, 10);
        sViewsWithIds.put(R.id.tv_tip_4, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityReadPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the three language texts at 1 to 3, and the ten id-mapped views
        // at 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityReadPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; for example, slot 2 goes
        // to languageTextTwo, slot 1 to languageTextOne and slot 3 to languageTextZero.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to locate these three views.
        this.languageTextTwo.setTag(null);
        this.languageTextOne.setTag(null);
        this.languageTextZero.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass styles all three options even if
        // selectedLanguage is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 7 is handled, the same id the setter passes to notifyPropertyChanged.
        if (7 == variableId) {
            setSelectedLanguage((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedLanguage(@Nullable Integer SelectedLanguage) {
        this.mSelectedLanguage = SelectedLanguage;
        synchronized(this) {
            // Bit 0x1 records a changed selectedLanguage; executeBindings tests it together with
            // the invalidate bit 0x2 as mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that id 7 changed before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies then clears under the lock, so a set arriving during this pass leaves its bit in
        // mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedLanguage = mSelectedLanguage;
        boolean isLanguageOne = false;
        boolean isLanguageZero = false;
        boolean isLanguageTwo = false;
        Drawable languageTextOneBackground = null;
        Drawable languageTextZeroBackground = null;
        Drawable languageTextTwoBackground = null;
        int languageTextOneColor = 0;
        int languageTextZeroColor = 0;
        int languageTextTwoColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null selectedLanguage into 0, so with no value the zero option is
            // highlighted; a value outside 0 to 2 highlights none.
            int selectedLanguageValue = ViewDataBinding.safeUnbox(selectedLanguage);
            isLanguageOne = selectedLanguageValue == 1;
            isLanguageZero = selectedLanguageValue == 0;
            isLanguageTwo = selectedLanguageValue == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(isLanguageOne) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLanguageZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLanguageTwo) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            // the selected option gets the highlighted color and background
            int languageTextOneColorRes = isLanguageOne ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color656774;
            // Each option is chosen by its own equality test, so at most one is highlighted. For
            // example, a value of 2 gives languageTextTwo bg_language_item and color_019118, while
            // One and Zero get bg_language_un_item and color656774.
            int languageTextOneBackgroundRes = isLanguageOne ? R.drawable.bg_language_item : R.drawable.bg_language_un_item;
            int languageTextZeroBackgroundRes = isLanguageZero ? R.drawable.bg_language_item : R.drawable.bg_language_un_item;
            int languageTextZeroColorRes = isLanguageZero ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color656774;
            int languageTextTwoBackgroundRes = isLanguageTwo ? R.drawable.bg_language_item : R.drawable.bg_language_un_item;
            int languageTextTwoColorRes = isLanguageTwo ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color656774;
            // Resource ids become real colors and drawables through the root view's context, via
            // ContextCompat so the calls also work on older API levels.
            languageTextOneColor = ContextCompat.getColor(getRoot().getContext(), languageTextOneColorRes);
            languageTextOneBackground = ContextCompat.getDrawable(getRoot().getContext(), languageTextOneBackgroundRes);
            languageTextZeroBackground = ContextCompat.getDrawable(getRoot().getContext(), languageTextZeroBackgroundRes);
            languageTextZeroColor = ContextCompat.getColor(getRoot().getContext(), languageTextZeroColorRes);
            languageTextTwoBackground = ContextCompat.getDrawable(getRoot().getContext(), languageTextTwoBackgroundRes);
            languageTextTwoColor = ContextCompat.getColor(getRoot().getContext(), languageTextTwoColorRes);
        }

        // Applied only when the value changed or everything was invalidated; otherwise the views
        // keep their previous styling.
        if ((dirtyFlags & 0x3L) != 0) {
            // BindingHelper.setBold receives whether this option is the selected one; the same
            // three calls repeat for each option.
            BindingHelper.setBold(this.languageTextTwo, isLanguageTwo);
            ViewBindingAdapter.setBackground(this.languageTextTwo, languageTextTwoBackground);
            this.languageTextTwo.setTextColor(languageTextTwoColor);
            BindingHelper.setBold(this.languageTextOne, isLanguageOne);
            ViewBindingAdapter.setBackground(this.languageTextOne, languageTextOneBackground);
            this.languageTextOne.setTextColor(languageTextOneColor);
            BindingHelper.setBold(this.languageTextZero, isLanguageZero);
            ViewBindingAdapter.setBackground(this.languageTextZero, languageTextZeroBackground);
            this.languageTextZero.setTextColor(languageTextZeroColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
