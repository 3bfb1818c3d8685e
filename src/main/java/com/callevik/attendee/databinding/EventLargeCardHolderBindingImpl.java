/*
 * Locates every view of the large event card in one walk of the tree and wires in the nested
 * signal-state binding. The public constructor has mapBindings fill a 14-slot array. Slot 0 is the
 * root FrameLayout, slot 1 is the LinearLayout that holds the include, slot 2 is the nested
 * binding, and sViewsWithIds fills slots 3 to 13. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to signalLayout, so the nested layout is refreshed
 * together with this one.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callevik.attendee.R;

public class EventLargeCardHolderBindingImpl extends EventLargeCardHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 contains one included layout, signal_state_layout. Its
        // binding goes into slot 2 and is inflated from R.layout.signal_state_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"signal_state_layout"},
            new int[] {2},
            new int[] {com.callevik.attendee.R.layout.signal_state_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked mapping: R.id.date lands in slot 7. That slot is the first view argument to the
        // super constructor, so it becomes the date field.
        sViewsWithIds.put(R.id.large_event_card, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.event_image_view, 5);
        sViewsWithIds.put(R.id.image_overlay, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.more_event_label, 8);
        sViewsWithIds.put(R.id.event_name_view, 9);
        sViewsWithIds.put(R.id.event_address, 10);
        sViewsWithIds.put(R.id.save_button, 11);
        sViewsWithIds.put(R.id.share_button, 12);
        sViewsWithIds.put(R.id.ticketer, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public EventLargeCardHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EventLargeCardHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count. The dirty bit that invalidateAll sets, 0x2, sits
        // just above that one field's bit.
        super(bindingComponent, root, 1
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[9]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.callevik.attendee.databinding.SignalStateLayoutBinding) bindings[2]
            , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the container of signalLayout, so a change in the nested
        // binding can request a rebind of this one.
        setContainedBinding(this.signalLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, because this binding's own executeBindings only
        // clears its flags and then runs the nested one.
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
        // Forwards the owner so that the nested binding observes LiveData under the same lifecycle
        // as this one.
        signalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the nested layout after this binding's own flags are
        // cleared.
        executeBindingsOn(signalLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
