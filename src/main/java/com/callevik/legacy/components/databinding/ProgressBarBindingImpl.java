/*
 * Concrete binding for the progress_bar layout, using the same pattern as the sibling bindings.
 * mapBindings collects two tagged views from the roots, and the private constructor casts them
 * into strengthBar and strengthText, clears their tags, tags the roots and calls invalidateAll.
 * The mDirtyFlags field, guarded by synchronized(this), is shared by invalidateAll,
 * hasPendingBindings and executeBindings. Because nothing is bound from data, executeBindings only
 * resets it.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public class ProgressBarBindingImpl extends ProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 means every bit is dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: one for the bar and one for the text view, both found by binding tag because
        // sViewsWithIds is null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are not in field order: bindings[1] is the ProgressBar and bindings[0] is the text
        // view, so swapping them would throw ClassCastException.
        super(bindingComponent, roots[0], 0
            , (ProgressBar) bindings[1]
            , (CustomTypeFaceTextView) bindings[0]
            );
        // Clears both binding tags once the views have been captured.
        this.strengthBar.setTag(null);
        this.strengthText.setTag(null);
        setRootTag(roots);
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
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock so a concurrent hasPendingBindings call sees either 0x1 or 0,
            // never a half-updated state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
