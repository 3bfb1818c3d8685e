/*
 * Exposes the views of the `common_stateful_recyclerview_fragment` layout as non-null final
 * fields: a continue button, a RecyclerView, a StateLayout and a Toolbar. Static inflate methods
 * build the binding. The short inflate supplies DataBindingUtil's default component to the long
 * one, which inflates that layout and casts the result to this binding type.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.shared.R;
import com.callevik.shared.ui.StateLayout;

public abstract class CommonStatefulRecyclerviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonContinue;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  protected CommonStatefulRecyclerviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonContinue, RecyclerView recyclerview,
      StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommonStatefulRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same root and attachToRoot rules as LayoutInflater. With a null root, the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStatefulRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflating this layout id yields this binding type. Otherwise it
    // throws ClassCastException.
    return (CommonStatefulRecyclerviewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_stateful_recyclerview_fragment, root, attachToRoot, component);
  }
}
