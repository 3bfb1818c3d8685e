/*
 * Maps the organizer collection detail layout, including a nested header layout, into the parent
 * binding's fields and keeps that nested binding in step. The include table and the id table feed
 * mapBindings, which returns an 11-slot array. The constructor casts the slots into fields,
 * registers the header binding as contained and then invalidates everything. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the header binding, so callers
 * drive both through this object.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class OrganizerCollectionDetailFragmentBindingImpl extends OrganizerCollectionDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 11 slots. setIncludes(1, …) marks the view in slot 1,
        // the collapsing toolbar layout, as holding an include of
        // organizer_collection_detail_header whose binding lands in slot 2, which is why slot 2 is
        // cast to the header binding rather than to a view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"organizer_collection_detail_header"},
            new int[] {2},
            new int[] {com.callevik.attendee.R.layout.organizer_collection_detail_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 3 to 10, after the root (0), the include host (1) and the
        // included binding (2).
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.coordinator_layout, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.header_back_arrow, 6);
        sViewsWithIds.put(R.id.header_share_btn, 7);
        sViewsWithIds.put(R.id.collection_toolbar, 8);
        sViewsWithIds.put(R.id.event_state_layout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OrganizerCollectionDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrganizerCollectionDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.callevik.attendee.databinding.OrganizerCollectionDetailHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[3]
            );
        this.collapsingToolbarLayout.setTag(null);
        // The root FrameLayout in slot 0 has no public field, so it is held privately; its mapping
        // tag is cleared, as the collapsing toolbar's was above.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the header binding as contained in this one, so its rebind requests are routed
        // through this binding's pass instead of being scheduled on their own.
        setContainedBinding(this.organizerCollectionDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a nonzero value matters here, since hasPendingBindings tests for nonzero
                // and executeBindings zeroes the whole word.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so its flag is already set when the
        // scheduled pass reaches executeBindingsOn.
        organizerCollectionDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when the header alone has work, for example after the header's own
        // invalidateAll while this flag is 0.
        if (organizerCollectionDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header observes lifecycle-aware data with the same owner
        // as this binding.
        organizerCollectionDetails.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // This flag is cleared first, and then any pending bindings on the header are run; this
        // binding sets no values of its own.
        executeBindingsOn(organizerCollectionDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
