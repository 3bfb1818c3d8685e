/*
 * Fills the follow-collection binding from the inflated view tree. The static table puts eight ids
 * into slots 1–8, mapBindings puts the root CustomCircularView into slot 0, and the private
 * constructor hands each slot to the matching parent field. No variables or observables are
 * declared, so rebinds only reset the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class OnboardingFollowCollectionFragmentBindingImpl extends OnboardingFollowCollectionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example R.id.finish_button maps to slot 8, which is cast to CustomLoadingButton and
        // passed as the finishButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.shadow, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.collections, 6);
        sViewsWithIds.put(R.id.buttons_container, 7);
        sViewsWithIds.put(R.id.finish_button, 8);
    }

    public OnboardingFollowCollectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnboardingFollowCollectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[7], the CardView, comes first because
        // the parent sorts its fields alphabetically; the root in bindings[0] becomes the
        // customCircularView field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.callevik.attendee.legacy.collection.ui.CollectionCarouselComponent) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.callevik.legacy.components.ui.CustomCircularView) bindings[0]
            , (com.callevik.legacy.components.ui.CustomLoadingButton) bindings[8]
            , (com.callevik.attendee.legacy.common.components.AppBarHeader) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[4]
            );
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.customCircularView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit meaning "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag finishes the rebind; no view values are assigned.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
