/*
 * Binds the ticket details layout's views to the fields of TicketDetailsFragmentBinding by finding
 * each view with an ID once and casting it into the parent constructor. The static ID table drives
 * mapBindings, which fills a nine-slot array in which slot 0 holds the root LinearLayout. The
 * layout has no variables or observed fields, so the only state is a dirty flag: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TicketDetailsFragmentBindingImpl extends TicketDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 1 to 8 come from this table
        // and slot 0 is the root, which is why the constructor passes a size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callevik.attendee.R.id.event_toolbar, 1);
        sViewsWithIds.put(com.callevik.attendee.R.id.refund_status, 2);
        sViewsWithIds.put(com.callevik.attendee.R.id.background, 3);
        sViewsWithIds.put(com.callevik.attendee.R.id.background_image, 4);
        sViewsWithIds.put(com.callevik.attendee.R.id.background_gradient, 5);
        sViewsWithIds.put(com.callevik.attendee.R.id.view_pager, 6);
        sViewsWithIds.put(com.callevik.attendee.R.id.previous, 7);
        sViewsWithIds.put(com.callevik.attendee.R.id.next, 8);
    }

    public TicketDetailsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TicketDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional. For example, R.id.next was put at slot 8, so bindings[8]
        // becomes the fifth view argument. If the table is reordered, these casts must be
        // reordered to match the parent's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.callevik.attendee.legacy.common.components.BlurredToolbar) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, and requestRebind then schedules
                // executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
