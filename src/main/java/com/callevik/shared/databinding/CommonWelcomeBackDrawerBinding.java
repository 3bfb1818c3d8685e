/*
 * Provides typed access to three views of the common_welcome_back_drawer layout plus static
 * inflate methods for it. buttonContinueWithoutPassword is a CustomTypeFaceButton, while
 * buttonSetPassword and passwordlessMessage are both CustomTypeFaceTextView. The three-argument
 * inflate supplies DataBindingUtil's default component and calls the four-argument form, which
 * passes the layout id to ViewDataBinding.inflateInternal.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;

public abstract class CommonWelcomeBackDrawerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonContinueWithoutPassword;

  @NonNull
  public final CustomTypeFaceTextView buttonSetPassword;

  @NonNull
  public final CustomTypeFaceTextView passwordlessMessage;

  /**
   * Views arrive already located; ViewDataBinding is initialised first, then the three final
   * fields are set.
   */
  protected CommonWelcomeBackDrawerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonContinueWithoutPassword,
      CustomTypeFaceTextView buttonSetPassword, CustomTypeFaceTextView passwordlessMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinueWithoutPassword = buttonContinueWithoutPassword;
    this.buttonSetPassword = buttonSetPassword;
    this.passwordlessMessage = passwordlessMessage;
  }

  /**
   * Preferred overload; the default component keeps callers from handling a component object.
   */
  @NonNull
  public static CommonWelcomeBackDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts any component object, including null, and hands it on unchanged.
   */
  @Deprecated
  @NonNull
  public static CommonWelcomeBackDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonWelcomeBackDrawerBinding>inflateInternal(inflater, R.layout.common_welcome_back_drawer, root, attachToRoot, component);
  }
}
