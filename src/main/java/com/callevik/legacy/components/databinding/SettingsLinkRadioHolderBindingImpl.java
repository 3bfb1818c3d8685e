/*
 * Backs SettingsLinkRadioHolderBinding with a fixed id-to-slot map and one dirty flag. The public
 * constructor runs mapBindings over the tree, and the private one casts the slots into the
 * superclass fields. It then tags the root and queues a rebind through invalidateAll. With no
 * variables or observed fields, executeBindings only clears the flag, so hasPendingBindings turns
 * false once the first pass has run.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class SettingsLinkRadioHolderBindingImpl extends SettingsLinkRadioHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view. title, subtitle, call_to_action and radio take slots 1
        // to 4 in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.call_to_action, 3);
        sViewsWithIds.put(R.id.radio, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public SettingsLinkRadioHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root slot plus four mapped views, so the highest index, 4, for radio
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsLinkRadioHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order. Slot 3 becomes callToAction, slot 4
        // becomes radio, slot 2 becomes subtitle and slot 1 becomes title. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then records this binding on the root
        // so that DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so every field is set before a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here. Any nonzero value reads as pending, so moving
                // from -1 to 1 keeps the binding marked dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass that ends in executeBindings below. It is called once
        // the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as the two writers of the flag, so a check from another thread
        // sees their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only sets the flag to 0. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any variableId and does not keep the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * With a local field count of 0, no observable is registered, so this always returns false and
     * never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
