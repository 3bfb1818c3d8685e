/*
 * Backs SettingsLoadingHolderBinding by mapping its one id'd view and keeping a dirty flag. The
 * public constructor runs mapBindings, and the private one casts slot 1 into text1. It then
 * records this binding on the root and queues a rebind via invalidateAll. With nothing bound to
 * data, executeBindings only clears the flag, which is what hasPendingBindings reports.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class SettingsLoadingHolderBindingImpl extends SettingsLoadingHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so text1 takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public SettingsLoadingHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 gives one slot for the root and one for text1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingsLoadingHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to CustomTypeFaceTextView and becomes text1. The 0 means no observable
        // local fields are tracked.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then stores this binding on the root
        // for DataBindingUtil.getBinding(root) to find.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after the field assignments, so the queued rebind runs on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value means pending, so going from -1 to 1
                // still leaves the binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass that ends in executeBindings. It is called after the
        // synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the monitor that invalidateAll and executeBindings lock when
        // writing it, so another thread sees the current state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets the flag to 0. hasPendingBindings is then false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variableId by returning true, without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * No observable is registered when the local field count is 0, so this returns false every
     * time.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
