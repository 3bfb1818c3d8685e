/*
 * Concrete row binding that resolves the text and image views by id and keeps an empty rebinding
 * cycle. mapBindings fills a three-slot array from the row root, and the private constructor casts
 * the slots into the parent's fields. A dirty-flag word under synchronized blocks tracks whether a
 * rebind is pending. invalidateAll sets it and requests a rebind, while executeBindings only
 * clears it because no variables or expressions are bound.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class DestinationSuggestionRowBindingImpl extends DestinationSuggestionRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The text view takes slot 1 and the image slot 2. Slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.selectedRowImage, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DestinationSuggestionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 counts the root slot plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DestinationSuggestionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from slot 2 and the text from slot 1, in the parent constructor's
        // parameter order. No observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending from construction, so hasPendingBindings is true until the first
        // executeBindings.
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
        // Every variable id is answered with true, and nothing is kept, since the row has no
        // variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated here. Resetting the flag to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
