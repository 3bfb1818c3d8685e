/*
 * Concrete binding for the small loading event holder layout, built from a single root view.
 * mapBindings fills a nine-slot array. Slot 0 holds the root LinearLayout, kept in mboundView0
 * because the superclass has no field for it, and slots 1 to 8 hold the views found by the ids in
 * sViewsWithIds. The layout has no variables, so setVariable and onFieldChange return false for
 * every input and executeBindings only clears the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class CommonLoadingEventSmallHolderBindingImpl extends CommonLoadingEventSmallHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ShimmerLayout id is followed by the id of its matching plain view: date_month is 1
        // and date_image 2, event_name_view is 3 and name_image 4.
        sViewsWithIds.put(R.id.date_month, 1);
        sViewsWithIds.put(R.id.date_image, 2);
        sViewsWithIds.put(R.id.event_name_view, 3);
        sViewsWithIds.put(R.id.name_image, 4);
        sViewsWithIds.put(R.id.event_address, 5);
        sViewsWithIds.put(R.id.address_image, 6);
        sViewsWithIds.put(R.id.ticketer, 7);
        sViewsWithIds.put(R.id.ticketer_image, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonLoadingEventSmallHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root slot plus the eight views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonLoadingEventSmallHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slots are read out of
        // sequence. For example, addressImage is slot 6 and dateImage is slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (com.callevik.attendee.legacy.common.components.ShimmerLayout) bindings[1]
            , (com.callevik.attendee.legacy.common.components.ShimmerLayout) bindings[5]
            , (com.callevik.attendee.legacy.common.components.ShimmerLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (com.callevik.attendee.legacy.common.components.ShimmerLayout) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind pass through requestRebind.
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
