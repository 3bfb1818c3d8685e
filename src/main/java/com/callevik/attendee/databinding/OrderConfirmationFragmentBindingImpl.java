/*
 * Supplies the concrete binding for the order confirmation layout, which has no binding variables
 * or expressions. The public constructor asks mapBindings to scan the root into a 15-slot array
 * using sViewsWithIds. The private constructor casts each slot to the parameter the base class
 * expects. The dirty-flag methods only track whether a rebind is pending, because executeBindings
 * has nothing to write to the views.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import com.callevik.attendee.R;

public class OrderConfirmationFragmentBindingImpl extends OrderConfirmationFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 for the root. For example,
     * R.id.title maps to 4, so bindings[4] is cast to CustomTypeFaceTextView and passed as the
     * title argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts with bindings of their own.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.order_conf_image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.share_event, 6);
        sViewsWithIds.put(R.id.add_to_calendar_button, 7);
        sViewsWithIds.put(R.id.organizer_title, 8);
        sViewsWithIds.put(R.id.organizer_row, 9);
        sViewsWithIds.put(R.id.organizer_section, 10);
        sViewsWithIds.put(R.id.related_events, 11);
        sViewsWithIds.put(R.id.buttons_container, 12);
        sViewsWithIds.put(R.id.view_tickets_layout, 13);
        sViewsWithIds.put(R.id.view_tickets_button, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root in slot 0 plus the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.callevik.attendee.legacy.common.components.ProfileFollowRowComponent) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (com.callevik.attendee.legacy.orderconfirmation.ui.RelatedEventCarouselComponent) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.callevik.legacy.components.ui.CustomLoadingButton) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag of the root is cleared, then setRootTag associates this binding with the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because this layout has nothing else to track;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no binding variables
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
