/*
 * Concrete binding for the refund form layout. The public constructor scans the inflated tree once
 * and gathers the RelativeLayout root and fifteen id-tagged views into a sixteen-slot array, then
 * passes them on to the parent's fields. The layout declares no variables and observes nothing, so
 * setVariable, onFieldChange and executeBindings do no view work. What remains is the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings, guarded by this object's
 * monitor.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class RefundFormFragmentBindingImpl extends RefundFormFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the ids in the layout, from the toolbar at 1 to the send
     * button at 15. The highest slot plus one gives the array size of 16 in the public
     * constructor, so adding an id means updating both places.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.linear_layout, 4);
        sViewsWithIds.put(R.id.order_number, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.refund_reason, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.refund_method_wrapper, 10);
        sViewsWithIds.put(R.id.credits_info_banner, 11);
        sViewsWithIds.put(R.id.refund_method, 12);
        sViewsWithIds.put(R.id.credits_help_link, 13);
        sViewsWithIds.put(R.id.legal_footer, 14);
        sViewsWithIds.put(R.id.send_button, 15);
    }
    /**
     * The root is kept here rather than in the parent, because it has no id and therefore no
     * public field.
     */
    private final android.widget.RelativeLayout mboundView0;

    public RefundFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RefundFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to fit the parent's alphabetical parameter order. For example,
        // creditsHelpLink comes first but sits in slot 13. A wrong index gives a
        // ClassCastException, or a field that holds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (com.callevik.attendee.common.components.InfoBanner) bindings[11]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[7]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[9]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomRadioGroup) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.callevik.legacy.components.ui.LabeledSpinner) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[15]
            , (com.callevik.shared.ui.StateLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, because there are no variables. Setting it marks one full
                // rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it right away.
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
        // Clearing the flag under the same lock makes hasPendingBindings report false afterwards.
        // There are no bound expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
