/*
 * Declares the binding type for the email verification layout. It exposes each view with an ID as
 * a public final field and offers static inflate methods. Those methods hand the layout resource
 * to inflateInternal, which builds the concrete subclass, and that subclass resolves the views and
 * passes them to the protected constructor. The binding holds no variables, so callers work with
 * the view fields directly.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.shared.R$layout;

public abstract class LoginEmailVerificationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final CustomLoadingButton continueButton;
    @NonNull
    public final LabeledEditText edittextVerifyEmail;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CardView ticketsImage;
    @NonNull
    public final CustomTypeFaceTextView ticketsMessage;
    @NonNull
    public final LinearLayout ticketsMessageWrapper;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Inflate a new view and bind it to the returned Object.
     * <p>
     * The given root ViewGroup is used as the root of the inflated layout.
     *
     */

    @NonNull
    public static LoginEmailVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent, so both
        // overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginEmailVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates login_email_verification_fragment and returns the binding for its root. The new
        // view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<LoginEmailVerificationFragmentBinding>inflateInternal(inflater, R$layout.login_email_verification_fragment, root, attachToRoot, component);
    }

    protected LoginEmailVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomSpacer, FrameLayout content, CustomLoadingButton continueButton, LabeledEditText edittextVerifyEmail
        , NestedScrollView scrollView, CardView ticketsImage, CustomTypeFaceTextView ticketsMessage
        , LinearLayout ticketsMessageWrapper, Toolbar toolbar
    ) {
        // The views arrive already resolved and cast. They are stored in final fields that stay
        // fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpacer = bottomSpacer;
        this.content = content;
        this.continueButton = continueButton;
        this.edittextVerifyEmail = edittextVerifyEmail;
        this.scrollView = scrollView;
        this.ticketsImage = ticketsImage;
        this.ticketsMessage = ticketsMessage;
        this.ticketsMessageWrapper = ticketsMessageWrapper;
        this.toolbar = toolbar;
    }

}
