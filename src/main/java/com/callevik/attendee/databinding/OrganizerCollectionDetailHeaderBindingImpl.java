/*
 * Maps the collection detail header layout into its parent's eleven view fields and tracks whether
 * a rebind is pending. The id table assigns slots 1 to 11, mapBindings fills a 12-slot array, and
 * the private constructor casts each slot into place. When the header sits inside the detail
 * fragment binding, that parent invalidates it, checks it for pending work and runs its pass
 * through executeBindingsOn. No variables or observed fields are bound.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class OrganizerCollectionDetailHeaderBindingImpl extends OrganizerCollectionDetailHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the table order, from the container in slot 1 to the summary in slot 11,
        // with the root ConstraintLayout in slot 0; that gives the 12 slots requested below.
        sViewsWithIds.put(R.id.background_image_container, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.image_wrapper, 3);
        sViewsWithIds.put(R.id.collection_image, 4);
        sViewsWithIds.put(R.id.collection_label, 5);
        sViewsWithIds.put(R.id.collection_name, 6);
        sViewsWithIds.put(R.id.creator_image_card, 7);
        sViewsWithIds.put(R.id.creator_image, 8);
        sViewsWithIds.put(R.id.creator_name, 9);
        sViewsWithIds.put(R.id.upcoming_events_qty, 10);
        sViewsWithIds.put(R.id.collection_summary, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrganizerCollectionDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrganizerCollectionDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[6]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
            );
        // The root has no public field, so it is held privately; its mapping tag is cleared and
        // setRootTag then links the root view to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call sets it to 0x1
        // and schedules a first pass, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reads and writes of mDirtyFlags are made under this object's monitor, so a flag
                // set here cannot be lost to a concurrent clear in executeBindings.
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
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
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
            // Clearing the flag is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
