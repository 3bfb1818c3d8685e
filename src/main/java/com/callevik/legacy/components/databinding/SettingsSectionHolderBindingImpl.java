/*
 * Backs SettingsSectionHolderBinding by mapping its two id'd views and keeping one dirty flag. The
 * public constructor runs mapBindings, and the private one casts the slots into settingsList and
 * settingsTitle. It then records this binding on the root and queues a rebind through
 * invalidateAll. With no variables or observed fields, executeBindings only clears the flag read
 * by hasPendingBindings.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class SettingsSectionHolderBindingImpl extends SettingsSectionHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, so settings_title gets slot 1 and settings_list gets
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_title, 1);
        sViewsWithIds.put(R.id.settings_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public SettingsSectionHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the root slot plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsSectionHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (settings_list) comes first as settingsList, followed by slot 1 as settingsTitle,
        // to match the superclass parameters. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then stores this binding on the root
        // for DataBindingUtil.getBinding(root).
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so both fields are set before a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value means pending, so the -1 start value and
                // 1 behave the same.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass ending in executeBindings, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the monitor with invalidateAll and executeBindings, so the flag seen here is
        // their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only sets the flag to 0. After that,
        // hasPendingBindings returns false until invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Answers true for every variableId and discards the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * No observable is ever registered with 0 local fields, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
