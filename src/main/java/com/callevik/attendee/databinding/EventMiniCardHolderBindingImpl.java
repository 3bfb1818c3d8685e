/*
 * Locates the compact event card's views in one walk of the inflated tree and connects the nested
 * signal-state binding. mapBindings fills 14 slots. Slot 0 is the root FrameLayout, slot 1 is the
 * LinearLayout holding the include, slot 2 is the nested binding, and sViewsWithIds fills slots 3
 * to 13. Invalidation, pending checks, the lifecycle owner and execution are forwarded to
 * signalLayout, so pending work in either binding keeps this one pending.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callevik.attendee.R;

public class EventMiniCardHolderBindingImpl extends EventMiniCardHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 contains the signal_state_layout include, and its binding is stored
        // in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"signal_state_layout"},
            new int[] {2},
            new int[] {com.callevik.attendee.R.layout.signal_state_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mini_event_card, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.event_image_view, 5);
        sViewsWithIds.put(R.id.image_overlay, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.more_event_label, 8);
        sViewsWithIds.put(R.id.event_name_view, 9);
        sViewsWithIds.put(R.id.event_address, 10);
        // Worked mapping: R.id.promoted_tag goes to slot 11, which is cast to ComposeView and
        // passed as promotedTag. A view of another type carrying that id would fail the cast here.
        sViewsWithIds.put(R.id.promoted_tag, 11);
        sViewsWithIds.put(R.id.save_button, 12);
        sViewsWithIds.put(R.id.share_button, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public EventMiniCardHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EventMiniCardHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.callevik.attendee.databinding.SignalStateLayoutBinding) bindings[2]
            );
        // Slots 0 and 1 have no public field, so they are kept privately and their tags are
        // cleared like those of the other bound views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of signalLayout, so a change in the nested binding can
        // schedule a rebind here.
        setContainedBinding(this.signalLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits just above the single local field's bit passed to the super
                // constructor.
                mDirtyFlags = 0x2L;
        }
        signalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the nested binding is dirty, so a caller waiting on
        // hasPendingBindings also waits for the signal-state updates.
        if (signalLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so both observe LiveData under one
        // lifecycle.
        signalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work once this binding's own flags are zeroed.
        executeBindingsOn(signalLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
