/*
 * Builds the label/value binding from an array of root views. Both text views are found by marker
 * tags in two slots, so no ID table is needed. The constructor clears those tags, attaches this
 * binding to the roots and requests the first rebind. After that, mDirtyFlags records whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public class LabeledValueBindingImpl extends LabeledValueBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public LabeledValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, one per text view; sViewsWithIds is null because neither view is looked up by
        // ID.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private LabeledValueBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the label and slot 1 the text; there is no separate container slot, and
        // roots[0] serves as the binding root.
        super(bindingComponent, roots[0], 0, (CustomTypeFaceTextView) bindings[0], (CustomTypeFaceTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Both views were located by marker tags, so both tags are cleared after mapping.
        this.label.setTag(null);
        this.text.setTag(null);
        // Attaches this binding to the roots in the array, matching the array form of mapBindings
        // above.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because the layout has no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
