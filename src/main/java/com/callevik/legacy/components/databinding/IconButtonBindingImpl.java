/*
 * Concrete binding for the icon-button layout. The public constructor collects two views from the
 * root array with mapBindings. The private constructor casts them into the base fields, clears
 * their tags, tags the roots and marks the binding dirty. The mDirtyFlags field is read and
 * written under synchronized(this), and it links invalidateAll, hasPendingBindings and
 * executeBindings. The layout has no variables or observed fields, so executeBindings only clears
 * the flag.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconButtonBindingImpl extends IconButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set (-1), so the binding counts as pending. The constructor narrows it
     * to 0x1 through invalidateAll, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public IconButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Asks for two binding slots. With sIncludes and sViewsWithIds both null, only views
        // tagged for binding are collected: slot 0 must be the ImageButton and slot 1 the
        // TextView, or the casts below throw ClassCastException.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private IconButtonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageButton) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapping relied on, so the views keep no leftover marker
        // once bound.
        this.iconView.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on each root view so it can be looked up from the view later.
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
