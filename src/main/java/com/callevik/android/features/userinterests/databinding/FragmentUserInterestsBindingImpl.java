/*
 * Binds fragment_user_interests, a layout whose only view is its root ComposeView. Because
 * sViewsWithIds is null, mapBindings fills a single slot with the root, which goes to the
 * superclass. mDirtyFlags, guarded by the instance lock, marks a pending rebind: invalidateAll
 * sets it and executeBindings clears it while binding nothing.
 */
package com.callevik.android.features.userinterests.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fragment_user_interests layout's binding: the root is the ComposeView itself.
 */
public class FragmentUserInterestsBindingImpl extends FragmentUserInterestsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentUserInterestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 covers only the root, since no child ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentUserInterestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
            );
        this.userInterestsComposeContainer.setTag(null);
        setRootTag(root);
        // mDirtyFlags, though declared at the end of the class, already has all bits set here,
        // because instance initializers run right after super(...) returns and before this line.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
