/*
 * Concrete binding for the viewstub fragment layout: a FrameLayout root whose one child with an id
 * is a ViewStub. The constructor wraps that stub in a ViewStubProxy and registers it with this
 * binding. A rebind clears the dirty flag and then forwards to the binding of whatever the stub
 * has inflated, so work queued on the inflated layout runs when this outer binding executes.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.callevik.attendee.R;

public class OrganizerProfileViewstubFragmentBindingImpl extends OrganizerProfileViewstubFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the stub; slot 0 is the root.
        sViewsWithIds.put(R.id.rebranded_stub, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OrganizerProfileViewstubFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for the root and one for the stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrganizerProfileViewstubFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after super has stored the proxy. Linking the proxy to this binding lets the
        // inflated layout's binding be created with this component and reached from
        // executeBindings.
        this.rebrandedStub.setContainingBinding(this);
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
        // Before inflation the proxy has no binding, and nothing is forwarded.
        if (rebrandedStub.getBinding() != null) {
            executeBindingsOn(rebrandedStub.getBinding());
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
