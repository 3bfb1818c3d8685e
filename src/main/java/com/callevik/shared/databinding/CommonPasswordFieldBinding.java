/*
 * Binds the common_password_field layout. Four final fields reference the HidePasswordButton, the
 * LabeledEditText input, the PasswordStrengthBar and the subtitle text view. Callers get an
 * instance through inflate: the three-argument form fills in DataBindingUtil's default component
 * and calls the four-argument form. The four-argument form passes R.layout.common_password_field
 * to ViewDataBinding.inflateInternal.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.HidePasswordButton;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.legacy.components.ui.PasswordStrengthBar;
import com.callevik.shared.R;

public abstract class CommonPasswordFieldBinding extends ViewDataBinding {
  @NonNull
  public final HidePasswordButton hidePassword;

  @NonNull
  public final LabeledEditText passwordFieldPasswordInput;

  @NonNull
  public final PasswordStrengthBar passwordStrength;

  @NonNull
  public final CustomTypeFaceTextView passwordSubtitle;

  /**
   * Because the fields are final, the views given here stay the ones this binding exposes for its
   * whole life.
   */
  protected CommonPasswordFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HidePasswordButton hidePassword, LabeledEditText passwordFieldPasswordInput,
      PasswordStrengthBar passwordStrength, CustomTypeFaceTextView passwordSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hidePassword = hidePassword;
    this.passwordFieldPasswordInput = passwordFieldPasswordInput;
    this.passwordStrength = passwordStrength;
    this.passwordSubtitle = passwordSubtitle;
  }

  /**
   * Use this overload unless a particular binding component is needed.
   */
  @NonNull
  public static CommonPasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object, may be null, and is passed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static CommonPasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPasswordFieldBinding>inflateInternal(inflater, R.layout.common_password_field, root, attachToRoot, component);
  }
}
