/*
 * Wraps the discovery_map_fragment layout: a toolbar, filters text, state layout, map container,
 * search-again button and recycler view, plus a private reference to the root LinearLayout.
 * Construction through inflate or bind resolves these views once via mapBindings and the static id
 * table, then marks the binding dirty. No variables or observed fields exist, so executeBindings
 * does nothing beyond resetting the flag that hasPendingBindings reports.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.components.StateLayout;

public class DiscoveryMapFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CustomTypeFaceTextView filtersTextView;
    public final FrameLayout mapFragment;
    /**
     * The root is kept private; callers reach it through getRoot on the base class, not through a
     * named field.
     */
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final RecyclerView recyclerview;
    public final Button searchAgain;
    public final StateLayout stateLayout;
    public final Toolbar toolbar;

    static {
        // Slot numbers must match the indexes read in the constructor; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.filters_text_view, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.map_fragment, 4);
        sViewsWithIds.put(R.id.search_again, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    public DiscoveryMapFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0 plus six ids, so the recycler view lands at index 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.filtersTextView = (CustomTypeFaceTextView) bindings[2];
        this.mapFragment = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[6];
        this.searchAgain = (Button) bindings[5];
        this.stateLayout = (StateLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind; the earlier value of -1 is overwritten here.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, telling callers this layout declares no variables to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flag to zero under the lock; no view property is written.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DiscoveryMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DiscoveryMapFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.discovery_map_fragment, root, attachToRoot, bindingComponent);
    }

    public static DiscoveryMapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryMapFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no container layout params are applied to the root.
        return bind(inflater.inflate(R.layout.discovery_map_fragment, null, false), bindingComponent);
    }

    public static DiscoveryMapFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryMapFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/discovery_map_fragment_0".equals(view.getTag())) {
            return new DiscoveryMapFragmentBinding(bindingComponent, view);
        }
        // Reached when the view is not this layout's root, including a null tag; the message
        // carries the actual tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
