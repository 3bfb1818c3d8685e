/*
 * Implements the card binding by collecting the layout's views into an array, passing them to the
 * parent constructor and keeping the root FrameLayout for itself. A dirty flag marks the binding
 * stale when it is constructed and whenever invalidateAll runs, and executeBindings clears it
 * again. No view is updated on a rebind, because onFieldChange reports no changes and
 * executeBindings does nothing but reset the flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class EventSeriesEventCardComponentBindingImpl extends EventSeriesEventCardComponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 kept for
        // the root. For example, R.id.date_day_name gets slot 2, and the private constructor
        // passes bindings[2] as dateDayName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.series_event_card, 1);
        sViewsWithIds.put(R.id.date_day_name, 2);
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.date_day_number, 4);
        sViewsWithIds.put(R.id.date_month_year, 5);
        sViewsWithIds.put(R.id.date_hour, 6);
        sViewsWithIds.put(R.id.signal_wrapper, 7);
        sViewsWithIds.put(R.id.signal, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public EventSeriesEventCardComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers the root slot plus the eight mapped ids; a smaller size would
        // leave no room for slot 8, the signal view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EventSeriesEventCardComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are watched, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, then setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value counts as a pending rebind;
                // requestRebind then schedules executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
