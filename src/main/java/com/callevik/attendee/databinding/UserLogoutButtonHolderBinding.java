/*
 * Data binding for a layout that exposes one custom-typeface text view; the constructor passes
 * setup to ViewDataBinding and then stores the view in a final field.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserLogoutButtonHolderBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView text;

  protected UserLogoutButtonHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
