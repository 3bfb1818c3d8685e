/*
 * Gives a list screen typed access to five views: a RecyclerView, a CustomTypeFaceEditText for
 * search, the ImageView searchMagIcon, the TextView searchTitleView and a StateLayout. All five
 * are final and set only by the protected constructor. That constructor first passes the root view
 * and local field count to ViewDataBinding and then stores the views.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.legacy.components.ui.CustomTypeFaceEditText;
import com.callevik.shared.ui.StateLayout;

public abstract class CommonGenericSimpleListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomTypeFaceEditText searchEditText;

  @NonNull
  public final ImageView searchMagIcon;

  @NonNull
  public final TextView searchTitleView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order.
   */
  protected CommonGenericSimpleListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, CustomTypeFaceEditText searchEditText,
      ImageView searchMagIcon, TextView searchTitleView, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.searchEditText = searchEditText;
    this.searchMagIcon = searchMagIcon;
    this.searchTitleView = searchTitleView;
    this.stateLayout = stateLayout;
  }
}
