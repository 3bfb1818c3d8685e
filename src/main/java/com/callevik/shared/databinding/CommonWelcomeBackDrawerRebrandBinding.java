/*
 * Abstract data binding for the welcome-back drawer layout, holding its set-password and
 * continue-without-password buttons. The inflate methods load that layout through
 * ViewDataBinding.inflateInternal, which returns the binding for it built with the default or a
 * given component. The subclass constructor passes in the two buttons it found in the view tree.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callevik.shared.R;

/**
 * Binding for common_welcome_back_drawer_rebrand.
 */
public abstract class CommonWelcomeBackDrawerRebrandBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSetPassword;

  @NonNull
  public final Button buttonContinueWithoutPassword;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass in
   * this package passes 0.
   */
  protected CommonWelcomeBackDrawerRebrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSetPassword,
      Button buttonContinueWithoutPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSetPassword = buttonSetPassword;
    this.buttonContinueWithoutPassword = buttonContinueWithoutPassword;
  }

  @NonNull
  public static CommonWelcomeBackDrawerRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and attachToRoot true adds the loaded view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWelcomeBackDrawerRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonWelcomeBackDrawerRebrandBinding>inflateInternal(inflater, R.layout.common_welcome_back_drawer_rebrand, root, attachToRoot, component);
  }
}
