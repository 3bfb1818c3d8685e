/*
 * Holds typed, final references to the icon and text views of a profile image edit row, assigned
 * once by the constructor from a subclass.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

@SuppressWarnings("unchecked")
public abstract class ProfileImageEditRowBinding extends ViewDataBinding {
  public final ImageView icon;

  public final CustomTypeFaceTextView text;

  protected ProfileImageEditRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }
}
