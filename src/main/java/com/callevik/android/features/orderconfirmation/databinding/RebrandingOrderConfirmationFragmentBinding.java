/*
 * Declares the typed binding for the order confirmation fragment layout, whose only exposed view
 * is a Compose host view held in a final field. The static inflate methods create the concrete
 * binding by inflating that layout through the data binding runtime.
 */
package com.callevik.android.features.orderconfirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.orderconfirmation.R;

public abstract class RebrandingOrderConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView layout;

  protected RebrandingOrderConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static RebrandingOrderConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RebrandingOrderConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The runtime inflates this fixed layout id and returns the result typed as this binding.
    return ViewDataBinding.<RebrandingOrderConfirmationFragmentBinding>inflateInternal(inflater, R.layout.rebranding_order_confirmation_fragment, root, attachToRoot, component);
  }
}
