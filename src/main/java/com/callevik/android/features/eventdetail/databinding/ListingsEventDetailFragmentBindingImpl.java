/*
 * Finds the views of the event detail fragment layout once and tracks whether a rebind is pending.
 * The layout has no variables or observed fields, so a binding pass only clears the dirty flag.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings resets the
 * flag.
 */
package com.callevik.android.features.eventdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.eventdetail.R;

public class ListingsEventDetailFragmentBindingImpl extends ListingsEventDetailFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array that mapBindings fills. Slot 0 is
        // the root, slot 1 the ComposeView and slot 2 the preloader container, which is why
        // mapBindings is given a size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.checkout_preloader_container, 2);
    }

    /**
     * A nonzero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    public ListingsEventDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListingsEventDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass constructor takes the preloader
        // container before the ComposeView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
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
}
