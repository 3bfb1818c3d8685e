/*
 * Holds typed, final references to the views of the passwordless login layout and inflates that
 * layout into a binding. The two static inflate methods chain. The three-argument form supplies
 * the current default binding component. The four-argument form passes the layout resource to
 * ViewDataBinding.inflateInternal, which inflates the views and returns the concrete binding. A
 * subclass locates each child view and hands it to the constructor, so callers reach views through
 * fields instead of lookups.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.shared.R$layout;

@SuppressWarnings("unchecked")
public abstract class LoginPasswordlessFragmentBinding extends ViewDataBinding {
  public final CustomLoadingButton buttonContinue;

  public final CardView buttonFooter;

  public final LabeledEditText passwordlessEmail;

  public final CustomTypeFaceTextView passwordlessSubtitle;

  public final CustomTypeFaceTextView passwordlessTitle;

  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * The argument order is a contract with the subclass, which casts each slot of its mapped array
   * into one of these parameters. Swapping two parameters of the same type, such as the title and
   * subtitle, would compile but bind the wrong views.
   */
  protected LoginPasswordlessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLoadingButton buttonContinue, CardView buttonFooter, LabeledEditText passwordlessEmail,
      CustomTypeFaceTextView passwordlessSubtitle, CustomTypeFaceTextView passwordlessTitle,
      NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonFooter = buttonFooter;
    this.passwordlessEmail = passwordlessEmail;
    this.passwordlessSubtitle = passwordlessSubtitle;
    this.passwordlessTitle = passwordlessTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public static LoginPasswordlessFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPasswordlessFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LoginPasswordlessFragmentBinding>inflateInternal(inflater, R$layout.login_passwordless_fragment, root, attachToRoot, component);
  }
}
