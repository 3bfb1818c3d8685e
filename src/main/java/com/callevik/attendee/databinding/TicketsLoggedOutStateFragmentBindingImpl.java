/*
 * Binds the logged-out tickets screen, whose root is a ConstraintLayout, to the title, subtitle,
 * login button and find-events button of TicketsLoggedOutStateFragmentBinding. The public
 * constructor gathers the views by id into a five-slot array. The private constructor casts them,
 * passes them up and schedules the first rebind. There are no variables or observed fields, so a
 * rebind only resets the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Beyond the root and a dirty flag this class holds no state; the views live in the superclass's
 * fields.
 */
public class TicketsLoggedOutStateFragmentBindingImpl extends TicketsLoggedOutStateFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.login_button, 3);
        // The ids take slots 1 to 4 in this order, and the constructor below reads them in
        // reverse.
        sViewsWithIds.put(R.id.find_events_title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TicketsLoggedOutStateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketsLoggedOutStateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 4, 3, 2, 1, so the superclass gets the find-events button first
        // and the title last; a view whose type does not match its cast makes construction throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first binding pass.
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
        // Accepts every variable id and returns true without storing the value.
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
     * The initializer sets all ones, invalidateAll in the constructor sets 1, and executeBindings
     * sets 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
