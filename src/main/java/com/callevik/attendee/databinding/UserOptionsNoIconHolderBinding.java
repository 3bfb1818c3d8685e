/*
 * Abstract data binding for a layout exposing a custom-typeface text view and a NewLabel view; the
 * protected constructor stores both once the ViewDataBinding superclass has taken the root and
 * binding component.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.NewLabel;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserOptionsNoIconHolderBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView displayText;

  public final NewLabel newLabel;

  protected UserOptionsNoIconHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView displayText, NewLabel newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayText = displayText;
    this.newLabel = newLabel;
  }
}
