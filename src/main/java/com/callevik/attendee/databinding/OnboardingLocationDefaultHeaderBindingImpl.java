/*
 * Builds the default location header binding around one included layout: the AppBarHeader root
 * sits in slot 0 and the included search header's binding in slot 1. Each invalidate,
 * pending-bindings check, lifecycle-owner change and rebind is forwarded to that child binding, so
 * the child follows the parent. No variables of its own are declared.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnboardingLocationDefaultHeaderBindingImpl extends OnboardingLocationDefaultHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the two slots; setIncludes(0, ...) says the view in slot 0 holds the include
        // named location_picker_search_header, whose binding goes to slot 1. No other view has an
        // id binding, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"location_picker_search_header"}
            , new int[] {1}
            , new int[] { com.callevik.attendee.R.layout.location_picker_search_header});
        sViewsWithIds = null;
    }

    public OnboardingLocationDefaultHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root header and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OnboardingLocationDefaultHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.callevik.attendee.legacy.common.components.AppBarHeader) bindings[0]
            , (com.callevik.attendee.databinding.LocationPickerSearchHeaderBinding) bindings[1]
            );
        // Clears the root header's tag before setRootTag stores this binding on the root.
        this.header.setTag(null);
        // Registers the child as contained by this binding, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.locationPickerSearchHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too ensures both layouts rebind in the same pass.
        locationPickerSearchHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or its included child still has dirty flags.
        if (locationPickerSearchHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included child gets the same owner, so both observe with one lifecycle.
        locationPickerSearchHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flag, runs the child's pending bindings so the included header is
        // current when this returns.
        executeBindingsOn(locationPickerSearchHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
