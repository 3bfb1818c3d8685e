/*
 * Backs SettingsLinkLoadingHolderBinding with a fixed map from view ids to array slots and a
 * single dirty flag. The public constructor calls mapBindings, and the private one casts the slots
 * into the superclass fields. It then tags the root with this binding and calls invalidateAll,
 * which queues a rebind. With no variables or observed fields, the rebind only clears the flag, so
 * hasPendingBindings is true from construction until that pass has run.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class SettingsLinkLoadingHolderBindingImpl extends SettingsLinkLoadingHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root view, so the four ids fill slots 1 to 4 in the order title,
        // subtitle, call_to_action, loading_view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.call_to_action, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public SettingsLinkLoadingHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is one root slot plus four mapped views, matching the top index, 4, used by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsLinkLoadingHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are reordered to the superclass parameter list. Slot 3 (call_to_action) goes
        // first, then slot 4 as loadingView, slot 2 as subtitle and slot 1 as title. The 0 means
        // no observable local fields.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (com.callevik.legacy.components.ui.LoadingView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then stores this binding on the root,
        // where DataBindingUtil.getBinding(root) looks for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field assignment, so a rebind is only queued on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses. Any nonzero value counts as pending,
                // so the -1 start value and 1 mean the same thing to hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks the binding to schedule a pending-bindings pass. That pass reaches executeBindings
        // below, and the call is made after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same monitor that invalidateAll and executeBindings use to
        // write it, so callers on other threads see a current value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout is bound to data, so a pass only resets the flag to 0.
        // hasPendingBindings stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports success for every variableId while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * A local field count of 0 means no observable is registered, so this returns false for every
     * call and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
