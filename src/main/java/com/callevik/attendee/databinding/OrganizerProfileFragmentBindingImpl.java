/*
 * Binds organizer_profile_fragment. mapBindings finds the eleven views with ids under the
 * FrameLayout root, and the constructor hands them to the base binding, wrapping the toolbar
 * ViewStub in a ViewStubProxy that this binding owns. The layout has no variables, so
 * executeBindings does no work of its own. It clears the dirty flag and, once the stub has been
 * inflated, runs the pending bindings of the layout the stub produced.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.callevik.attendee.R;

public class OrganizerProfileFragmentBindingImpl extends OrganizerProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids take slots 1 to 11; slot 5 for toolbar_stub holds the raw
        // ViewStub, not a finished view.
        sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OrganizerProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root and the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrganizerProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, sorted by id name, not slot order: the
        // app bar from slot 3 comes first and the view pager from slot 11 comes last.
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
        // Has to come after super, which assigns toolbarStub. It registers this binding as the
        // stub's parent, so the layout the stub later inflates is bound with this binding's
        // component and kept as the proxy's binding.
        this.toolbarStub.setContainingBinding(this);
        setRootTag(root);
        // Sets one dirty bit and schedules the first rebind.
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
        // getBinding stays null until the stub is inflated; after that, each rebind here also
        // flushes the inflated layout's pending bindings.
        if (toolbarStub.getBinding() != null) {
            executeBindingsOn(toolbarStub.getBinding());
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
