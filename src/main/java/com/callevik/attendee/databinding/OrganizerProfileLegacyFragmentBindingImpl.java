/*
 * Concrete binding for the organizer profile screen, including a toolbar held in a ViewStub. The
 * public constructor maps twelve view slots from the root. The private constructor wraps slot 5 in
 * a ViewStubProxy and links it to this binding. A binding pass clears the dirty flag and then runs
 * any pending bindings of the stub's own binding. That child binding exists only once the stub has
 * been inflated.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.callevik.attendee.R;

public class OrganizerProfileLegacyFragmentBindingImpl extends OrganizerProfileLegacyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a slot in the bindings array, and slot 0 is left for the root
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.organizer_state_layout, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar_stub, 5);
        sViewsWithIds.put(R.id.header_back_arrow, 6);
        sViewsWithIds.put(R.id.header_contact_btn, 7);
        sViewsWithIds.put(R.id.header_share_btn, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OrganizerProfileLegacyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrganizerProfileLegacyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , new ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy back to this parent so the stub's binding can be tied to it once the
        // stub is inflated. This must come after super(), which is where toolbarStub gets
        // assigned.
        this.toolbarStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses bit 0x2 as its invalidate-all flag. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the stub has no binding until it is inflated
        if (toolbarStub.getBinding() != null) {
            // Runs the stub's pending bindings in the same pass as the parent, so the inflated
            // toolbar stays in step with this binding.
            executeBindingsOn(toolbarStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
