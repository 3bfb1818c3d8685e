/*
 * Binds the discovery_personalize_fragment layout, exposing its root LinearLayout, toolbar, header
 * with subtitle, progress bar, completion image, state layout and recycler view as public final
 * fields. The static table gives each id a slot, the constructor reads the views from the
 * mapBindings array, and invalidateAll schedules the first pass. With no variables or observed
 * fields, a pass only resets the dirty flag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.components.StateLayout;

public class DiscoveryPersonalizeFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView complete;
    public final FrameLayout header;
    private long mDirtyFlags;
    public final ProgressBar progress;
    public final RecyclerView recyclerview;
    /**
     * Shares its name with the constructor's View parameter; the constructor writes this field
     * through this.root and passes the bare root, the parameter, to setRootTag.
     */
    public final LinearLayout root;
    public final StateLayout stateLayout;
    public final CustomTypeFaceTextView subtitle;
    public final Toolbar toolbar;

    static {
        // Slots 1 to 7 follow the view order; the constructor's indexes depend on them, e.g. the
        // recycler view at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.complete, 5);
        sViewsWithIds.put(R.id.state_layout, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }

    public DiscoveryPersonalizeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots cover the root at 0 and the seven mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.complete = (ImageView) bindings[5];
        this.header = (FrameLayout) bindings[2];
        this.progress = (ProgressBar) bindings[4];
        this.recyclerview = (RecyclerView) bindings[7];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.stateLayout = (StateLayout) bindings[6];
        this.subtitle = (CustomTypeFaceTextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Here root is the constructor parameter, not the field; both refer to the same view since
        // slot 0 is the root.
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
     * Stays true after construction until the first executeBindings clears the flag.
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

    /**
     * Always false: nothing in this layout is observed, so no field change can mark it dirty.
     */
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

    public static DiscoveryPersonalizeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryPersonalizeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the view can be attached to root when attachToRoot is
        // true.
        return (DiscoveryPersonalizeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.discovery_personalize_fragment, root, attachToRoot, bindingComponent);
    }

    public static DiscoveryPersonalizeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryPersonalizeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.discovery_personalize_fragment, null, false), bindingComponent);
    }

    public static DiscoveryPersonalizeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryPersonalizeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps views of another layout out of the constructor, whose casts assume
        // this layout's slots; a mismatch, null tag included, throws RuntimeException.
        if ("layout/discovery_personalize_fragment_0".equals(view.getTag())) {
            return new DiscoveryPersonalizeFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
