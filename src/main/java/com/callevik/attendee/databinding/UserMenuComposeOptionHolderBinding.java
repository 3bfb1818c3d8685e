/*
 * Data binding that exposes a ComposeView from its layout, so Compose content can be placed inside
 * a view-based holder; the constructor stores it once.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class UserMenuComposeOptionHolderBinding extends ViewDataBinding {
  public final ComposeView layout;

  protected UserMenuComposeOptionHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
}
