/*
 * Connects the date-picker filter screen's layout to typed widget fields. The public constructor
 * has the library walk the inflated view tree into a five-slot array. The private constructor
 * passes each slot to the base class and then schedules a first rebind. The layout has no
 * variables or expressions, so the other methods only track one dirty flag, which a rebind clears.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchFilterDatePickerFragmentBindingImpl extends SearchFilterDatePickerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot index. Slot 0 is reserved for the root, so the four ids
        // fill slots 1 to 4 and mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.selection_title, 2);
        sViewsWithIds.put(R.id.week_days_header, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1. Any nonzero
     * value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public SearchFilterDatePickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchFilterDatePickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor by position, not by id. For example, recycler_view is
        // slot 4 but is passed second, so two casts of the same type could be swapped without a
        // compile error. The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag the root view carried for slot mapping, because its binding has already
        // been resolved.
        this.fragmentContent.setTag(null);
        // set root and rebind values
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flag to the single bit rather than OR-ing into it; one bit covers the
                // whole layout.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  { return true; }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs to be applied to the views, so clearing the flag under the lock is the
            // whole rebind. After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
