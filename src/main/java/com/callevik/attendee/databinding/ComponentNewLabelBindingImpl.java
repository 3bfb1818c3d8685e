/*
 * Concrete binding for component_new_label built from an array of root views. It takes the first
 * root as the binding root and the single mapped view as the label text. No variables or observed
 * fields exist, so the dirty flag only marks whether the one scheduled rebind has run. The
 * constructor maps views, tags the roots and calls invalidateAll to request that rebind.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ComponentNewLabelBindingImpl extends ComponentNewLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ComponentNewLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps across every root with one slot. sViewsWithIds is null, so the label view is
        // reached through its layout tag, not through an ID map.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ComponentNewLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must contain at least one view, because roots[0] becomes the binding root. The
        // label in slot 0 is passed as newLabelText.
        super(bindingComponent, roots[0], 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[0]
            );
        // Removes the binding tag from the label after mapping.
        this.newLabelText.setTag(null);
        // setRootTag(roots) records this binding on each of the root views.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one dirty bit, so hasPendingBindings stays true until the requested
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending; the lock pairs with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
