/*
 * Implements the binding for event_details_about, which exposes fourteen views and evaluates no
 * expressions. Construction goes through mapBindings, which fills a 15-slot array with the root
 * LinearLayout in slot 0 and the views with ids in slots 1 to 14, as listed in sViewsWithIds. The
 * private constructor passes those slots to the superclass and then calls invalidateAll. The dirty
 * flag only tracks whether a rebind is pending: invalidateAll sets bit 0x1, and executeBindings
 * resets it to 0.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class EventDetailsAboutBindingImpl extends EventDetailsAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_more, 1);
        sViewsWithIds.put(R.id.summary_preview, 2);
        sViewsWithIds.put(R.id.summary_see_more, 3);
        sViewsWithIds.put(R.id.map_wrapper, 4);
        sViewsWithIds.put(R.id.venue_address, 5);
        sViewsWithIds.put(R.id.map_fragment, 6);
        sViewsWithIds.put(R.id.event_webview_links, 7);
        sViewsWithIds.put(R.id.selectable_row_agenda, 8);
        sViewsWithIds.put(R.id.selectable_row_faq, 9);
        sViewsWithIds.put(R.id.organizer_details, 10);
        sViewsWithIds.put(R.id.organizer_image, 11);
        sViewsWithIds.put(R.id.organizer_name, 12);
        sViewsWithIds.put(R.id.organizer_description, 13);
        sViewsWithIds.put(R.id.follow_bottom, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EventDetailsAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because this layout includes no other layouts, so every slot holds a
        // plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EventDetailsAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields means no child binding or observable is registered, and the
        // views are cast from their slots in the order of the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.callevik.attendee.legacy.follow.ui.FollowProfileButton) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later bind
        // on the same root finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one flag to 0x1 marks the whole layout for a rebind. The lock pairs
                // with the reads in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only while a bit is set, which covers the time between invalidateAll and
        // the next executeBindings.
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
        // The switch has no cases because nothing is observed, so every field id falls through to
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since no view in this layout gets its value from
        // an expression.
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
