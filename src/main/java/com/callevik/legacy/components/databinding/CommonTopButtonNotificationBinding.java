/*
 * Exposes four views of one layout as final public fields: a custom button, a LinearLayout, a
 * separator View and a custom text view. A subclass constructor supplies all four, along with the
 * root and binding component, which go on to ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonTopButtonNotificationBinding extends ViewDataBinding {

  public final CustomTypeFaceButton button;

  public final LinearLayout linearLayout;

  public final View separator;

  public final CustomTypeFaceTextView text;

  protected CommonTopButtonNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton button, LinearLayout linearLayout,
      View separator, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.linearLayout = linearLayout;
    this.separator = separator;
    this.text = text;
  }
}
