/*
 * Maps the three id'd views of organizer_collection_card_holder: collection image, collection name
 * and upcoming-events quantity. It keeps a single dirty flag that decides whether a rebind is
 * pending. The public constructor gets a four-slot array from mapBindings and passes slots 1 to 3
 * to the superclass. Slot 0 is the root, whose plain tag is cleared. setRootTag then links the
 * root to this binding, and invalidateAll requests the first pass.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Binding of organizer_collection_card_holder: views with ids and no binding expressions, so
 * executeBindings only clears the dirty flag.
 */
public class OrganizerCollectionCardHolderBindingImpl extends OrganizerCollectionCardHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its slot in the bindings array. For example, upcoming_events_qty is
        // 3, so bindings[3] is cast to CustomTypeFaceTextView and passed third.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collection_image, 1);
        sViewsWithIds.put(R.id.collection_name, 2);
        sViewsWithIds.put(R.id.upcoming_events_qty, 3);
    }

    public OrganizerCollectionCardHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is four: one slot for the root plus three for the id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrganizerCollectionCardHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Marks the root with this binding so a later lookup from that view returns this instance.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every change notice falls
        // through to false and triggers no rebind.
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

    /**
     * Its all-ones starting value is replaced by 1 when the constructor calls invalidateAll, since
     * field initializers run before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
