/*
 * Binds the video screen layout. A static table gives seven views slots 1 to 7, and mapBindings
 * fills an 8-element array. The constructor passes every slot to the parent, including slot 0, the
 * root, as stateLayout. Because the root is one of the parent's fields, no separate root field is
 * kept here. The title variable is stored, while executeBindings only clears the dirty flags.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityVideoLayoutBindingImpl extends ActivityVideoLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the bindings indexes read in the constructor. For example,
    // R.id.rl at slot 1 becomes contentLayout.
    sViewsWithIds.put(R.id.rl, 1);
    sViewsWithIds.put(R.id.video_item_player, 2);
    sViewsWithIds.put(R.id.fl_mask, 3);
    sViewsWithIds.put(R.id.layout_bottom_video, 4);
    sViewsWithIds.put(R.id.iv_video_list, 5);
    sViewsWithIds.put(R.id.tv_video_select, 6);
    sViewsWithIds.put(R.id.tv_select_video, 7);
  }

  public ActivityVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.jalvilia.widget.MaxHeightRelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.drake.statelayout.StateLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        );
    // stateLayout is the root (slot 0), so its inflation tag is cleared here before setRootTag
    // records this binding on it.
    this.stateLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets the flags to exactly 0x2 under the lock, then requests a rebind outside it.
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
      // Only id 3 is handled, with a String cast; other ids return false and leave mVideoTitle as
      // it was.
      if (3 == variableId) {
            setVideoTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  public void setVideoTitle(@Nullable String VideoTitle) {
    this.mVideoTitle = VideoTitle;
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
