package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the my-column screen, holding the title bar, two recyclers and the save and tip
 * texts. All of them are set once, at construction.
 */
public abstract class HomeMyColumnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeColumnRecycler;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final UicompTitleBarWhiteBgBinding topTitleBar;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView selectTipText;

  /**
   * Title variable for the layout, set through setTitle.
   */
  @Bindable
  public String mTitle;

  public HomeMyColumnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeColumnRecycler, RecyclerView languageRecycler,
      UicompTitleBarWhiteBgBinding topTitleBar, TextView saveText, TextView selectTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeColumnRecycler = homeColumnRecycler;
    this.languageRecycler = languageRecycler;
    this.topTitleBar = topTitleBar;
    this.saveText = saveText;
    this.selectTipText = selectTipText;
  }
}
