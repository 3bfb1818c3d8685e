/*
 * Binds the profile layout by collecting twenty views by ID into a 21-slot array, passing them to
 * the superclass and keeping the root FrameLayout itself. Construction stores this binding on the
 * root and sets one dirty bit. The rebind that follows only clears that bit, because the class has
 * no variables and no observed fields. All access to mDirtyFlags is under the instance lock.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 follow this table. The array size 21 passed to mapBindings adds slot 0 for
        // the root FrameLayout, which has no entry here.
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
        sViewsWithIds.put(R.id.profile_social_heading, 14);
        sViewsWithIds.put(R.id.profile_links, 15);
        sViewsWithIds.put(R.id.header_back_arrow, 16);
        sViewsWithIds.put(R.id.header_more_btn, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.state_layout, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is filled before the private constructor runs, so the super call can read
        // views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers. For example,
        // follow is bindings[9], but the next argument, headerBackArrow, is bindings[16].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[4]
            , (com.callevik.attendee.components.CustomCollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.callevik.attendee.components.FollowButton) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[7]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[14]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[12]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[11]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.callevik.shared.ui.StateLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough to schedule a rebind through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to set, so every variableId is answered with true and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since 0 was passed as the local field count, so this never asks
        // for a rebind.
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
