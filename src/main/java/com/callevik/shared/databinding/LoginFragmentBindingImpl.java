/*
 * Binds the default login fragment layout. mapBindings walks the view tree once into a four-slot
 * array, and the private constructor turns those slots into the inherited fields and mboundView1.
 * Slot 0 holds the ScrollView, slot 1 a LinearLayout that includes the content layout at slot 2,
 * and slot 3 the Toolbar. Invalidation and execution both cascade into the content binding.
 */
package com.callevik.shared.databinding;

import android.view.View;

import com.callevik.shared.R$id;
import com.callevik.shared.R$layout;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, indexed 0 to 3, matching the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The LinearLayout at slot 1 includes login_fragment_content, and that binding is stored
        // at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"login_fragment_content"},
            new int[] {2},
            new int[] {R$layout.login_fragment_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by its id, not by an include, and lands in slot 3.
        sViewsWithIds.put(R$id.toolbar, 3);
    }
    private final android.widget.LinearLayout mboundView1;

    public LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is passed up, but onFieldChange ignores every field.
        super(bindingComponent, root, 1
            , (com.callevik.shared.databinding.LoginFragmentContentBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Makes this binding the container of content, so rebinds that content requests route
        // through here.
        setContainedBinding(this.content);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mapBindings found these views by their tags, and resetting the tags to null leaves them
        // free.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Runs last, because invalidateAll touches content, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x2. That bit is nonzero, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Content is invalidated too, so a full refresh of this binding also reaches the form
        // views.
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
        // Pending work in content counts as pending here, because this binding executes it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding shares this binding's lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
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
        // Runs content's pending bindings inside this binding's pass.
        executeBindingsOn(content);
    }
    /**
     * Starts with every bit set, so bindings are pending from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
