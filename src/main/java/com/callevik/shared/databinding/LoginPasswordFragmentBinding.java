/*
 * Declares the binding type for the password login layout. It exposes fourteen views, among them
 * the email row, the password field and its show or hide button, the continue and passwordless
 * buttons, and the forgot password link, as public final fields. The static inflate methods give
 * inflateInternal the layout resource, and the concrete subclass it returns resolves the views and
 * passes them to the protected constructor. No variables are declared.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.HidePasswordButton;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.shared.R$layout;

public abstract class LoginPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final CustomLoadingButton buttonContinue;
    @NonNull
    public final CustomTypeFaceTextView changeEmail;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LabeledEditText edittextPassword;
    @NonNull
    public final CustomTypeFaceTextView email;
    @NonNull
    public final FrameLayout passwordWrapper;
    @NonNull
    public final CustomLoadingButton passwordlessButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout socialEmailAlreadyExists;
    @NonNull
    public final CustomTypeFaceTextView textviewForgotPassword;
    @NonNull
    public final HidePasswordButton textviewShowHidePassword;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout userWrapper;

    /**
     * Inflate a new view and bind it to the returned Object.
     * <p>
     * The given root ViewGroup is used as the root of the inflated layout.
     *
     */

    @NonNull
    public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default DataBindingComponent and delegates to the four-argument overload
        // with it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates login_password_fragment. The result is attached to root only when attachToRoot
        // is true, and the binding for the new root view is returned.
        return ViewDataBinding.<LoginPasswordFragmentBinding>inflateInternal(inflater, R$layout.login_password_fragment, root, attachToRoot, component);
    }

    protected LoginPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomSpacer, CustomLoadingButton buttonContinue, CustomTypeFaceTextView changeEmail
        , FrameLayout content, LabeledEditText edittextPassword, CustomTypeFaceTextView email
        , FrameLayout passwordWrapper, CustomLoadingButton passwordlessButton, ScrollView scrollView
        , LinearLayout socialEmailAlreadyExists, CustomTypeFaceTextView textviewForgotPassword
        , HidePasswordButton textviewShowHidePassword, Toolbar toolbar, LinearLayout userWrapper
    ) {
        // The base class receives the component, root and local field count. Each view parameter
        // is then kept in its final field, and none is looked up again.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpacer = bottomSpacer;
        this.buttonContinue = buttonContinue;
        this.changeEmail = changeEmail;
        this.content = content;
        this.edittextPassword = edittextPassword;
        this.email = email;
        this.passwordWrapper = passwordWrapper;
        this.passwordlessButton = passwordlessButton;
        this.scrollView = scrollView;
        this.socialEmailAlreadyExists = socialEmailAlreadyExists;
        this.textviewForgotPassword = textviewForgotPassword;
        this.textviewShowHidePassword = textviewShowHidePassword;
        this.toolbar = toolbar;
        this.userWrapper = userWrapper;
    }

}
