/*
 * Gives typed access to the views of the login_onboarding_fragment_rebrand layout, including a
 * toolbar, a header, sign-in buttons and a terms-of-service text. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and the concrete binding it returns fills
 * the final fields once in its constructor.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomCircularView;
import com.callevik.legacy.components.ui.CustomLoadingButtonRebrand;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;
import com.callevik.shared.ui.SocialLoginButtonRebrand;

/**
 * Abstract so that inflation can return the concrete subclass registered for the layout. The root
 * ScrollView has no id, so it has no public field here.
 */
public abstract class LoginOnboardingFragmentRebrandBinding extends ViewDataBinding {
  @NonNull
  public final CustomLoadingButtonRebrand buttonContinueWithEmail;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CustomCircularView customCircularView;

  @NonNull
  public final SocialLoginButtonRebrand facebookLogin;

  @NonNull
  public final LinearLayout facebookLoginGroup;

  @NonNull
  public final SocialLoginButtonRebrand googleLogin;

  @NonNull
  public final LinearLayout header;

  /**
   * A ComposeView, so this part of the header can show Jetpack Compose content set by the caller
   * inside the view-based layout.
   */
  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final CustomTypeFaceTextView passwordlessButton;

  @NonNull
  public final CustomTypeFaceTextView termsOfService;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow alphabetical field order, not the order of the views in the layout;
   * _localFieldCount is the number of observable fields watched by the subclass.
   */
  protected LoginOnboardingFragmentRebrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLoadingButtonRebrand buttonContinueWithEmail,
      LinearLayout buttonsContainer, CustomCircularView customCircularView,
      SocialLoginButtonRebrand facebookLogin, LinearLayout facebookLoginGroup,
      SocialLoginButtonRebrand googleLogin, LinearLayout header, ComposeView headerCompose,
      CustomTypeFaceTextView passwordlessButton, CustomTypeFaceTextView termsOfService,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinueWithEmail = buttonContinueWithEmail;
    this.buttonsContainer = buttonsContainer;
    this.customCircularView = customCircularView;
    this.facebookLogin = facebookLogin;
    this.facebookLoginGroup = facebookLoginGroup;
    this.googleLogin = googleLogin;
    this.header = header;
    this.headerCompose = headerCompose;
    this.passwordlessButton = passwordlessButton;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginOnboardingFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginOnboardingFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. With attachToRoot true the views join root; with it false, root may be
    // null and only supplies layout parameters.
    return ViewDataBinding.<LoginOnboardingFragmentRebrandBinding>inflateInternal(inflater, R.layout.login_onboarding_fragment_rebrand, root, attachToRoot, component);
  }
}
