/*
 * Binds the small event card layout, which includes signal_state_layout as a nested binding held
 * in signalLayout. The constructor maps the tree into fourteen slots, passes them to the parent's
 * fields, registers the nested binding and schedules a first pass. mDirtyFlags is guarded by
 * synchronized(this). Invalidation, the pending-work check, the lifecycle owner and each bindings
 * pass are also passed to signalLayout, which keeps the two bindings in step.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.BR;
import com.callevik.attendee.R;

public class EventSmallEventHolderBindingImpl extends EventSmallEventHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The fourteen slots match the array size given to mapBindings. setIncludes records that
        // the view in slot 1 contains an include of signal_state_layout whose binding goes into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"signal_state_layout"}, new int[] {2},
                new int[] {R.layout.signal_state_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3, because slot 0 is the root, slot 1 is the LinearLayout that holds
        // the include and slot 2 is the included binding. For example, R.id.save_button lands in
        // bindings[11].
        sViewsWithIds.put(R.id.event_image_wrapper, 3);
        sViewsWithIds.put(R.id.event_image_view, 4);
        sViewsWithIds.put(R.id.image_overlay, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.more_event_label, 7);
        sViewsWithIds.put(R.id.event_name_view, 8);
        sViewsWithIds.put(R.id.event_address, 9);
        sViewsWithIds.put(R.id.ticketer, 10);
        sViewsWithIds.put(R.id.save_button, 11);
        sViewsWithIds.put(R.id.share_button, 12);
        sViewsWithIds.put(R.id.description, 13);
    }
    /**
     * The slot-1 LinearLayout, kept privately because it is not among the views passed to the
     * parent constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public EventSmallEventHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private EventSmallEventHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, which
        // onFieldChange handles as local field id 0.
        super(bindingComponent, root, 1
                , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[6]
                , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[13]
                , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[8]
                , (android.view.View) bindings[5]
                , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (com.callevik.attendee.databinding.SignalStateLayoutBinding) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[10]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers signalLayout as a child of this binding, so its rebinding runs through this
        // one.
        setContainedBinding(this.signalLayout);
        this.smallEventCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so the next pass covers both.
        signalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (signalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included layout observe with the same lifecycle owner as this binding.
        signalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignalLayout((com.callevik.attendee.databinding.SignalStateLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a field id equal to BR._all sets bit 0x1 and returns true, and returning true asks the
     * library for a rebind. Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeSignalLayout(com.callevik.attendee.databinding.SignalStateLayoutBinding SignalLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock first, and then the included binding's pending work
        // runs outside the lock. This layout sets no values of its own.
        executeBindingsOn(signalLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signalLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
