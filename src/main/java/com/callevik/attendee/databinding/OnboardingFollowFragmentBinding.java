package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomCollapsingToolbarLayout;
import com.callevik.components.ui.CustomSwipeRefreshLayout;
import com.callevik.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.ui.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the onboarding_follow_fragment layout; each public field is a view from that
 * layout, all annotated non-null.
 */
public abstract class OnboardingFollowFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View bottomBarBackground;
    @NonNull
    public final CustomCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CustomTypeFaceTextView customTypeFaceTextView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The binding-component argument is typed Object so that subclasses can pass whatever the
     * generated code supplies; _localFieldCount is the number of observable fields the subclass
     * tracks.
     */
    protected OnboardingFollowFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, View bottomBarBackground,
        CustomCollapsingToolbarLayout collapsingToolbarLayout, Button continueButton,
        CoordinatorLayout coordinatorLayout, CustomTypeFaceTextView customTypeFaceTextView,
        RecyclerView recyclerview, StateLayout stateLayout,
        CustomSwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomBarBackground = bottomBarBackground;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.continueButton = continueButton;
        this.coordinatorLayout = coordinatorLayout;
        this.customTypeFaceTextView = customTypeFaceTextView;
        this.recyclerview = recyclerview;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static OnboardingFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; callers that need a different component can
        // reach the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.onboarding_follow_fragment, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static OnboardingFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here decides which layout is inflated, and the result is cast to this
        // type, so it must name a layout whose binding class extends this one.
        return ViewDataBinding.<OnboardingFollowFragmentBinding>inflateInternal(inflater, R.layout.onboarding_follow_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Here the parent is null and the view is not attached, so any layout params in the root
        // element of the layout are not applied to it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.onboarding_follow_fragment, null, false, component)
     */
    @NonNull
    @Deprecated
    public static OnboardingFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<OnboardingFollowFragmentBinding>inflateInternal(inflater, R.layout.onboarding_follow_fragment, null, false, component);
    }

    public static OnboardingFollowFragmentBinding bind(@NonNull View view) {
        // Assumes the view is the root of an inflated onboarding_follow_fragment; otherwise the
        // cast in the overload below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static OnboardingFollowFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id given here must match the layout the view was inflated from.
        return (OnboardingFollowFragmentBinding)bind(component, view, R.layout.onboarding_follow_fragment);
    }
}
