/*
 * Concrete binding for the event bucket footer layout, which binds no variables or observable
 * fields. The constructor keeps the one mapped view as linkView, clears that view's tag, registers
 * the binding on the root and calls invalidateAll. The dirty flag is 1 after construction, so
 * hasPendingBindings returns true until executeBindings resets it to 0. The flag is read and
 * written only under the instance lock.
 */
package com.callevik.android.features.truefeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.ui.buttons.LinkView;

public class EventBucketFooterGroupieItemBindingImpl extends EventBucketFooterGroupieItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EventBucketFooterGroupieItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 1 view; with null include and id tables, nothing besides that view
        // is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EventBucketFooterGroupieItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinkView) bindings[0]
        );
        // Drops the tag used during mapping so it no longer holds binding data.
        this.linkView.setTag(null);
        // Registers this binding on the root, which bind() checks to find an existing binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers a full rebind because no variables need their own bits; this
                // replaces the all-ones value left by field initialisation.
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
            // There is nothing to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
