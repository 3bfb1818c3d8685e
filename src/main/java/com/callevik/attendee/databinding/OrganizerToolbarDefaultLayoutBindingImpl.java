/*
 * Concrete binding for the organizer toolbar default layout. The public constructor walks the root
 * view once with mapBindings, which uses sViewsWithIds to put each view with an id at a fixed
 * array index. The private constructor then casts those slots into the parent's fields. The layout
 * has no variables and no observed fields, so the dirty-flag cycle only records that a rebind was
 * requested, and executeBindings clears that flag without touching any view.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class OrganizerToolbarDefaultLayoutBindingImpl extends OrganizerToolbarDefaultLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array, starting at 1 because slot 0 holds the
        // root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image_container, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.follower_icon, 5);
        sViewsWithIds.put(R.id.organizer_label, 6);
        sViewsWithIds.put(R.id.follow, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OrganizerToolbarDefaultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must be one more than the highest slot in sViewsWithIds (7, follow); a smaller
        // count would make bindings[7] fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrganizerToolbarDefaultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot assigned above. For example, background_image is slot 2,
        // so bindings[2] becomes backgroundImage, and follow is slot 7. The count of 0 local
        // fields matches onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[1]
            , (com.callevik.attendee.legacy.follow.ui.FollowProfileButton) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the root view carries from the layout file, then records this
        // binding on root so the view can be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here; it simply means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this is true from construction until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and the value is dropped.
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
            // Resetting to 0 is the whole binding step, since no expressions write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
