/*
 * Binds the search suggestion row layout, which declares no bindable values. The constructor maps
 * the root and four id-tagged child views into an array, hands the children to the superclass, and
 * marks the binding dirty. The rebind that follows runs executeBindings, which only clears the
 * flag because there are no expressions to evaluate. Until that pass runs, hasPendingBindings
 * reports true.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchSuggestionRowBindingImpl extends SearchSuggestionRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 of the bindings array is kept for the root LinearLayout, so the four ids take
        // slots 1 to 4.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.location, 2);
        sViewsWithIds.put(R.id.remove, 3);
        sViewsWithIds.put(R.id.tap_ahead, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchSuggestionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four id-tagged views, and it must exceed the highest
        // slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id was given above. For example, R.id.location was put
        // at 2, so bindings[2] is cast to CustomTypeFaceTextView.
        super(bindingComponent, root, 0
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings has already read the view tags, so the root's plain tag is cleared and
        // setRootTag then attaches this binding to root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full refresh, and it is the only bit this class
                // ever sets.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, and resetting the flags to zero is what lets hasPendingBindings
        // return false afterwards.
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
