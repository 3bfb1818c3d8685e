package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomCollapsingToolbarLayout;
import com.callevik.components.ui.LabeledEditText;
import com.callevik.shared.ui.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the profile_edit_fragment layout; it exposes the app bar, images, name fields,
 * state layout and toolbar.
 */
public abstract class ProfileEditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final PercentFrameLayout backgroundImageContainer;
    @NonNull
    public final CustomCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LabeledEditText firstName;
    @NonNull
    public final ImageView headerBackArrow;
    @NonNull
    public final ImageView headerCheckBtn;
    @NonNull
    public final LabeledEditText lastName;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The view arguments follow alphabetical field order; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ProfileEditFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, ImageView backgroundImage,
        PercentFrameLayout backgroundImageContainer,
        CustomCollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
        LabeledEditText firstName, ImageView headerBackArrow, ImageView headerCheckBtn,
        LabeledEditText lastName, ImageView profileImage, StateLayout stateLayout,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backgroundImage = backgroundImage;
        this.backgroundImageContainer = backgroundImageContainer;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.firstName = firstName;
        this.headerBackArrow = headerBackArrow;
        this.headerCheckBtn = headerCheckBtn;
        this.lastName = lastName;
        this.profileImage = profileImage;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is what most callers want.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_edit_fragment, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chosen here decides the concrete binding class; the result is cast to this
        // type.
        return ViewDataBinding.<ProfileEditFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_edit_fragment, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ProfileEditFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_fragment, null, false, component);
    }

    public static ProfileEditFragmentBinding bind(@NonNull View view) {
        // The view passed in must be the root of an inflated profile_edit_fragment, or the cast
        // below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ProfileEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout id maps to a subclass of this binding.
        return (ProfileEditFragmentBinding)bind(component, view, R.layout.profile_edit_fragment);
    }
}
