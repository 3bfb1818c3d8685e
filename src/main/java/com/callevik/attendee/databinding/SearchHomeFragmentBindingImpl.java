/*
 * Binds the search home layout, whose root is a CustomCircularView held in slot 0 of a 14-slot
 * array that mapBindings fills from thirteen view IDs. All fourteen views go to the superclass,
 * and the root is exposed there as customCircularView. Construction attaches this binding to the
 * root and sets a dirty bit that the rebind clears, because the class has no variables or observed
 * fields.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchHomeFragmentBindingImpl extends SearchHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IDs take slots 1 to 13, and slot 0 is the root CustomCircularView, so the array size
        // below is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_wrapper, 1);
        sViewsWithIds.put(R.id.search_filters, 2);
        sViewsWithIds.put(R.id.date_picker, 3);
        sViewsWithIds.put(R.id.location_picker, 4);
        sViewsWithIds.put(R.id.mood_picker, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.suggestions_wrapper, 7);
        sViewsWithIds.put(R.id.suggestions_state_layout, 8);
        sViewsWithIds.put(R.id.suggestions_recycler_view, 9);
        sViewsWithIds.put(R.id.suggestions_fab, 10);
        sViewsWithIds.put(R.id.clickable_background, 11);
        sViewsWithIds.put(R.id.search_icon, 12);
        sViewsWithIds.put(R.id.search, 13);
    }

    public SearchHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks all views up in one pass before the private constructor hands them to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters: clickableBackground comes first but is
        // bindings[11], while the root, bindings[0], is third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.callevik.attendee.components.CustomCircularView) bindings[0]
            , (com.callevik.components.ui.UnderlineTextView) bindings[3]
            , (com.callevik.components.ui.CustomTypeFaceButton) bindings[6]
            , (com.callevik.components.ui.UnderlineTextView) bindings[4]
            , (com.callevik.components.ui.UnderlineTextView) bindings[5]
            , (com.callevik.components.ui.CustomTypeFaceEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.callevik.components.ui.CustomTypeFaceButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.callevik.shared.ui.StateLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        // The root is also the customCircularView field, so its tag is cleared there; setRootTag
        // then stores this binding on the root.
        this.customCircularView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is set, and requestRebind schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables held, the value is discarded and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 local fields were declared, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
