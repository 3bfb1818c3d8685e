/*
 * Binds a DestinationEvent and a ticket count onto a card that shows a ticket icon, the count
 * text, and the event's date, name and venue line. Setters and observed-field callbacks mark bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the
 * lock and runs only the blocks whose masks match: 0x9 for date and name, 0xb for venue, and 0xc
 * for count. The event and its venue are observed in slots 0 and 1. Instances are built through
 * the static inflate and bind methods.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.DestinationFormatUtils;

public class DestinationCardTicketBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventDate;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventName;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventVenue;
    public final android.widget.ImageView image;
    private final android.widget.RelativeLayout rootView;
    private final com.callevik.shared.components.CustomTypeFaceTextView ticketCount;
    private com.callevik.attendee.objects.DestinationEvent mEvent;
    /**
     * Not observable, so only setCount marks its bit 0x4 and refreshes the icon and text.
     */
    private int mCount;

    public DestinationCardTicketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Six slots map indices 0..5. Index 1 is the image view, which shows the ticket icon
        // chosen from the count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.eventDate = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[3];
        this.eventDate.setTag(null);
        this.eventName = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[4];
        this.eventName.setTag(null);
        this.eventVenue = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[5];
        this.eventVenue.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.ticketCount = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[2];
        this.ticketCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in all three masks (0x9, 0xb and 0xc), so it alone recomputes every
                // view; it overwrites any earlier bits.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setEvent((com.callevik.attendee.objects.DestinationEvent) variable);
                break;
            case 5 :
                setCount((int) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(com.callevik.attendee.objects.DestinationEvent event) {
        // Slot 0 now observes the new event. Bit 0x1 then matches masks 0x9 and 0xb, so both the
        // text and the venue line are recomputed.
        updateRegistration(0, event);
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.callevik.attendee.objects.DestinationEvent getEvent() {
        return mEvent;
    }
    public void setCount(int count) {
        this.mCount = count;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, so changing the count touches only the icon and the
            // count text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public int getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((com.callevik.attendee.objects.DestinationEvent) object, fieldId);
            case 1 :
                return onChangeEventVenue((com.callevik.shared.objects.Venue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(com.callevik.attendee.objects.DestinationEvent Event, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Event changes mark the same bit that setEvent marks, so both paths
                        // recompute the same views.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEventVenue(com.callevik.shared.objects.Venue EventVenue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 matches only mask 0xb, so a changed venue rewrites only the
                        // venue line.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock lets changes made during the pass schedule a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.callevik.attendee.objects.DestinationEvent event = mEvent;
        boolean countPlural = false;
        java.lang.String eventDateString = null;
        java.lang.String eventName = null;
        java.lang.String eventVenueDisplayAddress = null;
        java.lang.String eventVenueDisplayAddressOrEventVenueName = null;
        java.lang.String eventVenueName = null;
        boolean eventVenueNameIsNull = false;
        android.graphics.drawable.Drawable ticketCountImage = null;
        int count = mCount;
        com.callevik.shared.objects.Venue eventVenue = null;
        java.lang.String ticketCountText = null;

        if (((dirtyFlags & 0x9L) != 0)) {

                // read DestinationFormatUtils.smallCardDate(getRoot().getContext(), event)
                eventDateString = DestinationFormatUtils.smallCardDate(getRoot().getContext(), event);
                if (event != null) {
                    // read event.getName()
                    eventName = event.getName();
                }
        }
        if (((dirtyFlags & 0xbL) != 0)) {

                if (event != null) {
                    // read event.venue
                    eventVenue = event.getVenue();
                }
                // Re-registers slot 1 to the current venue, or to null, so the binding follows
                // venue changes on whichever event is bound.
                updateRegistration(1, eventVenue);

                if (eventVenue != null) {
                    // read event.venue.name
                    eventVenueName = eventVenue.getName();
                }

            if (eventVenueName == null) {
                eventVenueNameIsNull = true;
            }
            else {
                eventVenueNameIsNull = false;
            }
            // read (event.venue.name) == (null)
                if ((dirtyFlags & 0xbL) != 0) {

                        if (eventVenueNameIsNull) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }

                // read event.venue.displayAddress, only needed when the venue has no name
                eventVenueDisplayAddress = (eventVenueNameIsNull && eventVenue != null) ? eventVenue.getDisplayAddress() : null;
                // read (event.venue.name) == (null) ? event.venue.displayAddress : event.venue.name
                eventVenueDisplayAddressOrEventVenueName = eventVenueNameIsNull ? eventVenueDisplayAddress : eventVenueName;
        }
        if (((dirtyFlags & 0xcL) != 0)) {

                // read count > 1
                countPlural = (count) > (1);
                // read ticketCount.getResources().getQuantityString(R.plurals.destination_adapter_view_ticket, count, count)
                ticketCountText = ticketCount.getResources().getQuantityString(R.plurals.destination_adapter_view_ticket, count, count);

                if ((dirtyFlags & 0xcL) != 0) {

                        if (countPlural) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                }

                // Only counts above 1 use the multiple-tickets icon; 1, 0 and negative counts use
                // the single-ticket icon.
                if (countPlural) {
                        ticketCountImage = getDrawableFromResource(image, R.drawable.ic_multiple_tickets_24dp);
                    }
                else {
                        ticketCountImage = getDrawableFromResource(image, R.drawable.ic_ticket_24dp);
                    }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, eventDateString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read (event.venue.name) == (null) ? event.venue.displayAddress : event.venue.name
                android.databinding.adapters.TextViewBindingAdapter.setText(this.eventVenue, eventVenueDisplayAddressOrEventVenueName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The image view receives the ticket drawable here, not an event image.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, ticketCountImage);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCount, ticketCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): event.venue
        flag 2 (0x4L): count
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): count <= 1
        flag 5 (0x20L): count > 1
        flag 6 (0x40L): (event.venue.name) != (null)
        flag 7 (0x80L): (event.venue.name) == (null)
    flag mapping end*/

    public static DestinationCardTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and may attach it to root, as attachToRoot directs.
        return (DestinationCardTicketBinding) DataBindingUtil.inflate(inflater, R.layout.destination_card_ticket, root, attachToRoot, bindingComponent);
    }
    public static DestinationCardTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag must match.
        return bind(inflater.inflate(R.layout.destination_card_ticket, null, false), bindingComponent);
    }
    public static DestinationCardTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without exactly the tag layout/destination_card_ticket_0, including an untagged
        // view, is rejected with a RuntimeException.
        if (!"layout/destination_card_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationCardTicketBinding(bindingComponent, view);
    }
}
