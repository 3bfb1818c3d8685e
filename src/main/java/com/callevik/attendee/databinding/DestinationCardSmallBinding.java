/*
 * Binds a DestinationEvent and a bookmark flag onto a small card that shows an image, date, name,
 * price, venue line and a bookmark icon. Setters and observed-field callbacks only record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, recomputes only the values whose masks match, and writes them to the
 * views. The event, its image and its venue are each observed in their own slot (1, 0 and 2), so a
 * change reported by any of them marks its own bit. Instances are built through the static inflate
 * and bind methods, which end in the constructor.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.DestinationFormatUtils;

public class DestinationCardSmallBinding extends android.databinding.ViewDataBinding  {

    /**
     * With no included layouts and no extra id table, mapBindings locates views only by the
     * binding indices in the layout, which the constructor then casts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView bookmarkButton;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventDate;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventName;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventPrice;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventVenue;
    public final android.widget.ImageView image;
    private final android.widget.RelativeLayout rootView;
    /**
     * Plain field with no observer, so a new value reaches the icon only through setIsBookmarked,
     * which marks bit 0x8.
     */
    private boolean mIsBookmarked;
    private com.callevik.attendee.objects.DestinationEvent mEvent;

    public DestinationCardSmallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 here is the number of observable slots, matching local field ids 0, 1 and 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3);
        // Seven slots map indices 0..6, and each index is cast below to the view type the layout
        // holds at that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bookmarkButton = (android.widget.ImageView) bindings[6];
        this.bookmarkButton.setTag(null);
        this.eventDate = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[2];
        this.eventDate.setTag(null);
        this.eventName = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[3];
        this.eventName.setTag(null);
        this.eventPrice = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[5];
        this.eventPrice.setTag(null);
        this.eventVenue = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[4];
        this.eventVenue.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass can fill all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the flags. Bit 0x10 is part of every mask in
                // executeBindings (0x18, 0x13, 0x12, 0x16), so this single bit makes every block
                // run.
                mDirtyFlags = 0x10L;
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
            case 16 :
                setIsBookmarked((boolean) variable);
                break;
            case 7 :
                setEvent((com.callevik.attendee.objects.DestinationEvent) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.mIsBookmarked = isBookmarked;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, so toggling the bookmark refreshes the icon tint,
            // description and selected state and leaves the event views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public boolean getIsBookmarked() {
        return mIsBookmarked;
    }
    public void setEvent(com.callevik.attendee.objects.DestinationEvent event) {
        // Registers first, so slot 1 observes the new event before any rebind reads it.
        updateRegistration(1, event);
        this.mEvent = event;
        synchronized(this) {
            // Bit 0x2 is in masks 0x13, 0x12 and 0x16, so a new event recomputes the image, the
            // text fields and the venue line.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.callevik.attendee.objects.DestinationEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a bit was marked. An unknown slot falls through to false, and so
        // does any field id other than 0 in the handlers below.
        switch (localFieldId) {
            case 0 :
                return onChangeEventImage((com.callevik.shared.objects.ImageResource) object, fieldId);
            case 1 :
                return onChangeEvent((com.callevik.attendee.objects.DestinationEvent) object, fieldId);
            case 2 :
                return onChangeEventVenue((com.callevik.shared.objects.Venue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventImage(com.callevik.shared.objects.ImageResource EventImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 matches only mask 0x13, so a changed image reloads just the
                        // image view.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEvent(com.callevik.attendee.objects.DestinationEvent Event, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
                        // Bit 0x4 matches only mask 0x16, so a changed venue rewrites just the
                        // venue line.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving mid-pass marks
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int buttonIconColor = 0;
        boolean isBookmarked = getIsBookmarked();
        java.lang.String buttonIconContentDescription = null;
        com.callevik.attendee.objects.DestinationEvent event = mEvent;
        java.lang.String eventDateString = null;
        java.lang.String eventDestinationId = null;
        com.callevik.shared.objects.ImageResource eventImage = null;
        java.lang.String eventName = null;
        boolean eventPriceIsFree = false;
        java.lang.String eventPriceString = null;
        com.callevik.shared.objects.Venue eventVenue = null;
        java.lang.String eventVenueDisplayAddress = null;
        java.lang.String eventVenueDisplayAddressOrEventVenueName = null;
        java.lang.String eventVenueName = null;
        boolean eventVenueNameIsNull = false;

        if ((dirtyFlags & 0x18L) != 0) {

                if (isBookmarked) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
        }

        // For example, with isBookmarked true the icon takes the primary color and the
        // remove-bookmark description; with false it takes the card control color and the
        // add-bookmark description.
        if ((dirtyFlags & 0x18L) != 0) {

                if (isBookmarked) {
                        buttonIconColor = getColorFromResource(bookmarkButton, R.color.styleguide_primary_color);
                    }
                else {
                        buttonIconColor = getColorFromResource(bookmarkButton, R.color.destination_card_control);
                    }

                if (isBookmarked) {
                        buttonIconContentDescription = bookmarkButton.getResources().getString(R.string.event_details_remove_bookmark_content_description);
                    }
                else {
                        buttonIconContentDescription = bookmarkButton.getResources().getString(R.string.event_details_bookmark_content_description);
                    }
        }

        // Re-registers slot 0 each time, so the binding follows the current event's image. When
        // the event is null, the slot is registered with null.
        if (((dirtyFlags & 0x13L) != 0)) {

                if (event != null) {
                    // read event.destinationId
                    eventDestinationId = event.getDestinationId();
                    // read event.image
                    eventImage = event.getImage();
                }
                updateRegistration(0, eventImage);
        }
        if (((dirtyFlags & 0x12L) != 0)) {

                // read DestinationFormatUtils.smallCardDate(getRoot().getContext(), event)
                eventDateString = DestinationFormatUtils.smallCardDate(getRoot().getContext(), event);
                if (event != null) {
                    // read event.getName()
                    eventName = event.getName();
                    // read event.isFree()
                    eventPriceIsFree = event.isFree();
                }

                if ((dirtyFlags & 0x12L) != 0) {

                        if (eventPriceIsFree) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                }

                // A non-free event gets an empty price string, so the price view shows text only
                // for free events.
                if (eventPriceIsFree) {
                        eventPriceString = eventPrice.getResources().getString(R.string.event_price_free);
                    }
                else {
                        eventPriceString = "";
                    }
        }
        if (((dirtyFlags & 0x16L) != 0)) {

                if (event != null) {
                    // read event.venue
                    eventVenue = event.getVenue();
                }
                // Re-registers slot 2 against the current event's venue, or null, so later venue
                // changes still reach onChangeEventVenue.
                updateRegistration(2, eventVenue);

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
                if ((dirtyFlags & 0x16L) != 0) {

                        if (eventVenueNameIsNull) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                }

                // read event.venue.displayAddress, only needed when the venue has no name
                eventVenueDisplayAddress = (eventVenueNameIsNull && eventVenue != null) ? eventVenue.getDisplayAddress() : null;
                // read (event.venue.name) == (null) ? event.venue.displayAddress : event.venue.name
                eventVenueDisplayAddressOrEventVenueName = eventVenueNameIsNull ? eventVenueDisplayAddress : eventVenueName;
        }

        if ((dirtyFlags & 0x18L) != 0) {

                // The content description is applied only when getBuildSdkInt() returns at least
                // 4; the selected state and tint below are applied regardless.
                if (getBuildSdkInt() >= 4) {
                    bookmarkButton.setContentDescription(buttonIconContentDescription);
                }
                com.callevik.shared.bindingutils.ViewSelected.bindSelected(this.bookmarkButton, isBookmarked);
                com.callevik.shared.bindingutils.ImageViewBindingAdapter.setImageTint(this.bookmarkButton, android.databinding.adapters.Converters.convertColorToColorStateList(buttonIconColor));
        }
        if ((dirtyFlags & 0x12L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, eventDateString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.eventPrice, eventPriceString);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // read (event.venue.name) == (null) ? event.venue.displayAddress : event.venue.name
                android.databinding.adapters.TextViewBindingAdapter.setText(this.eventVenue, eventVenueDisplayAddressOrEventVenueName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Both the image and the destination id go to the adapter, and both are null when
                // the event is null.
                com.callevik.shared.bindingutils.ImageViewBindingAdapter.setImageResource(this.image, eventImage, eventDestinationId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): event.image
        flag 1 (0x2L): event
        flag 2 (0x4L): event.venue
        flag 3 (0x8L): isBookmarked
        flag 4 (0x10L): invalidateAll
        flags 5, 7 (0x20L, 0x80L): !isBookmarked
        flags 6, 8 (0x40L, 0x100L): isBookmarked
        flag 9 (0x200L): (event.venue.name) != (null)
        flag 10 (0x400L): (event.venue.name) == (null)
        flag 11 (0x800L): !event.isFree
        flag 12 (0x1000L): event.isFree
    flag mapping end*/

    public static DestinationCardSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is inflated through DataBindingUtil and may be attached to root, as
        // attachToRoot directs.
        return (DestinationCardSmallBinding) DataBindingUtil.inflate(inflater, R.layout.destination_card_small, root, attachToRoot, bindingComponent);
    }
    public static DestinationCardSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardSmallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.destination_card_small, null, false), bindingComponent);
    }
    public static DestinationCardSmallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardSmallBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/destination_card_small_0 is accepted. An untagged view
        // fails too, because equals(null) is false, and the RuntimeException message includes the
        // tag that was found.
        if (!"layout/destination_card_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationCardSmallBinding(bindingComponent, view);
    }
}
