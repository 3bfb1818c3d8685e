/*
 * Exposes a LinearLayout and a custom text view of one layout as final public fields. A subclass
 * constructor sets both once and passes the root and binding component up to ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonTopNotificationBinding extends ViewDataBinding {

  public final LinearLayout linearLayout;

  public final CustomTypeFaceTextView text;

  protected CommonTopNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.text = text;
  }
}
