/*
 * Concrete binding for the account-linking screen. mapBindings collects the root NestedScrollView
 * and six id-mapped views into a seven-slot array, and the private constructor casts them into the
 * base fields. With no binding expressions, invalidateAll, hasPendingBindings and executeBindings
 * only set, read and clear one dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class LinkAccountsFragmentRebrandBindingImpl extends LinkAccountsFragmentRebrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table, slots 1 to 6. Slot 0 is the root NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.unlink_error_message, 2);
        sViewsWithIds.put(R.id.login_header_text, 3);
        sViewsWithIds.put(R.id.link_account_facebook, 4);
        sViewsWithIds.put(R.id.link_google_account, 5);
        sViewsWithIds.put(R.id.state_layout, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public LinkAccountsFragmentRebrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LinkAccountsFragmentRebrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, stateLayout is slot 6
        // because R.id.state_layout maps to 6, and toolbar is slot 1.
        super(bindingComponent, root, 0
            , (com.callevik.attendee.legacy.linkAccounts.rebrand.LinkAccountRowComponentRebrand) bindings[4]
            , (com.callevik.attendee.legacy.linkAccounts.rebrand.LinkAccountRowComponentRebrand) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.callevik.attendee.common.components.InfoBanner) bindings[2]
            );
        // The root is kept here because the base class has no field for it.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once its slot has been read.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since nothing else can mark the binding dirty. It replaces
                // the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
