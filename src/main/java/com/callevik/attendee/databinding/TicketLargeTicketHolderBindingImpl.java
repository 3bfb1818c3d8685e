/*
 * Connects the large ticket holder layout to TicketLargeTicketHolderBinding by letting mapBindings
 * collect the root and ten views with IDs into an eleven-slot array, then casting each slot into
 * the parent constructor. Here the root FrameLayout is itself a parent field, ticketEventCard, so
 * no separate root reference is kept. The layout has no variables or observed fields, so the dirty
 * flag that invalidateAll sets and executeBindings clears is the only binding state.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TicketLargeTicketHolderBindingImpl extends TicketLargeTicketHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 come from these IDs and slot 0 is the root, which is why the constructor
        // asks for 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callevik.attendee.R.id.ticket_frame_layout, 1);
        sViewsWithIds.put(com.callevik.attendee.R.id.date_month, 2);
        sViewsWithIds.put(com.callevik.attendee.R.id.date_day, 3);
        sViewsWithIds.put(com.callevik.attendee.R.id.event_name, 4);
        sViewsWithIds.put(com.callevik.attendee.R.id.event_date, 5);
        sViewsWithIds.put(com.callevik.attendee.R.id.event_tickets_count, 6);
        sViewsWithIds.put(com.callevik.attendee.R.id.image, 7);
        sViewsWithIds.put(com.callevik.attendee.R.id.dismiss, 8);
        sViewsWithIds.put(com.callevik.attendee.R.id.count_down, 9);
        sViewsWithIds.put(com.callevik.attendee.R.id.refund_status, 10);
    }

    public TicketLargeTicketHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TicketLargeTicketHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, count_down was put at slot 9 and is passed first as EventSignal, while the
        // root at slot 0 is passed tenth as ticketEventCard.
        super(bindingComponent, root, 0
            , (com.callevik.attendee.legacy.common.components.EventSignal) bindings[9]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.callevik.attendee.legacy.common.components.LinearStateSelector) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.callevik.attendee.legacy.ticket.ui.TicketStubFrameLayout) bindings[1]
            );
        // ticketEventCard is the root view, so its tag is reset before setRootTag attaches this
        // binding to it.
        this.ticketEventCard.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can
        // trigger a rebind.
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
