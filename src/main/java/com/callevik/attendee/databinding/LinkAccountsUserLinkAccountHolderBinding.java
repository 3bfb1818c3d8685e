/*
 * Holds a single title text view for the user link account holder and, unlike the other data
 * binding bases here, offers no inflate method.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class LinkAccountsUserLinkAccountHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * The class is abstract, so instances exist only as subclasses that pass the title view here.
   */
  protected LinkAccountsUserLinkAccountHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

}
