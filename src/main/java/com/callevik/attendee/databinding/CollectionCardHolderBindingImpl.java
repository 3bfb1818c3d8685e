/*
 * Concrete binding for the collection card holder layout: the public constructor runs mapBindings
 * once over the inflated tree, putting the root in slot 0 and each id in sViewsWithIds in its
 * slot, and the private constructor casts the slots to typed views for the parent. Binding state
 * is only mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reads it,
 * executeBindings clears it.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class CollectionCardHolderBindingImpl extends CollectionCardHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The private constructor reads slots by these numbers, so renumbering one here means
        // changing its index there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image_container, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.collection_card, 3);
        sViewsWithIds.put(R.id.collection_image, 4);
        sViewsWithIds.put(R.id.collection_name, 5);
        sViewsWithIds.put(R.id.creator_image_card, 6);
        sViewsWithIds.put(R.id.creator_image, 7);
        sViewsWithIds.put(R.id.creator_name, 8);
        sViewsWithIds.put(R.id.collection_summary, 9);
        sViewsWithIds.put(R.id.cta_collection, 10);
        sViewsWithIds.put(R.id.follow_collection, 11);
        sViewsWithIds.put(R.id.view_collection, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public CollectionCardHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CollectionCardHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameters, e.g. backgroundImage is
        // slot 2 and backgroundImageContainer slot 1; the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[10]
            , (com.callevik.attendee.legacy.common.components.FollowStateButton) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[12]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view;
        // the root's layout tag is cleared first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; the field starts at -1, so hasPendingBindings is
                // already true before this runs.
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
        // Every variable id is reported as accepted, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
