package com.callevik.android.features.abouthisevent.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the single ComposeView of listing_summary_fragment, so content for this screen is set
 * through Compose rather than through bound variables.
 */
public abstract class ListingSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView layout;

  protected ListingSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
}
