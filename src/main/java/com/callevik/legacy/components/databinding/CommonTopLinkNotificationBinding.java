/*
 * Exposes four views of one layout as final public fields: an ImageView named button, a
 * LinearLayout and two custom text views. A subclass constructor supplies them along with the root
 * and binding component, which go on to ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonTopLinkNotificationBinding extends ViewDataBinding {

  public final ImageView button;

  public final LinearLayout linearLayout;

  public final CustomTypeFaceTextView text;

  public final CustomTypeFaceTextView text2;

  protected CommonTopLinkNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView button, LinearLayout linearLayout,
      CustomTypeFaceTextView text, CustomTypeFaceTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.linearLayout = linearLayout;
    this.text = text;
    this.text2 = text2;
  }
}
