/*
 * Holds typed, final references to the views of the reset password layout, so callers can use
 * those views without lookups. A subclass locates the views and passes them to the constructor in
 * a fixed argument order, and each reference is assigned once.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.LoadingView;
import com.callevik.shared.ui.PasswordField;

@SuppressWarnings("unchecked")
public abstract class LoginResetPasswordBinding extends ViewDataBinding {
  public final CustomTypeFaceButton buttonContinue;

  public final PasswordField edittextPassword;

  public final LoadingView progressSpinner;

  /**
   * The subclass fills this field from slot 0 of its mapped bindings, so it holds the layout's
   * root LinearLayout rather than a scrolling child.
   */
  public final LinearLayout scrollview;

  public final Toolbar toolbar;

  protected LoginResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceButton buttonContinue, PasswordField edittextPassword,
      LoadingView progressSpinner, LinearLayout scrollview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.edittextPassword = edittextPassword;
    this.progressSpinner = progressSpinner;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }
}
