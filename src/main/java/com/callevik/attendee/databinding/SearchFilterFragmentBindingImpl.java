/*
 * Resolves the search filter screen's widgets from an inflated view tree and keeps rebind state
 * for a layout with no variables. The public constructor asks mapBindings to collect thirteen
 * views into an array. The private constructor casts each slot, passes it to the base class, tags
 * the root and calls invalidateAll to schedule a first rebind. executeBindings has nothing to
 * apply and only clears the dirty flag that hasPendingBindings reads.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchFilterFragmentBindingImpl extends SearchFilterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The twelve ids take slots 1 to 12 and the root takes slot 0, which is why mapBindings is
        // asked for 13 slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.location_picker, 4);
        sViewsWithIds.put(R.id.mood, 5);
        sViewsWithIds.put(R.id.currency, 6);
        sViewsWithIds.put(R.id.language, 7);
        sViewsWithIds.put(R.id.price_free, 8);
        sViewsWithIds.put(R.id.organizers_i_follow, 9);
        sViewsWithIds.put(R.id.sort_relevance, 10);
        sViewsWithIds.put(R.id.sort_date, 11);
        sViewsWithIds.put(R.id.apply_button, 12);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to exactly 1.
     */
    private long mDirtyFlags = -1L;

    public SearchFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // apply_button is slot 12 yet is passed first, and date is slot 3 and is passed third.
        // Swapping two casts of the same widget type would still compile but would wire the wrong
        // views.
        super(bindingComponent, root, 0
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[12]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[7]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceCheckBox) bindings[9]
            , (com.callevik.legacy.components.ui.CustomTypeFaceCheckBox) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.callevik.legacy.components.ui.CustomTypeFaceCheckBox) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceCheckBox) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.searchFilterFragment.setTag(null);
        // set root and rebind values
        setRootTag(root);
        // Marks the layout dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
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
        // The lock is the same one that invalidateAll and executeBindings hold while they write
        // the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  { return true; }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and this never sees
        // a change to handle.
        return false;
    }
}
