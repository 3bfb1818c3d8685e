/*
 * Implements the event details binding by coordinating the screen's own views with two child
 * bindings for the header and about sections. mapBindings fills 15 slots: the root in slot 0, the
 * wrapper in slot 1, the child bindings in slots 2 and 3, and views with ids in slots 4 to 14. The
 * constructor registers both children with setContainedBinding, and from then on each operation
 * reaches them as well. invalidateAll invalidates both, hasPendingBindings checks them after the
 * local flags, setLifecycleOwner passes the owner down, and executeBindings flushes them. Local
 * field ids 0 and 1 stand for the header and about children, and each sets its own dirty bit.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;

public class EventDetailsFragmentBindingImpl extends EventDetailsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Allocates include data for 15 slots, the same count later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Tells mapBindings that the view in slot 1 contains two included layouts. Their bindings
        // go in slots 2 and 3, and the names, slots and layout ids must stay in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"event_details_header", "event_details_about"},
            new int[] {2, 3},
            new int[] {com.callevik.attendee.R.layout.event_details_header,
                com.callevik.attendee.R.layout.event_details_about});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event_toolbar, 4);
        sViewsWithIds.put(R.id.state_layout, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.tags, 7);
        sViewsWithIds.put(R.id.related_events, 8);
        sViewsWithIds.put(R.id.bottom_bar_background, 9);
        sViewsWithIds.put(R.id.bottom_bar_wrapper, 10);
        sViewsWithIds.put(R.id.ticket_button, 11);
        sViewsWithIds.put(R.id.ticket_button_disabled, 12);
        sViewsWithIds.put(R.id.share_button, 13);
        sViewsWithIds.put(R.id.event_save_button, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EventDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 2 and 3 hold bindings rather than views. The private constructor casts them to
        // EventDetailsHeaderBinding and EventDetailsAboutBinding, so they must match the layouts
        // given in setIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EventDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 observed fields matches the two local field ids routed by onFieldChange,
        // 0 for details and 1 for about.
        super(bindingComponent, root, 2
            , (com.callevik.attendee.databinding.EventDetailsAboutBinding) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.callevik.attendee.databinding.EventDetailsHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.callevik.attendee.legacy.common.components.BlurredToolbar) bindings[4]
            , (com.callevik.attendee.legacy.event.ui.RelatedEventCarouselComponent) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[5]
            , (com.callevik.attendee.legacy.event.ui.EventTagCarouselComponent) bindings[7]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[11]
            , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child as contained by this binding, which ties the children to this
        // binding's rebinds.
        setContainedBinding(this.details);
        setContainedBinding(this.about);
        // The wrapper's tag is cleared as well as the root's, since both views came from this
        // layout's tree.
        this.detailsAboutWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the catch-all bit. Starting from it, a later header change makes
                // the flags 0x5, and a later about change makes them 0x6.
                mDirtyFlags = 0x4L;
        }
        // The children keep their own dirty flags, so invalidating only this binding would leave
        // them with nothing pending to rebind.
        details.invalidateAll();
        about.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Local flags are checked first, then each child in turn. For example, with local flags at
        // 0 and about still pending, this returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child checks run outside the lock, so this binding's monitor is not held while a
        // child takes its own.
        if (details.hasPendingBindings()) {
            return true;
        }
        if (about.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables of its own.
        return false;
    }

    /**
     * The base owner is set first, then the same owner is passed to both children, because each
     * child binding keeps its own reference.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        details.setLifecycleOwner(lifecycleOwner);
        about.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 goes to the header child and 1 to the about child. Any other
        // id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDetails((com.callevik.attendee.databinding.EventDetailsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeAbout((com.callevik.attendee.databinding.EventDetailsAboutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1, so flags at 0 become 0x1 and hasPendingBindings turns true.
     * Returning true reports that a rebind is needed, and any other fieldId changes nothing.
     */
    private boolean onChangeDetails(com.callevik.attendee.databinding.EventDetailsHeaderBinding Details, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the header child, but with bit 0x2. If both children change, the flags hold
     * 0x3.
     */
    private boolean onChangeAbout(com.callevik.attendee.databinding.EventDetailsAboutBinding About, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change raised while a child executes
        // sets its bit again instead of being wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header child before the about child. Each is flushed here even when only this
        // binding's own bit was set.
        executeBindingsOn(details);
        executeBindingsOn(about);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): about
        flag 2 (0x4L): null
    flag mapping end*/
}
