/*
 * Fills the state layout, toolbar and checkout web view of TicketDigitalContentFragmentBinding
 * from one walk of the view tree, and keeps the root ViewGroup privately. Each view is cast out of
 * the bindings array by the slot the id table gives it. Construction ends by requesting a rebind.
 * Since the layout has no variables, that rebind only resets the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Binds the digital content screen (no variables): its toolbar, state layout and web view by id.
 */
public class TicketDigitalContentFragmentBindingImpl extends TicketDigitalContentFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The slots are toolbar 1, state layout 2 and web view 3, with 0 for the root, so the
        // array holds 4.
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }
    // views
    private final android.view.ViewGroup mboundView0;

    public TicketDigitalContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TicketDigitalContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the state layout first, so slot 2 is passed before slot 1; any
        // change to the id table or to the parameter order must keep the two in step.
        super(bindingComponent, root, 0
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.callevik.integrations.checkout.CheckoutWebView) bindings[3]
            );
        // The root is typed only as a ViewGroup here, so any container type at the root passes the
        // cast.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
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
    /**
     * It is declared after the constructors but initialized before their bodies run, so the 0x1
     * written by invalidateAll is the value left after construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
