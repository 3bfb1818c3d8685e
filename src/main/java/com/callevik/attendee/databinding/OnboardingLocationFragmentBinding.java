package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Base binding for the onboarding_location_fragment layout; it exposes the two buttons, the
 * current-location container and the splash layout.
 */
public abstract class OnboardingLocationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button chooseCity;
    @NonNull
    public final FrameLayout currentLocation;
    @NonNull
    public final Button skip;
    @NonNull
    public final LinearLayout splash;

    /**
     * _localFieldCount is forwarded unchanged; the subclass shown passes 0 because it observes no
     * fields.
     */
    protected OnboardingLocationFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button chooseCity, FrameLayout currentLocation, Button skip,
        LinearLayout splash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseCity = chooseCity;
        this.currentLocation = currentLocation;
        this.skip = skip;
        this.splash = splash;
    }

    @NonNull
    public static OnboardingLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; this overload is not deprecated although the
        // one it forwards to is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.onboarding_location_fragment, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static OnboardingLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Relies on onboarding_location_fragment producing a binding that extends this class.
        return ViewDataBinding.<OnboardingLocationFragmentBinding>inflateInternal(inflater, R.layout.onboarding_location_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the layout are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.onboarding_location_fragment, null, false, component)
     */
    @NonNull
    @Deprecated
    public static OnboardingLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<OnboardingLocationFragmentBinding>inflateInternal(inflater, R.layout.onboarding_location_fragment, null, false, component);
    }

    public static OnboardingLocationFragmentBinding bind(@NonNull View view) {
        // The view passed in must be the root of an inflated onboarding_location_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static OnboardingLocationFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the layout id maps to a subclass of this type.
        return (OnboardingLocationFragmentBinding)bind(component, view, R.layout.onboarding_location_fragment);
    }
}
