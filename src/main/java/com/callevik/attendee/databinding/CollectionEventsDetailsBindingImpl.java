/*
 * Implements the binding for collection_events_details, a layout that exposes views but evaluates
 * no expressions and holds no variables. The public constructor has mapBindings walk the inflated
 * tree once. It places the root in slot 0 and each view with an id in the slot given by
 * sViewsWithIds, and the private constructor then hands those slots to the superclass fields. A
 * single dirty bit runs the rebind cycle: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class CollectionEventsDetailsBindingImpl extends CollectionEventsDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image_container, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.image_wrapper, 3);
        sViewsWithIds.put(R.id.collection_image, 4);
        sViewsWithIds.put(R.id.artist_attribution_wrapper, 5);
        sViewsWithIds.put(R.id.artist_attribution, 6);
        sViewsWithIds.put(R.id.collection_name, 7);
        sViewsWithIds.put(R.id.creator_image_card, 8);
        sViewsWithIds.put(R.id.creator_image, 9);
        sViewsWithIds.put(R.id.creator_name, 10);
        sViewsWithIds.put(R.id.upcoming_events_qty, 11);
        sViewsWithIds.put(R.id.collection_summary, 12);
        sViewsWithIds.put(R.id.collection_summary_expand, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CollectionEventsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has to exist before the superclass constructor receives the views, so
        // mapBindings runs inside the this(...) call rather than in a constructor body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CollectionEventsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which leaves
        // onFieldChange nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[12]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the inflated root carried. setRootTag then records this binding on
        // the root view, so binding lookups on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, and it stands for a full rebind rather
                // than for any one variable.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers hold, so a bit set on another thread is
        // seen here.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing the bindings only clears the dirty bit, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
