/*
 * Holds the sixteen views of the login form content: header texts, five LabeledEditText inputs,
 * continue and Facebook buttons, a loading view, and text links. The subclass finds each view and
 * passes them in constructor order, which is alphabetical by field name and unlike the subclass's
 * slot numbers. Views of the same type could therefore be swapped without a compile error.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.legacy.components.ui.LoadingView;

public abstract class LoginFragmentContentBinding extends ViewDataBinding {
  /**
   * Read from slot 10 by LoginFragmentContentBindingImpl.
   */
  public final CustomTypeFaceButton buttonContinue;

  /**
   * These five LabeledEditText fields are filled from slots 5, 6, 7, 8 and 4, in field order.
   */
  public final LabeledEditText edittextConfirmEmail;

  public final LabeledEditText edittextFirstName;

  public final LabeledEditText edittextLastName;

  public final LabeledEditText edittextPassword;

  public final LabeledEditText edittextVerifyEmail;

  /**
   * The Facebook button (slot 13) and its LinearLayout group (slot 12) are separate fields, so
   * each can be addressed on its own.
   */
  public final CustomTypeFaceButton facebookLogin;

  public final LinearLayout facebookLoginGroup;

  /**
   * The subtitle comes from slot 2 and the header text from slot 1, the reverse of their field
   * order.
   */
  public final CustomTypeFaceTextView loginHeaderSubtitle;

  public final CustomTypeFaceTextView loginHeaderText;

  /**
   * A LoadingView, taken from slot 11.
   */
  public final LoadingView progressSpinner;

  public final CustomTypeFaceTextView skip;

  /**
   * A LinearLayout from slot 3, not a text view like its neighbours.
   */
  public final LinearLayout socialEmailAlreadyExists;

  public final CustomTypeFaceTextView termsOfService;

  public final CustomTypeFaceTextView textviewForgotPassword;

  public final CustomTypeFaceTextView textviewShowHidePassword;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected LoginFragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceButton buttonContinue, LabeledEditText edittextConfirmEmail,
      LabeledEditText edittextFirstName, LabeledEditText edittextLastName,
      LabeledEditText edittextPassword, LabeledEditText edittextVerifyEmail,
      CustomTypeFaceButton facebookLogin, LinearLayout facebookLoginGroup,
      CustomTypeFaceTextView loginHeaderSubtitle, CustomTypeFaceTextView loginHeaderText,
      LoadingView progressSpinner, CustomTypeFaceTextView skip, LinearLayout socialEmailAlreadyExists,
      CustomTypeFaceTextView termsOfService, CustomTypeFaceTextView textviewForgotPassword,
      CustomTypeFaceTextView textviewShowHidePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.edittextConfirmEmail = edittextConfirmEmail;
    this.edittextFirstName = edittextFirstName;
    this.edittextLastName = edittextLastName;
    this.edittextPassword = edittextPassword;
    this.edittextVerifyEmail = edittextVerifyEmail;
    this.facebookLogin = facebookLogin;
    this.facebookLoginGroup = facebookLoginGroup;
    this.loginHeaderSubtitle = loginHeaderSubtitle;
    this.loginHeaderText = loginHeaderText;
    this.progressSpinner = progressSpinner;
    this.skip = skip;
    this.socialEmailAlreadyExists = socialEmailAlreadyExists;
    this.termsOfService = termsOfService;
    this.textviewForgotPassword = textviewForgotPassword;
    this.textviewShowHidePassword = textviewShowHidePassword;
  }
}
