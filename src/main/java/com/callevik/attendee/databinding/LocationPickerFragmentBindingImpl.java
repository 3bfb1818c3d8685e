/*
 * Concrete binding for the location picker. The constructor maps five views by id plus the root
 * CustomCircularView, wraps the two header stubs in ViewStubProxy objects and links them back to
 * this binding. There are no variables or observed fields, so executeBindings only runs pending
 * bindings of whichever header stub has been inflated. One dirty bit in mDirtyFlags, guarded by
 * the object lock, records whether a pass is pending.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class LocationPickerFragmentBindingImpl extends LocationPickerFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_content, 1);
        sViewsWithIds.put(R.id.default_location_header, 2);
        sViewsWithIds.put(R.id.variant_location_header, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }

    public LocationPickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: slot 0 is the root and slots 1 through 5 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationPickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomCircularView) bindings[0]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[4]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.customCircularView.setTag(null);
        // Each proxy must know its containing binding before its stub inflates, which is why this
        // step runs in the constructor.
        this.defaultLocationHeader.setContainingBinding(this);
        this.variantLocationHeader.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without reading the old value, since nothing in this pass
            // depends on which bits were set.
            mDirtyFlags = 0;
        }
        // getBinding() is null until a stub has been inflated, so a header that was never shown is
        // skipped; an inflated header has its bindings run in this pass.
        if (defaultLocationHeader.getBinding() != null) {
            executeBindingsOn(defaultLocationHeader.getBinding());
        }
        if (variantLocationHeader.getBinding() != null) {
            executeBindingsOn(variantLocationHeader.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
