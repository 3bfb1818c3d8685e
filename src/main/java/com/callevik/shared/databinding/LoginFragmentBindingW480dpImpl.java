/*
 * Binds the W480dp variant of the login fragment layout, using the same four-slot plan as
 * LoginFragmentBindingImpl. Slot 0 is the ScrollView, slot 1 a LinearLayout holding the content
 * include at slot 2, and slot 3 the Toolbar. Every invalidation, pending check, lifecycle change
 * and execution is forwarded to the included content binding. The class has no expressions of its
 * own.
 */
package com.callevik.shared.databinding;

import android.view.View;

import com.callevik.shared.R$id;
import com.callevik.shared.R$layout;

public class LoginFragmentBindingW480dpImpl extends LoginFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds four entries, indices 0 to 3, and the casts below read from each one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 1, and its binding is placed at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"login_fragment_content"},
            new int[] {2},
            new int[] {R$layout.login_fragment_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is matched by id, which puts it at slot 3.
        sViewsWithIds.put(R$id.toolbar, 3);
    }
    private final android.widget.LinearLayout mboundView1;

    public LoginFragmentBindingW480dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingW480dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 goes to the base class, and onFieldChange never reacts to any
        // field.
        super(bindingComponent, root, 1
            , (com.callevik.shared.databinding.LoginFragmentContentBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registering content as a contained binding ties its rebind requests to this one.
        setContainedBinding(this.content);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The lookup tags are cleared once mapBindings has resolved the views.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Must follow every field assignment, since it calls into content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so work stays pending until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Cascades the full refresh into the form views.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the child still has work, even when this binding's flags are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id and keeps nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same owner as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only real work here is executing the included content binding.
        executeBindingsOn(content);
    }
    /**
     * All bits start set, so a fresh instance counts as needing a bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
