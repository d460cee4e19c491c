/*
 * Declares the views and bindable values of a dialog layout: a ConstraintLayout root, a
 * RecyclerView, two groups of five option labels, three more labels, a cancel label and four plain
 * views. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and stores each view in the final field of the same name. A Boolean flag and two
 * nullable Integer selections are bindable. Subclasses implement the two selection setters, and
 * the getters return whatever was last stored.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogHomeReadMoreBinding extends ViewDataBinding {
  /**
   * Public and written directly by the subclass. Unlike the two selections, it has no abstract
   * setter or getter declared here.
   */
  @Bindable
  public Boolean mBold;

  /**
   * Null is accepted, and the implementation treats null as no option chosen in this group.
   */
  @Bindable
  public Integer mFirstSelection;

  @Bindable
  public Integer mSecondSelection;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstGroupLabelA;

  @NonNull
  public final TextView firstGroupLabelB;

  @NonNull
  public final TextView firstGroupLabelC;

  @NonNull
  public final TextView firstGroupLabelD;

  @NonNull
  public final TextView firstGroupLabelE;

  @NonNull
  public final TextView secondGroupLabelA;

  @NonNull
  public final TextView secondGroupLabelB;

  @NonNull
  public final TextView secondGroupLabelC;

  @NonNull
  public final TextView secondGroupLabelD;

  @NonNull
  public final TextView secondGroupLabelE;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vGuide;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Views are stored by position into the fields of the same name, so a subclass must pass them in
   * exactly this order. A swap still compiles but binds the wrong view.
   */
  public DialogHomeReadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TextView firstGroupLabelA, TextView firstGroupLabelB, TextView firstGroupLabelC,
      TextView firstGroupLabelD, TextView firstGroupLabelE, TextView secondGroupLabelA, TextView secondGroupLabelB, TextView secondGroupLabelC, TextView secondGroupLabelD,
      TextView secondGroupLabelE, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvCancel,
      View vGuide, View vLine, View vLine2, View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.firstGroupLabelA = firstGroupLabelA;
    this.firstGroupLabelB = firstGroupLabelB;
    this.firstGroupLabelC = firstGroupLabelC;
    this.firstGroupLabelD = firstGroupLabelD;
    this.firstGroupLabelE = firstGroupLabelE;
    this.secondGroupLabelA = secondGroupLabelA;
    this.secondGroupLabelB = secondGroupLabelB;
    this.secondGroupLabelC = secondGroupLabelC;
    this.secondGroupLabelD = secondGroupLabelD;
    this.secondGroupLabelE = secondGroupLabelE;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvCancel = tvCancel;
    this.vGuide = vGuide;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Implementations store the value and schedule a rebind of the matching group of labels.
   */
  public abstract void setFirstSelection(@Nullable Integer firstSelection);

  public abstract void setSecondSelection(@Nullable Integer secondSelection);

  @Nullable
  public Integer getFirstSelection() {
    return mFirstSelection;
  }

  @Nullable
  public Integer getSecondSelection() {
    return mSecondSelection;
  }
}
