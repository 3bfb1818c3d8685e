/*
 * Abstract data-binding type exposing one title text view. Its protected constructor is the only
 * way to create it, so instances come from a subclass; it declares no inflate or bind factory of
 * its own.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonViewMoreHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView title;

  protected CommonViewMoreHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
