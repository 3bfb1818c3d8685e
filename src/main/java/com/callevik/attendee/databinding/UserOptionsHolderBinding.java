/*
 * Abstract data binding for a layout with a custom-typeface text view and an image view, each in a
 * public final field that the protected constructor sets once after ViewDataBinding setup.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserOptionsHolderBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView displayText;

  public final ImageView icon;

  protected UserOptionsHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView displayText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayText = displayText;
    this.icon = icon;
  }
}
