/*
 * Binds the task screen's layout. The constructor maps the view tree into three slots, passes slot
 * 2 to the parent as the frame layout, wraps slot 1 in a title bar binding and keeps slot 0 as the
 * root. The title variable is stored, but executeBindings only clears the dirty flags, so no view
 * changes when it is set.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityTaskBindingImpl extends ActivityTaskBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the frame layout is registered by id, at slot 2. Slot 0 is the root and slot 1 is the
    // title bar view, which gives mapBindings an array of 3.
    sViewsWithIds.put(R.id.frameLayout, 2);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  @Nullable
  public final UicompTitleBarWhiteBgHomeBinding mboundView1;

  public ActivityTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        );
        // When slot 1 holds nothing, this field stays null, so callers must check mboundView1 for
        // null before using it.
        this.mboundView1 = bindings[1] != null ? UicompTitleBarWhiteBgHomeBinding.bind((View) bindings[1]) : null;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the flags with 0x2 rather than adding to them. requestRebind runs only
            // after the lock is released.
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
      // Variable id 3 goes to setTitle with a String cast. Any other id returns false and leaves
      // mTitle unchanged.
      if (3 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
