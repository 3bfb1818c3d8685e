/*
 * Exposes three views of one layout as final public fields: a Material FloatingActionButton, a
 * FrameLayout and a LinearLayout. A subclass constructor sets them once and passes the root and
 * binding component to ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CustomFabMenuBinding extends ViewDataBinding {

  public final FloatingActionButton fabImageView;

  public final FrameLayout fabImageWrapper;

  public final LinearLayout fabMenuWrapper;

  protected CustomFabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabImageView, FrameLayout fabImageWrapper,
      LinearLayout fabMenuWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabImageView = fabImageView;
    this.fabImageWrapper = fabImageWrapper;
    this.fabMenuWrapper = fabMenuWrapper;
  }
}
