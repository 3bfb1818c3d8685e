/*
 * Binds the refund details header layout to its views. The public constructor walks the inflated
 * view tree once and gathers the root card and three id-tagged views into a four-slot array, which
 * the parent binding then stores as fields. The layout has no variables and observes no fields.
 * The dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings therefore only
 * records that one rebind is pending, and executeBindings clears that flag without touching any
 * view.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class RefundDetailsHeaderBindingImpl extends RefundDetailsHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids start at
     * 1, and the array size passed to mapBindings is 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refund_details_status, 1);
        sViewsWithIds.put(R.id.refund_completed_contact_organizer, 2);
        sViewsWithIds.put(R.id.refund_denied_contact, 3);
    }

    public RefundDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefundDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order: slots 2 and 3 are the two
        // contact text views, slot 0 is the root card and slot 1 is the status selector. The 0
        // means the binding tracks no observable fields.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[1]
            );
        // The root's tag is cleared once mapping has read it. setRootTag then links the root view
        // back to this binding.
        this.refundDetailsContainer.setTag(null);
        setRootTag(root);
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
        // The layout declares no variables.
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
    }
    /**
     * Starts with every bit set, so the instance counts as pending until the constructor's
     * invalidateAll narrows the flags to the single bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
