/*
 * Holds a binding whose only exposed view is a FrameLayout, passed in by a subclass constructor
 * and kept as a final public field.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CommonGreySeparatorBinding extends ViewDataBinding {

  public final FrameLayout separator;

  protected CommonGreySeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }
}
