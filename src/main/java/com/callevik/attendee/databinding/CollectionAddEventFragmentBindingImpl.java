/*
 * Binds the collection_add_event_fragment layout, which declares no variables. The constructor
 * maps the view tree into a ten-slot array, passes the slots to the parent's view fields, tags the
 * root and schedules a first pass. mDirtyFlags is the only state and is guarded by
 * synchronized(this): invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, with no values to apply in between.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class CollectionAddEventFragmentBindingImpl extends CollectionAddEventFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, and slot 0 is the
        // root. For example, R.id.cancel_button lands in bindings[8] and becomes cancelButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.create, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.create_wrapper, 5);
        sViewsWithIds.put(R.id.create_name, 6);
        sViewsWithIds.put(R.id.create_public, 7);
        sViewsWithIds.put(R.id.cancel_button, 8);
        sViewsWithIds.put(R.id.create_button, 9);
    }
    /**
     * With all bits set, hasPendingBindings reports true from construction, and the constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CollectionAddEventFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: the root plus the nine mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CollectionAddEventFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (com.callevik.components.ui.CustomTypeFaceButton) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2]
                , (com.callevik.components.ui.CustomTypeFaceButton) bindings[9]
                , (com.callevik.components.ui.LabeledEditText) bindings[6]
                , (com.callevik.components.ui.CustomTypeFaceCheckBox) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.callevik.attendee.common.components.StateLayout) bindings[3]
        );
        // Puts a fixed string tag on the root FrameLayout. setRootTag then records this binding on
        // the root view so that it can be looked up from that view later.
        this.background.setTag("simplewrapper_modal_hack");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored because the layout has no variables, and the method returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
