/*
 * Concrete binding for the location picker search header: mapBindings walks the inflated tree once
 * into five slots, the root at 0 and the four ids in sViewsWithIds at 1 to 4, and the private
 * constructor hands them to the parent as typed views. With no variables or observed fields,
 * mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, executeBindings clears it.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class LocationPickerSearchHeaderBindingImpl extends LocationPickerSearchHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.current_location, 3);
        sViewsWithIds.put(R.id.online_location, 4);
    }
    private long mDirtyFlags = -1L;

    public LocationPickerSearchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationPickerSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root itself is a named field: slot 0 becomes searchHeaderLayout, which is why
        // its tag is cleared through that field below.
        super(bindingComponent, root, 0
            , (com.callevik.attendee.legacy.location.component.FilterLocationComponent) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.callevik.attendee.legacy.location.component.FilterLocationComponent) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.callevik.legacy.components.ui.CustomTypeFaceEditText) bindings[2]
            );
        this.searchHeaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; the initial -1 already reads as pending, and these writes
                // and reads are synchronized on this binding.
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


    // The layout declares no variables and observes no fields (as the compiler writes for such a layout).
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
