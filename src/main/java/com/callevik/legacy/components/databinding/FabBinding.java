/*
 * Exposes an ImageButton and a FrameLayout of one layout as final public fields. A subclass
 * constructor sets both once and passes the root and binding component to ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class FabBinding extends ViewDataBinding {

  public final ImageButton fab;

  public final FrameLayout fabWrapper;

  protected FabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton fab, FrameLayout fabWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.fabWrapper = fabWrapper;
  }
}
