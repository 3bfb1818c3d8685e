/*
 * Binds a layout whose only view is a ComposeView, exposed as composeView through the superclass.
 * It declares no variables and observes no fields, so binding reduces to tracking a dirty flag.
 * Construction maps one view from the root, clears its tag, tags the root and calls invalidateAll,
 * which marks the binding dirty and requests a rebind. executeBindings then only clears the flag,
 * so hasPendingBindings is true just between an invalidation and the next execution.
 */
package com.callevik.android.features.truefeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WeekendBucketGroupieItemBindingImpl extends WeekendBucketGroupieItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * runs; afterwards 0x1 is the only bit ever set.
     */
    private long mDirtyFlags = -1;

    public WeekendBucketGroupieItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to map; bindings[0] holds the root, which is cast to
        // ComposeView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WeekendBucketGroupieItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[0]
            );
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags after construction happens under the instance lock,
        // keeping invalidateAll, hasPendingBindings and executeBindings consistent with each
        // other.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observable fields, so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
