/*
 * mapBindings fills three slots from the row's view tree: the root in 0, R.id.icon in 1 and
 * R.id.text in 2. The private constructor casts slots 1 and 2 to ImageView and
 * CustomTypeFaceTextView for the base class. invalidateAll then sets the dirty flag, which the
 * next executeBindings clears.
 */
package com.callevik.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.shared.R;

/**
 * Binds one row of the image upload sheet (an icon and its text). The layout declares no
 * variables, so a rebind only clears the dirty state.
 */
public class ProfileImageEditRowBindingImpl extends ProfileImageEditRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    /**
     * Starts at -1, all bits set, and the constructor then lowers it to 1 through invalidateAll;
     * either way hasPendingBindings is true until a rebind.
     */
    private long mDirtyFlags = -1L;

    public ProfileImageEditRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileImageEditRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unlike the other bindings here, this one reports every variable id as not handled, since
        // the row declares none.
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
}
