/*
 * Keeps typed references to the views of the discovery_fragment layout and a single pending-rebind
 * flag for them. Every inflate and bind overload ends in the constructor, which resolves the views
 * once through mapBindings using the id-to-slot table built in the static block. The layout has no
 * variables or observed fields, so setVariable and onFieldChange return false and executeBindings
 * only clears the flag.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.components.StateLayout;

public class DiscoveryFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so these
     * ids fill slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final StateLayout discoveryStateLayout;
    public final CustomTypeFaceTextView location;
    private long mDirtyFlags;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.location, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.discovery_state_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public DiscoveryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 6 is the root plus the five mapped ids; adding a view without raising it would
        // put the new slot out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
        // ties the root to this binding.
        this.coordinatorLayout.setTag(null);
        this.discoveryStateLayout = (StateLayout) bindings[4];
        this.location = (CustomTypeFaceTextView) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings zeroes the flag under the
     * same lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DiscoveryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil does the inflating and may attach to root; the cast holds only while this
     * layout maps to this class.
     */
    public static DiscoveryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DiscoveryFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.discovery_fragment, root, attachToRoot, bindingComponent);
    }

    public static DiscoveryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and calls bind directly instead of going through DataBindingUtil.
     */
    public static DiscoveryFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.discovery_fragment, null, false), bindingComponent);
    }

    public static DiscoveryFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag equals layout/discovery_fragment_0 is accepted; any other tag, null
     * included, throws RuntimeException naming the tag.
     */
    public static DiscoveryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/discovery_fragment_0".equals(view.getTag())) {
            return new DiscoveryFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
