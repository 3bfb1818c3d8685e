/*
 * Finds the liked events views by id once and keeps a one-word dirty state even though nothing is
 * bound into them. The public constructor has mapBindings fill an eight-slot array from the root
 * using sViewsWithIds. The private constructor casts each slot into the base fields, clears and
 * sets the root tag, and asks for a rebind, which executeBindings answers by clearing the flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class FavoritesLikedEventsFragmentBindingImpl extends FavoritesLikedEventsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 7 and the root LinearLayout takes 0, which is why mapBindings is
        // asked for 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.liked_state_layout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.empty_screen, 5);
        sViewsWithIds.put(R.id.tags_group, 6);
        sViewsWithIds.put(R.id.tags, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavoritesLikedEventsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavoritesLikedEventsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in base constructor order: 5, 3, 4, 1, 2, then tags from 7 and tagsGroup
        // from 6.
        super(bindingComponent, root, 0
            , (com.callevik.attendee.legacy.favorites.ui.FavoriteEmptyState) bindings[5]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[1]
            , (com.callevik.legacy.components.ui.CustomSwipeRefreshLayout) bindings[2]
            , (org.apmem.tools.layouts.FlowLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit stands for a full rebind; requestRebind then schedules the
                // pass.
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
        // No variable is stored whatever the id, yet true is returned.
        return true;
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
    }

    /**
     * All bits are set at first; invalidateAll lowers the value to 1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
