/*
 * Binds seven id-bearing views of a header layout, among them a custom collapsing toolbar, a
 * TabLayout and a Toolbar, to typed fields of the parent, with no data expressions. The tree walk
 * fills an eight-slot array. The private constructor hands the views over in the parent's argument
 * order and schedules a pass, and that pass only clears the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class ComponentAppBarHeaderBindingImpl extends ComponentAppBarHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 1);
        sViewsWithIds.put(R.id.collapsable_content, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tabs, 7);
    }

    public ComponentAppBarHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus ids 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentAppBarHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 2 comes first, and
        // R.id.title, in slot 4, is the sixth argument, cast to UnderlineTextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.callevik.legacy.components.ui.UnderlineTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Keeps this binding on the root so DataBindingUtil.getBinding on it returns this
        // instance.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    /**
     * Declared last but initialized right after the parent constructor returns, before
     * invalidateAll, whose 0x1 then replaces this all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
