/*
 * Gives typed access to the single ComposeView in the compose_view_groupie_item layout and
 * attaches a binding object to an existing view inflated from that layout.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

public abstract class ComposeViewGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ComposeViewGroupieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ComposeViewGroupieItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one has been set for the app.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComposeViewGroupieItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id; the cast relies on the view coming from
    // compose_view_groupie_item.
    return (ComposeViewGroupieItemBinding)bind(component, view, R.layout.compose_view_groupie_item);
  }
}
