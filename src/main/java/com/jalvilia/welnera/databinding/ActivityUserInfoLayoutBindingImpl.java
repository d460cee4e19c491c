/*
 * Builds the user info screen binding from an inflated view tree. A static table assigns each
 * id-bearing view a slot from 1 to 36, and mapBindings fills a 37-element array from that table,
 * with slot 0 holding the root. The constructor casts each slot and passes it to the parent in the
 * parent's parameter order, wrapping slot 1 in a title bar binding. The nickname variable is only
 * stored, and executeBindings clears the dirty flags without writing to any view.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityUserInfoLayoutBindingImpl extends ActivityUserInfoLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Keys are view resource ids and values are slot indexes. The largest index, 36, is why
    // mapBindings is asked for 37 slots. Adding a view here needs a new index, a larger slot count
    // and a matching constructor argument.
    sViewsWithIds.put(R.id.top_title_view, 1);
    sViewsWithIds.put(R.id.fl_content, 2);
    sViewsWithIds.put(R.id.ll_nickname, 3);
    sViewsWithIds.put(R.id.tv_nickname, 4);
    sViewsWithIds.put(R.id.iv_nickname, 5);
    sViewsWithIds.put(R.id.ll_connectData, 6);
    sViewsWithIds.put(R.id.civ_userphoto, 7);
    sViewsWithIds.put(R.id.ll_gender, 8);
    sViewsWithIds.put(R.id.iv_sex, 9);
    sViewsWithIds.put(R.id.tv_gender, 10);
    sViewsWithIds.put(R.id.ll_birthday, 11);
    sViewsWithIds.put(R.id.tv_birthday, 12);
    sViewsWithIds.put(R.id.ll_modifycountryurl, 13);
    sViewsWithIds.put(R.id.tv_country, 14);
    sViewsWithIds.put(R.id.tv_country_note_userinfo, 15);
    sViewsWithIds.put(R.id.ll_bingphone, 16);
    sViewsWithIds.put(R.id.iv_mobile_lock, 17);
    sViewsWithIds.put(R.id.tv_mobile, 18);
    sViewsWithIds.put(R.id.iv_mobile_right, 19);
    sViewsWithIds.put(R.id.v_line_bind_phone, 20);
    sViewsWithIds.put(R.id.ll_bindemail, 21);
    sViewsWithIds.put(R.id.iv_email_lock, 22);
    sViewsWithIds.put(R.id.tv_email, 23);
    sViewsWithIds.put(R.id.iv_email_right, 24);
    sViewsWithIds.put(R.id.v_line_bind_email, 25);
    sViewsWithIds.put(R.id.ll_google_bind, 26);
    sViewsWithIds.put(R.id.iv_google_lock, 27);
    sViewsWithIds.put(R.id.tv_google, 28);
    sViewsWithIds.put(R.id.iv_google_right, 29);
    sViewsWithIds.put(R.id.ll_facebook_bind, 30);
    sViewsWithIds.put(R.id.iv_facebook_lock, 31);
    sViewsWithIds.put(R.id.tv_faceboobk, 32);
    sViewsWithIds.put(R.id.iv_facebook_right, 33);
    // Slot 34 is passed as the parent's unregisterRow argument and ends up in cancelAccountRow.
    sViewsWithIds.put(R.id.ll_un_register, 34);
    sViewsWithIds.put(R.id.ll_login_show, 35);
    sViewsWithIds.put(R.id.tv_logout, 36);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityUserInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  public ActivityUserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked. The casts below follow the
    // parent's parameter order, not slot order. For example, bindings[22] (iv_email_lock) comes
    // third and becomes emailLockIcon, while bindings[24] (iv_email_right) comes fourth and
    // becomes emailArrowIcon.
    super(bindingComponent, root, 0
        , (com.jalvilia.widget.CircleImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[34]
        , (bindings[1] != null) ? com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[20]
        );
    // Slot 0 is the root LinearLayout, which the parent does not keep, so it is held in this field
    // instead.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's inflation tag, after which setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind. The dirty-flag field initializer has already run at this point,
    // and invalidateAll overwrites its value with 0x2.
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
      // Id 3 is cast to String and stored as the nickname; other ids are rejected with false.
      if (3 == variableId) {
            setNickname((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  /**
   * Stores the value without setting a dirty bit or calling requestRebind, so nothing on screen
   * updates from this call.
   */
  public void setNickname(@Nullable String Nickname) {
    this.mNickname = Nickname;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
            // Clearing the flags to 0 makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
