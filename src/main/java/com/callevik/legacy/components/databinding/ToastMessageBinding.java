/*
 * Lets callers inflate R.layout.toast_message and reach its five views through final fields. The
 * three-argument inflate passes DataBindingUtil.getDefaultComponent() to the deprecated
 * four-argument overload. That overload inflates through ViewDataBinding.inflateInternal and
 * casts. bannerContainer is a LinearLayout inside the layout, not its root, and the root stays
 * private to the subclass.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Holds the banner, icon, message, action link and dismiss icon of the toast layout.
 */
public abstract class ToastMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CustomTypeFaceTextView link;
    @NonNull
    public final CustomTypeFaceTextView text;

    /**
     * Takes the views in the order bannerContainer, dismiss, image, link, text. The two ImageViews
     * share a type, as do the two text views, so swapping either pair still compiles.
     */
    protected ToastMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerContainer, ImageView dismiss, ImageView image, CustomTypeFaceTextView link, CustomTypeFaceTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.dismiss = dismiss;
        this.image = image;
        this.link = link;
        this.text = text;
    }

    @NonNull
    public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the toast view is added to root as well as returned.
        return (ToastMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toast_message, root, attachToRoot, component);
    }
}
