/*
 * Concrete binding for the loading event holder layout, built from a single root view. mapBindings
 * fills a six-slot array: slot 0 holds the root ShimmerLayout, and slots 1 to 5 hold the views
 * found by the ids in sViewsWithIds. The layout declares no variables, so setVariable and
 * onFieldChange return false for every input, and executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class CommonLoadingEventHolderBindingImpl extends CommonLoadingEventHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event_image_view, 1);
        sViewsWithIds.put(R.id.event_date_view, 2);
        sViewsWithIds.put(R.id.event_name_view, 3);
        sViewsWithIds.put(R.id.event_venue_view, 4);
        sViewsWithIds.put(R.id.event_something_view, 5);
    }

    public CommonLoadingEventHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the root slot plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonLoadingEventHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds, not the parameter order. For example, eventDateView is
        // slot 2, eventImageView slot 1, eventSomethingView slot 5 and eventVenueView slot 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.callevik.attendee.legacy.common.components.ShimmerLayout) bindings[0]
            );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, because there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run and executeBindings has not yet cleared
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return false;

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
