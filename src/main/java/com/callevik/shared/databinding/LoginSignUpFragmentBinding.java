/*
 * Holds typed, final references to the views of the sign-up layout and inflates that layout into a
 * binding. The three-argument inflate fills in the default binding component and delegates to the
 * four-argument form. That form passes the layout resource to ViewDataBinding.inflateInternal,
 * which returns the concrete binding. A subclass finds each view and passes it to the constructor,
 * which assigns the public fields once.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.shared.R$layout;
import com.callevik.shared.ui.PasswordField;

@SuppressWarnings("unchecked")
public abstract class LoginSignUpFragmentBinding extends ViewDataBinding {
  public final CustomLoadingButton buttonContinue;

  public final LabeledEditText edittextConfirmEmail;

  public final LabeledEditText edittextFirstName;

  public final LabeledEditText edittextLastName;

  public final PasswordField edittextPassword;

  public final LabeledEditText edittextVerifyEmail;

  public final NestedScrollView scrollView;

  /**
   * The subclass fills this from slot 0 of its mapped bindings, so it is the layout's root
   * FrameLayout.
   */
  public final FrameLayout signUpContainer;

  public final Toolbar toolbar;

  /**
   * Four parameters share the LabeledEditText type, so the compiler cannot catch a reordering. The
   * subclass's cast indices must line up with this order, or the email and name fields would swap.
   */
  protected LoginSignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLoadingButton buttonContinue, LabeledEditText edittextConfirmEmail,
      LabeledEditText edittextFirstName, LabeledEditText edittextLastName,
      PasswordField edittextPassword, LabeledEditText edittextVerifyEmail,
      NestedScrollView scrollView, FrameLayout signUpContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.edittextConfirmEmail = edittextConfirmEmail;
    this.edittextFirstName = edittextFirstName;
    this.edittextLastName = edittextLastName;
    this.edittextPassword = edittextPassword;
    this.edittextVerifyEmail = edittextVerifyEmail;
    this.scrollView = scrollView;
    this.signUpContainer = signUpContainer;
    this.toolbar = toolbar;
  }

  public static LoginSignUpFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSignUpFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding built for this layout resource. With attachToRoot false, the root
    // argument only supplies layout parameters.
    return ViewDataBinding.<LoginSignUpFragmentBinding>inflateInternal(inflater, R$layout.login_sign_up_fragment, root, attachToRoot, component);
  }
}
