/*
 * Resolves the fullscreen recycler view layout's views in one pass. mapBindings walks the root and
 * fills a six-slot array using the static ID table, and the private constructor casts those slots
 * into the parent's fields while keeping the root FrameLayout in mboundView0. The layout has no
 * variables or observed fields, so rebinding only toggles a dirty flag guarded by the instance
 * lock.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TicketFullscreenRecyclerviewFragmentBindingImpl extends TicketFullscreenRecyclerviewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table order is not the parent's order: recyclerview takes slot 5 but is passed third
        // to the parent. Each cast must follow the parent's parameter list, not these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callevik.attendee.R.id.coordinator_layout, 1);
        sViewsWithIds.put(com.callevik.attendee.R.id.header, 2);
        sViewsWithIds.put(com.callevik.attendee.R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(com.callevik.attendee.R.id.state_layout, 4);
        sViewsWithIds.put(com.callevik.attendee.R.id.recyclerview, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TicketFullscreenRecyclerviewFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must cover the highest slot, 5, plus the root at slot 0, which gives a size of
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TicketFullscreenRecyclerviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.callevik.attendee.legacy.common.components.AppBarHeader) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[4]
            , (com.callevik.legacy.components.ui.CustomSwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1, the single flag this layout needs,
                // so hasPendingBindings reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
