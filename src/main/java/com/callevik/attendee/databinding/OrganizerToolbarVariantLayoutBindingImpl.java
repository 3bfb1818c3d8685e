/*
 * Concrete binding for the organizer toolbar variant layout. The public constructor runs
 * mapBindings once over the root to fill a 14-slot array, with each view id placed at the slot
 * given in sViewsWithIds. The private constructor casts those slots into the parent's fields in
 * the order its parameters require. The layout declares no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * flag.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class OrganizerToolbarVariantLayoutBindingImpl extends OrganizerToolbarVariantLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots run from 1 to 13 in layout order, and slot 0 is reserved for the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image_container, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.organizer_follower_count, 5);
        sViewsWithIds.put(R.id.organizer_follower_label, 6);
        sViewsWithIds.put(R.id.organizer_stats_divider, 7);
        sViewsWithIds.put(R.id.organizer_event_count, 8);
        sViewsWithIds.put(R.id.organizer_event_label, 9);
        sViewsWithIds.put(R.id.inline_alert, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.close_follow_description_button, 12);
        sViewsWithIds.put(R.id.follow, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OrganizerToolbarVariantLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot (13, follow) plus one; if a view is added to the table, this
        // count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrganizerToolbarVariantLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ, so each index has to be checked against the table.
        // For example, closeFollowDescriptionButton is the third argument but comes from slot 12,
        // and organizerFollowerCount is the tenth argument and comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.callevik.attendee.legacy.follow.ui.FollowProfileButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[9]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout-file tag on the root view, then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once before the first use.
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
            // True from construction, because the flag starts with every bit set, until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and the value is not kept.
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
            // Clearing the flag is the only work done, since no expression updates any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
