/*
 * Holds typed, final references to the views of the set-password layout used in the passwordless
 * flow, and inflates that layout. The three-argument inflate delegates to the four-argument form
 * with DataBindingUtil's default component. That form calls ViewDataBinding.inflateInternal with
 * the layout resource and returns the concrete binding. A subclass finds the views and passes them
 * to the constructor, which assigns each final field once.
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
import com.callevik.shared.R$layout;
import com.callevik.shared.ui.PasswordField;

@SuppressWarnings("unchecked")
public abstract class PasswordlessSetPasswordBinding extends ViewDataBinding {
  public final CustomLoadingButton buttonContinue;

  /**
   * A text view, not a button type, so it acts as the skip control only through the click handling
   * that callers attach.
   */
  public final CustomTypeFaceTextView buttonSkip;

  public final CardView footer;

  public final PasswordField passwordInput;

  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * The argument order must match the subclass's casts of its mapped slots.
   */
  protected PasswordlessSetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLoadingButton buttonContinue, CustomTypeFaceTextView buttonSkip,
      CardView footer, PasswordField passwordInput, NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.footer = footer;
    this.passwordInput = passwordInput;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public static PasswordlessSetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordlessSetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PasswordlessSetPasswordBinding>inflateInternal(inflater, R$layout.passwordless_set_password, root, attachToRoot, component);
  }
}
