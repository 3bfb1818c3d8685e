/*
 * Maps the six id'd views of the contact-organizer form into
 * OrganizerContactOrganizerFragmentBinding and keeps one dirty flag. The public constructor asks
 * mapBindings for seven slots: slot 0 is the LinearLayout root and slots 1 to 6 are the views
 * listed in sViewsWithIds. It passes those six to the superclass in slot order, which matches the
 * superclass's parameter order. No expressions are bound, so executeBindings only clears the flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class OrganizerContactOrganizerFragmentBindingImpl extends OrganizerContactOrganizerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the superclass constructor's parameter order. For example,
        // state_layout is 5, so bindings[5] becomes stateLayout, and toolbar is 6, so bindings[6]
        // becomes toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_reason, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.state_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrganizerContactOrganizerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrganizerContactOrganizerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.LabeledSpinner) bindings[1]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[2]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[3]
            , (com.callevik.legacy.components.ui.LabeledEditText) bindings[4]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag ends at 1 with one rebind requested.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
