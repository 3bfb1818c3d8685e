/*
 * Exposes three views of one layout as final public fields: an ImageButton, a custom text view and
 * a FrameLayout. A subclass constructor sets each once and passes the root and binding component
 * on to ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class FabActionBinding extends ViewDataBinding {

  public final ImageButton actionIcon;

  public final CustomTypeFaceTextView actionText;

  public final FrameLayout actionWrapper;

  protected FabActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionIcon, CustomTypeFaceTextView actionText,
      FrameLayout actionWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.actionWrapper = actionWrapper;
  }
}
