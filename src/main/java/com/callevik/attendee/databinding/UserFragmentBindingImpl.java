/*
 * Concrete binding for the user screen. It pushes a UserProfile into a blurred background, the
 * profile image and the toolbar title. There are two dirty bits: bit 0 (0x1) marks a changed user
 * and bit 1 (0x2) a full invalidation. setUser and observed user changes set bit 0, while
 * invalidateAll sets bit 1. A rebind request then runs executeBindings, which reads mUser once and
 * updates all three targets when either bit is set. Observation goes through local field slot 0:
 * setUser registers the new profile there, and onFieldChange routes its callbacks to onChangeUser.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class UserFragmentBindingImpl extends UserFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding tags get slots from their ids: app bar 4, collapsing toolbar 5,
        // name 6, state layout 7, recycler view 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.state_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final com.callevik.attendee.components.ProfileImageBlur mboundView1;

    public UserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. 0 to 3 are tagged views (coordinator root, blur view, profile image,
        // toolbar), and 4 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, the one used for the user.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.callevik.attendee.components.CustomCollapsingToolbarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.callevik.shared.ui.StateLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.callevik.attendee.components.ProfileImageBlur) bindings[1];
        this.mboundView1.setTag(null);
        this.profileImage.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, but executeBindings tests the mask 0x3, so a full
                // invalidation still refreshes every target.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 is the one setUser later reports through notifyPropertyChanged. Any other id is
        // rejected with false.
        if (25 == variableId) {
            setUser((com.callevik.models.common.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.callevik.models.common.UserProfile User) {
        // Moves the observer in slot 0 to the new profile, so later changes on it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // The flag is set before the rebind request, so the scheduled pass sees bit 0.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Callbacks from any other slot return false and change
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.callevik.models.common.UserProfile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.callevik.models.common.UserProfile User, int fieldId) {
        // Only fieldId 0 marks the user dirty and returns true. Any other field id returns false
        // and leaves the flags as they were.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callevik.models.common.UserProfile user = mUser;
        java.lang.String userName = null;

        // The mask covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 2 is non-zero, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null user, userName stays null and the toolbar title is set to null.
            if (user != null) {
                // read user.name
                userName = user.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The blur view and the profile image are given the user even when it is null. The
            // background color is resolved through the blur view.
            com.callevik.attendee.components.ProfileImageBlur.setProfile(this.mboundView1, user, getColorFromResource(this.mboundView1, R.color.background));
            com.callevik.attendee.bindings.DestinationProfileBinding.setUserImage(this.profileImage, user);
            this.toolbar.setTitle(userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
