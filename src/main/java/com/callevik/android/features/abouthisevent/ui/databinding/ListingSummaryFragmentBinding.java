/*
 * Exposes the listing summary layout's single ComposeView as the public layout field. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.listing_summary_fragment. The
 * object returned comes from the module mapper, which builds ListingSummaryFragmentBindingImpl.
 */
package com.callevik.android.features.abouthisevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.abouthisevent.ui.R;

public abstract class ListingSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView layout;

  protected ListingSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static ListingSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. root may be null, in which case attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListingSummaryFragmentBinding>inflateInternal(inflater, R.layout.listing_summary_fragment, root, attachToRoot, component);
  }
}
