/*
 * Binds the views of an organizer profile layout to the typed fields of its parent binding, so
 * callers reach each view directly instead of searching the tree. The static id table assigns 21
 * view ids to slots 1–21 of the array that mapBindings fills, and the root FrameLayout takes slot
 * 0, for 22 slots in all. The private constructor casts each slot into the parent constructor,
 * tags the root and then marks the binding dirty. No variables or observable fields are declared,
 * so a rebind only clears the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class OldOrganizerProfileFragmentBindingImpl extends OldOrganizerProfileFragmentBinding  {

    /**
     * No include tags exist in this layout, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot; for example R.id.follow lands in bindings[9],
        // which the constructor casts to FollowProfileButton and passes as the follow-button
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.background_image_container, 4);
        sViewsWithIds.put(R.id.background_image, 5);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.organizer_label, 8);
        sViewsWithIds.put(R.id.follow, 9);
        sViewsWithIds.put(R.id.profile_text, 10);
        sViewsWithIds.put(R.id.profile_summary_heading, 11);
        sViewsWithIds.put(R.id.profile_summary, 12);
        sViewsWithIds.put(R.id.profile_summary_read_more, 13);
        sViewsWithIds.put(R.id.social_links, 14);
        sViewsWithIds.put(R.id.profile_social_heading, 15);
        sViewsWithIds.put(R.id.profile_links, 16);
        sViewsWithIds.put(R.id.header_back_arrow, 17);
        sViewsWithIds.put(R.id.header_more_btn, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.state_layout, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public OldOrganizerProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root at 0 plus the 21 ids above. Adding an id to the table
        // without raising this count would put its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OldOrganizerProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. Arguments follow the parent
        // constructor's parameter order, not slot order, so bindings[2] (the app bar) comes first
        // and bindings[1] (the coordinator) fifth.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[4]
            , (com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.callevik.attendee.legacy.follow.ui.FollowProfileButton) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[15]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[12]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            );
        // The root FrameLayout sits in slot 0 and is kept here rather than in the parent; its tag
        // is cleared before setRootTag registers this binding on the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pending-bindings check
        // reports work to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, standing for "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards every write of mDirtyFlags in this class.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored; the result is true whatever id or value is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change returns false and schedules
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind; with no variables, no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
