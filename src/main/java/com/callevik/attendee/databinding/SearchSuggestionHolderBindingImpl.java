/*
 * Concrete binding for a search suggestion row. A single tree walk collects the wrapper, two text
 * views and two buttons, and the constructor passes them to the parent in its parameter order. The
 * RelativeLayout root is kept in a private field. No variables are declared, so the dirty-flag
 * cycle only marks the first binding pass as pending and then clears it.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchSuggestionHolderBindingImpl extends SearchSuggestionHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 5 are the ids below, which is why mapBindings receives
        // 6.
        sViewsWithIds.put(R.id.suggestion_wrapper, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.location, 3);
        sViewsWithIds.put(R.id.remove, 4);
        sViewsWithIds.put(R.id.tap_ahead, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SearchSuggestionHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: location (3), remove (4), suggestionWrapper
        // (1), tapAhead (5), text (2).
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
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
        // No variables exist here, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
