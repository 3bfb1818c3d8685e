/*
 * Abstract data binding for the login email verification screen, holding its toolbar and a
 * ComposeView header. The inflate methods load that layout through
 * ViewDataBinding.inflateInternal, the three-argument one with DataBindingUtil's default
 * component. The subclass passes the two views in through the constructor.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callevik.shared.R;

/**
 * Binding for login_email_verification_fragment_rebrand.
 */
public abstract class LoginEmailVerificationFragmentRebrandBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView headerCompose;

  /**
   * The toolbar comes first and the header second, matching the subclass's slots 1 and 2.
   */
  protected LoginEmailVerificationFragmentRebrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      ComposeView headerCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerCompose = headerCompose;
  }

  @NonNull
  public static LoginEmailVerificationFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, this form takes an explicit component or null.
   */
  @NonNull
  @Deprecated
  public static LoginEmailVerificationFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginEmailVerificationFragmentRebrandBinding>inflateInternal(inflater, R.layout.login_email_verification_fragment_rebrand, root, attachToRoot, component);
  }
}
