package com.callevik.android.features.userinterests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.userinterests.R;

/**
 * Binding for the fragment_user_interests layout, whose content is hosted in a single ComposeView
 * rather than classic child views.
 */
public abstract class FragmentUserInterestsBinding extends ViewDataBinding {

    /**
     * Compose view used in the fragment layout.
     */
    public final ComposeView userInterestsComposeContainer;

    /**
     * Creates a binding object with the provided bindableComponent.
     *
     * @param bindingComponent The binding component to which to bind.
     * @param root             The root view of the layout associated with this binding.
     * @param localFieldCount  The number of field objects in the binding.
     */
    protected FragmentUserInterestsBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeContainer) {
        // The superclass must be initialised before the field is assigned, since Java requires the
        // super call first.
        super(bindingComponent, root, localFieldCount);
        this.userInterestsComposeContainer = composeContainer;
    }

    public static FragmentUserInterestsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a binding object from the {@code fragment_user_interests.xml} resource.
     *
     * @param inflater   The LayoutInflater used to inflate and load the layout.
     * @param root       The view group to which to attach the layout.
     * @param attachToRoot True to connect the newly created hierarchy to the view group, false
     *                   otherwise.
     * @return A binding object associated with the inflated layout.
     */
    @Deprecated
    public static FragmentUserInterestsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while the fragment_user_interests layout is a data binding layout
        // generating this class; changing the layout root breaks it at runtime.
        return (FragmentUserInterestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_interests, root, attachToRoot, component);
    }

}
