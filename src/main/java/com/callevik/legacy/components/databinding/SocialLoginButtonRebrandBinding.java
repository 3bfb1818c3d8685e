/*
 * Lets callers inflate R.layout.social_login_button_rebrand and reach its views through final
 * fields set once in the constructor. The three-argument inflate supplies
 * DataBindingUtil.getDefaultComponent() and hands off to the deprecated four-argument overload.
 * That overload inflates through ViewDataBinding.inflateInternal and casts the result to this
 * type. Its fields and constructor match SocialLoginButtonBinding, but the two classes share no
 * type beyond ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Holds the two button backgrounds, the logo and the label of the rebranded social login button.
 */
public abstract class SocialLoginButtonRebrandBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout buttonPrimary;
    @NonNull
    public final FrameLayout buttonSecondary;
    @NonNull
    public final ImageView socialLogo;
    @NonNull
    public final CustomTypeFaceTextView text;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
     * passes 0.
     */
    protected SocialLoginButtonRebrandBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout buttonPrimary, FrameLayout buttonSecondary, ImageView socialLogo, CustomTypeFaceTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.socialLogo = socialLogo;
        this.text = text;
    }

    @NonNull
    public static SocialLoginButtonRebrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialLoginButtonRebrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is a
        // SocialLoginButtonRebrandBinding.
        return (SocialLoginButtonRebrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_login_button_rebrand, root, attachToRoot, component);
    }
}
