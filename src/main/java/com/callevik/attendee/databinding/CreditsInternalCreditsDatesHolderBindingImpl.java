/*
 * Binds a one-view layout: the root is a custom text view that the parent keeps as a field, and no
 * expressions bind it to data. Construction maps that single view, clears its layout tag, records
 * the binding and schedules a pass that only clears the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class CreditsInternalCreditsDatesHolderBindingImpl extends CreditsInternalCreditsDatesHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No entries, since the root is found by its layout tag in slot 0, not by id.
        sViewsWithIds = new SparseIntArray();
    }

    public CreditsInternalCreditsDatesHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CreditsInternalCreditsDatesHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the parent's text view field.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[0]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the posted pass runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
