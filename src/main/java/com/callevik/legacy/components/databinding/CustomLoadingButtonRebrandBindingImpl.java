/*
 * Binds the loading button layout, whose root is a FrameLayout. It maps the root and three child
 * IDs into a four-slot array, passes the children to the parent constructor and keeps the root
 * privately. The rebind state is mDirtyFlags, guarded by the object's lock: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.callevik.legacy.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.LoadingView;

public class CustomLoadingButtonRebrandBindingImpl extends CustomLoadingButtonRebrandBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Maps each child's view ID to its slot in the bindings array, leaving slot 0 for the
        // root; for example, the view with ID progressSpinner lands in bindings[3].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.button_primary, 1);
        sViewsWithIds.put(R.id.button_secondary, 2);
        sViewsWithIds.put(R.id.progressSpinner, 3);
    }

    public CustomLoadingButtonRebrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: one for the root plus one for each of the three IDs registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CustomLoadingButtonRebrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the ID map: slot 1 goes to the primary button, slot 2 to the secondary button
        // and slot 3 to the spinner.
        super(bindingComponent, root, 0, (CustomTypeFaceButton) bindings[1], (CustomTypeFaceButton) bindings[2], (LoadingView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's marker tag is cleared; the children were found by ID and are left
        // unchanged.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind was requested and executeBindings has not yet run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so executing only resets the flag to 0.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so no change ever
        // triggers a rebind.
        return false;
    }
}
