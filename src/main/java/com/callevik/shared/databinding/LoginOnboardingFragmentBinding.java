/*
 * Declares the binding type for the onboarding login layout. It exposes its fourteen views,
 * including the header, button container, social login buttons, footer and toolbar, as public
 * final fields. The static inflate methods pass the layout resource to inflateInternal, which
 * creates the concrete subclass. That subclass resolves the views from the inflated tree and calls
 * the protected constructor with them. No variables are declared, so callers read and configure
 * these views directly.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomCircularView;
import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R$layout;
import com.callevik.shared.ui.SocialLoginButton;

public abstract class LoginOnboardingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomLoadingButton buttonContinueWithEmail;
    @NonNull
    public final FrameLayout buttonsContainer;
    @NonNull
    public final CustomCircularView customCircularView;
    @NonNull
    public final SocialLoginButton facebookLogin;
    @NonNull
    public final LinearLayout facebookLoginGroup;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final SocialLoginButton googleLogin;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final CustomTypeFaceTextView loginHeaderSubtitle;
    @NonNull
    public final CustomTypeFaceTextView loginHeaderText;
    @NonNull
    public final CustomTypeFaceTextView passwordlessButton;
    @NonNull
    public final CustomTypeFaceTextView skip;
    @NonNull
    public final CustomTypeFaceTextView termsOfService;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Inflate a new view and bind it to the returned Object.
     * <p>
     * The given root ViewGroup is used as the root of the inflated layout.
     *
     */

    @NonNull
    public static LoginOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so this overload behaves like the deprecated
        // four-argument form called with that component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates login_onboarding_fragment. The new view is attached to root only when
        // attachToRoot is true, and the binding for its root view is returned.
        return ViewDataBinding.<LoginOnboardingFragmentBinding>inflateInternal(inflater, R$layout.login_onboarding_fragment, root, attachToRoot, component);
    }

    protected LoginOnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomLoadingButton buttonContinueWithEmail, FrameLayout buttonsContainer
        , CustomCircularView customCircularView, SocialLoginButton facebookLogin, LinearLayout facebookLoginGroup
        , LinearLayout footer, SocialLoginButton googleLogin, LinearLayout header
        , CustomTypeFaceTextView loginHeaderSubtitle, CustomTypeFaceTextView loginHeaderText
        , CustomTypeFaceTextView passwordlessButton, CustomTypeFaceTextView skip
        , CustomTypeFaceTextView termsOfService, Toolbar toolbar
    ) {
        // Passes the component, root and local field count up to the base class. It then stores
        // each resolved view in its final field, in the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContinueWithEmail = buttonContinueWithEmail;
        this.buttonsContainer = buttonsContainer;
        this.customCircularView = customCircularView;
        this.facebookLogin = facebookLogin;
        this.facebookLoginGroup = facebookLoginGroup;
        this.footer = footer;
        this.googleLogin = googleLogin;
        this.header = header;
        this.loginHeaderSubtitle = loginHeaderSubtitle;
        this.loginHeaderText = loginHeaderText;
        this.passwordlessButton = passwordlessButton;
        this.skip = skip;
        this.termsOfService = termsOfService;
        this.toolbar = toolbar;
    }

}
