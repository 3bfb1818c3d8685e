/*
 * Binds the search home screen's sw600dp layout variant to the fields declared by its parent
 * binding. The public constructor has mapBindings sort the inflated views into a 14-slot array,
 * using the id table below for every slot except the root. The private constructor casts those
 * slots into the parent's fields, clears the root's tag and stores this binding on the root. It
 * then calls invalidateAll to schedule the first pass. No variables or observable fields exist, so
 * each binding pass only resets the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchHomeFragmentBindingSw600dpImpl extends SearchHomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets its slot in the array that mapBindings returns. Slot 0 holds the root, so
        // the ids take slots 1 through 13.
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

    public SearchHomeFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The count 14 is the root plus the 13 ids above. Adding an id to the table without
        // raising this count leaves the new slot outside the array.
        this(bindings, root, mapBindings(bindings, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchHomeFragmentBindingSw600dpImpl(DataBindingComponent bindings, View root, Object[] boundWidgets) {
        // The arguments follow the parent constructor's parameter order, not slot order. The root
        // in slot 0 is cast to CustomCircularView, so the layout's root must be that type or the
        // cast throws ClassCastException.
        super(bindings, root, 0
            , (android.widget.LinearLayout) boundWidgets[11]
            , (android.widget.FrameLayout) boundWidgets[1]
            , (com.callevik.attendee.components.CustomCircularView) boundWidgets[0]
            , (com.callevik.components.ui.UnderlineTextView) boundWidgets[3]
            , (com.callevik.components.ui.CustomTypeFaceButton) boundWidgets[6]
            , (com.callevik.components.ui.UnderlineTextView) boundWidgets[4]
            , (com.callevik.components.ui.UnderlineTextView) boundWidgets[5]
            , (com.callevik.components.ui.CustomTypeFaceEditText) boundWidgets[13]
            , (android.widget.LinearLayout) boundWidgets[2]
            , (android.widget.ImageView) boundWidgets[12]
            , (com.callevik.components.ui.CustomTypeFaceButton) boundWidgets[10]
            , (androidx.recyclerview.widget.RecyclerView) boundWidgets[9]
            , (com.callevik.shared.ui.StateLayout) boundWidgets[8]
            , (android.widget.FrameLayout) boundWidgets[7]
            );
        // Clears the root's tag, which the layout used to mark it for binding. setRootTag then
        // stores this binding on the root.
        this.customCircularView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here, because there are no variables that need bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, but nothing is stored because the binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change can ever schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view properties to write, so the pass only clears the flag and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
