/*
 * Wires the location search screen's views into the fragment binding and keeps its two included
 * rows in step with it. The static tables tell mapBindings where each view lands in an eleven-slot
 * array. The constructor casts those slots into fields and registers both rows as contained
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to both rows.
 * executeBindings only clears this binding's flags before running each row's pending bindings.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.BR;
import com.callevik.attendee.R;
import com.callevik.attendee.common.components.AppBarHeader;
import com.callevik.attendee.common.components.StateLayout;
import com.callevik.components.ui.CustomCircularView;
import com.callevik.components.ui.CustomTypeFaceEditText;

public class LocationSearchFragmentBindingImpl extends LocationSearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 11 matches the mapBindings call. The two included layouts sit inside
        // the view in slot 1, the header, and occupy slots 2 and 3, with the current-location row
        // first.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"location_current_holder", "location_search_location_online_events_holder"},
            new int[] {2, 3},
            new int[] {R.layout.location_current_holder,
                R.layout.location_search_location_online_events_holder});
        // Views found by id land in slots 4 to 10; slots 0 and 1 hold the root circular view and
        // the header, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_content, 4);
        sViewsWithIds.put(R.id.clickable_background, 5);
        sViewsWithIds.put(R.id.map_icon, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.search_view_devider, 8);
        sViewsWithIds.put(R.id.state_layout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LocationSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LocationSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: id 0 for onlineLocation and id 1 for currentLocation,
        // matching onFieldChange. The casts follow the slot numbers set up in the static block.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            , (LocationCurrentHolderBinding) bindings[2]
            , (CustomCircularView) bindings[0]
            , (CoordinatorLayout) bindings[4]
            , (AppBarHeader) bindings[1]
            , (ImageView) bindings[6]
            , (LocationSearchLocationOnlineEventsHolderBinding) bindings[3]
            , (RecyclerView) bindings[10]
            , (CustomTypeFaceEditText) bindings[7]
            , (View) bindings[8]
            , (StateLayout) bindings[9]
            );
        // Registering each row as contained makes the row route its rebind requests through this
        // binding instead of scheduling on its own.
        setContainedBinding(this.currentLocation);
        this.customCircularView.setTag(null);
        this.header.setTag(null);
        setContainedBinding(this.onlineLocation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks this binding itself dirty; 0x1 and 0x2 are set when onlineLocation
                // and currentLocation report changes.
                mDirtyFlags = 0x4L;
        }
        // The rows are invalidated too, so one call forces a full refresh of the screen.
        currentLocation.invalidateAll();
        onlineLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean screen still reports pending work while either row has its own dirty bit, for
        // example 0x1 right after that row's constructor ran.
        if (currentLocation.hasPendingBindings()) {
            return true;
        }
        if (onlineLocation.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both rows observe against the same lifecycle as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        currentLocation.setLifecycleOwner(lifecycleOwner);
        onlineLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown field ids fall through to false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineLocation((LocationSearchLocationOnlineEventsHolderBinding) object, fieldId);
            case 1 :
                return onChangeCurrentLocation((LocationCurrentHolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnlineLocation(LocationSearchLocationOnlineEventsHolderBinding OnlineLocation, int fieldId) {
        switch (fieldId) {
            // Only the catch-all BR._all notification marks the row dirty; any narrower property
            // id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCurrentLocation(LocationCurrentHolderBinding CurrentLocation, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are cleared without being read because nothing here is bound from them.
     * executeBindingsOn then runs each row's pending bindings, with the current-location row
     * first.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(currentLocation);
        executeBindingsOn(onlineLocation);
    }
}
