/*
 * Holds references to the search_overlay_fragment layout's views and binds no variables. The
 * constructor maps the root plus six id'd views into fields, and callers work with those public
 * fields directly. The dirty-flag methods only track whether an invalidation is pending, and
 * executeBindings just clears it. The static inflate and bind methods create instances from a
 * LayoutInflater or from an inflated view carrying this layout's marker tag.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.components.SearchEditText;
import com.callevik.shared.components.CustomTypeFaceEditText;
import com.callevik.shared.components.StateLayout;

public class SearchOverlayFragmentBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_contents, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.location, 4);
        sViewsWithIds.put(R.id.state_layout, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public final CustomTypeFaceEditText location;

    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerview;

    public final SearchEditText search;

    public final StateLayout stateLayout;

    public final Toolbar toolbar;

    public final LinearLayout toolbarContents;

    public SearchOverlayFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing here is observed.
        super(bindingComponent, root, 0);
        // Seven slots. Slot 0 is the root, and each other slot is the number its id is given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.location = (CustomTypeFaceEditText) bindings[4];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared, because it held the layout marker before setRootTag.
        this.rootView.setTag(null);
        this.recyclerview = (RecyclerView) bindings[6];
        this.search = (SearchEditText) bindings[3];
        this.stateLayout = (StateLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarContents = (LinearLayout) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings is true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only dirty state is a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are ever registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings false; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates to the default component from DataBindingUtil.
     */
    public static SearchOverlayFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchOverlayFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchOverlayFragmentBinding)DataBindingUtil.<SearchOverlayFragmentBinding>inflate(inflater, R.layout.search_overlay_fragment, root, attachToRoot, bindingComponent);
    }
    public static SearchOverlayFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then validates and maps the view through
     * bind.
     */
    public static SearchOverlayFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_overlay_fragment, null, false), bindingComponent);
    }
    public static SearchOverlayFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchOverlayFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string, or a RuntimeException is thrown.
        if (!"layout/search_overlay_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchOverlayFragmentBinding(bindingComponent, view);
    }
}
