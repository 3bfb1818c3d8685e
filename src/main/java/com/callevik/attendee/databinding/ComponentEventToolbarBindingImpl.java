/*
 * Concrete binding for component_event_toolbar. It locates the toolbar, its image and the wrapper
 * frame in the inflated tree and tracks a dirty flag that decides whether a rebind is pending. The
 * layout declares no variables or observed fields, so a rebind only clears the flag. The
 * constructor maps views, tags the root and then calls invalidateAll, which schedules the first
 * executeBindings.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class ComponentEventToolbarBindingImpl extends ComponentEventToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array that mapBindings fills. Slot 0 is left
     * for the tagged root wrapper.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_image, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ComponentEventToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates three slots, one each for the wrapper, the image and the toolbar, and fills
        // them by walking root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentEventToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the Toolbar, slot 1 the image and slot 0 the PercentFrameLayout root, matching
        // the indices put into sViewsWithIds above. A zero local field count means no observables
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[0]
            );
        // Clears the wrapper's binding tag once mapping has used it.
        this.toolbarWrapper.setTag(null);
        // setRootTag(root) records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending. Here that is only the bit set by invalidateAll,
            // or the initial all-ones value before it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, which tells the runtime that no rebind is needed, since
        // no fields are observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the dirty flags
            // under the same lock that sets them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
