/*
 * Binds the banner dialog layout's views to typed fields and keeps the dirty-flag bookkeeping that
 * ViewDataBinding expects. The public constructor has mapBindings walk the inflated tree into an
 * eight-slot array, and the private constructor casts each slot to its field type. Slot 0 holds
 * the root, and sViewsWithIds places each view that has an id at its own index. No expressions are
 * bound, so a rebind pass only clears mDirtyFlags.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callevik.attendee.R;

public class CustomBannerDialogBindingImpl extends CustomBannerDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.imageFrameContainer, 2);
        sViewsWithIds.put(R.id.banner_image_view, 3);
        sViewsWithIds.put(R.id.custom_banner_title, 4);
        sViewsWithIds.put(R.id.custom_banner_description, 5);
        sViewsWithIds.put(R.id.button_get_started, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }

    public CustomBannerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomBannerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings read from the root LinearLayout, and then setRootTag
        // attaches this binding to the root view.
        this.popUp.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x1, and any nonzero value makes
     * hasPendingBindings return true until executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
