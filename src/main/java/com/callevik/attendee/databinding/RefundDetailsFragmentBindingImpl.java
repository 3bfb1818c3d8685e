/*
 * Concrete binding for the refund details screen, which includes a header layout with its own
 * binding. mapBindings fills an 18-slot array from two tables: sViewsWithIds for views found by
 * id, and sIncludes for the included header. The private constructor casts each slot, registers
 * the header as a contained binding, and clears the tags of the two slots found without ids. After
 * that, every lifecycle call (invalidation, pending check, lifecycle owner, binding pass) is
 * forwarded to the header as well as applied here.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class RefundDetailsFragmentBindingImpl extends RefundDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers all 18 slots. setIncludes(1, …) says the view in slot 1
        // includes refund_details_header, whose binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"refund_details_header"},
            new int[] {2},
            new int[] {com.callevik.attendee.R.layout.refund_details_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 17 are found by id. Slots 0, 1 and 2 come from the root and the include table
        // instead.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
        sViewsWithIds.put(R.id.refund_status_bar, 5);
        sViewsWithIds.put(R.id.event_wrapper, 6);
        sViewsWithIds.put(R.id.event_title, 7);
        sViewsWithIds.put(R.id.event_date, 8);
        sViewsWithIds.put(R.id.more_event_label, 9);
        sViewsWithIds.put(R.id.attendee_name, 10);
        sViewsWithIds.put(R.id.attendee_email, 11);
        sViewsWithIds.put(R.id.refund_reason, 12);
        sViewsWithIds.put(R.id.order_number, 13);
        sViewsWithIds.put(R.id.amounts_wrapper, 14);
        sViewsWithIds.put(R.id.order_detail, 15);
        sViewsWithIds.put(R.id.refund_processed_wrapper, 16);
        sViewsWithIds.put(R.id.refund_processed_detail, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RefundDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots is the root, the including LinearLayout, the header binding and the fifteen
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RefundDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. Slot 2 holds a RefundDetailsHeaderBinding object, not
        // a view, so it is cast to the binding type.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
            , (com.callevik.attendee.databinding.RefundDetailsHeaderBinding) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[9]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[15]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[12]
            , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[5]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registers the header as a child of this binding so the framework can treat it as part of
        // this one.
        setContainedBinding(this.detailsHeader);
        // Slot 1, like the root in slot 0, has no entry in sViewsWithIds. Both have their tag
        // cleared once they are mapped.
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the header so a parent refresh repaints it, even though this layout has
        // no expressions of its own.
        detailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header counts as pending for the whole screen, even when this
        // binding's own flag is 0.
        if (detailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so both bindings observe with one lifecycle.
        detailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notification is ignored, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's flag is reset, so both finish
        // within one pass.
        executeBindingsOn(detailsHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
