/*
 * Fills TicketEmptyHolderBinding's view fields by having mapBindings scan the inflated hierarchy
 * once into a six-slot array. It uses the static ID table for slots 1 to 5, and slot 0 holds the
 * root LinearLayout, which is kept in mboundView0. The layout declares no variables or observed
 * fields, so binding comes down to a dirty flag that invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TicketEmptyHolderBindingImpl extends TicketEmptyHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.button goes to slot 5, which the constructor casts to
        // CustomTypeFaceButton and passes first to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callevik.attendee.R.id.image_wrapper, 1);
        sViewsWithIds.put(com.callevik.attendee.R.id.imageView, 2);
        sViewsWithIds.put(com.callevik.attendee.R.id.image_wrapper_circle, 3);
        sViewsWithIds.put(com.callevik.attendee.R.id.title, 4);
        sViewsWithIds.put(com.callevik.attendee.R.id.button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TicketEmptyHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TicketEmptyHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is not a parent field, so it is held here. Its tag is reset before setRootTag
        // attaches this binding to the root view.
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
        // No expressions exist, so nothing is written to views, and clearing the flag is all it
        // takes to end the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
