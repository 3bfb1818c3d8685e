/*
 * Binds one destination event card layout, made of a bookmark button, date, name, venue line and
 * image, to a bookmark flag and a DestinationEvent. The two setters and the observers on the
 * event, its image and its venue only set bits in the shared mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and pushes only the view values whose
 * inputs changed. The static inflate and bind helpers create instances, and bind first checks the
 * root view's layout tag.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.DestinationFormatUtils;
import com.callevik.shared.bindingutils.ImageViewBindingAdapter;
import com.callevik.shared.bindingutils.ViewSelected;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.objects.Venue;

public class DestinationCardMapBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView bookmarkButton;
    public final CustomTypeFaceTextView eventDate;
    public final CustomTypeFaceTextView eventName;
    public final CustomTypeFaceTextView eventVenue;
    public final ImageView image;
    private boolean mIsBookmarked;
    private DestinationEvent mEvent;
    /**
     * Bit meanings: 0x1 event image changed, 0x2 event replaced or changed, 0x4 venue changed, 0x8
     * bookmark flag set, 0x10 rebind everything; higher bits are per-pass branch marks. The
     * starting value of -1 is replaced by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public DestinationCardMapBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the number of observable slots used by updateRegistration: 0 for the
        // image, 1 for the event and 2 for the venue.
        super(bindingComponent, root, 3);
        // Collects the six views at indexes 0 to 5 and assigns them below. Each setTag(null) then
        // clears the layout tag that was used to find that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bookmarkButton = (ImageView) bindings[5];
        this.bookmarkButton.setTag(null);
        this.eventDate = (CustomTypeFaceTextView) bindings[2];
        this.eventDate.setTag(null);
        this.eventName = (CustomTypeFaceTextView) bindings[3];
        this.eventName.setTag(null);
        this.eventVenue = (CustomTypeFaceTextView) bindings[4];
        this.eventVenue.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this, nothing would be bound until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is included in every mask that executeBindings
            // tests.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the 0x10 from construction, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids matched here are the same ones the setters pass to notifyPropertyChanged. An
        // unknown id returns false so the caller knows nothing was set.
        switch(variableId) {
            case 16 :
                setIsBookmarked((boolean) variable);
                break;
            case 7 :
                setEvent((DestinationEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A boolean has nothing to observe, so only bit 0x8 is set and no registration is made.
     */
    public void setIsBookmarked(boolean IsBookmarked) {
        this.mIsBookmarked = IsBookmarked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public boolean getIsBookmarked() {
        return mIsBookmarked;
    }
    public void setEvent(DestinationEvent Event) {
        // Moves the slot-1 observer from any previous event to this one. After that, only changes
        // on the current event mark this binding dirty.
        updateRegistration(1, Event);
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public DestinationEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot. Each handler reacts only to fieldId 0, and
        // any other field id returns false without marking anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeEventImage((ImageResource) object, fieldId);
            case 1 :
                return onChangeEvent((DestinationEvent) object, fieldId);
            case 2 :
                return onChangeEventVenue((Venue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventImage(ImageResource EventImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEvent(DestinationEvent Event, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEventVenue(Venue EventVenue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock. A setter that runs during this pass then
        // adds fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBookmarked = mIsBookmarked;
        java.lang.String bookmarkButtonBareContentDescription = null;
        java.lang.String eventName = null;
        java.lang.String eventDate = null;
        int colorBookmark = 0;
        boolean eventVenueNull = false;
        java.lang.String eventVenueName = null;
        java.lang.String eventDestinationId = null;
        DestinationEvent event = mEvent;
        java.lang.String eventVenueNullEventVenueName = null;
        java.lang.String eventVenueDisplayAddress = null;
        com.callevik.shared.objects.ImageResource eventImage = null;
        com.callevik.shared.objects.Venue eventVenue = null;

        // Mask 0x18 means invalidate-all or a new bookmark flag. The branch bits
        // 0x20/0x40/0x80/0x100 set here are not tested again in this method.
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
        if ((dirtyFlags & 0x18L) != 0) {

                if (isBookmarked) {
                    bookmarkButtonBareContentDescription = bookmarkButton.getResources().getString(R.string.event_details_remove_bookmark_content_description);
                }
                else {
                    bookmarkButtonBareContentDescription = bookmarkButton.getResources().getString(R.string.event_details_bookmark_content_description);
                }
                // Bookmarked uses the primary style colour; otherwise the button uses the card
                // control colour.
                colorBookmark = isBookmarked ? getColorFromResource(bookmarkButton, R.color.styleguide_primary_color) : getColorFromResource(bookmarkButton, R.color.destination_card_control);
        }
        // Mask 0x17 covers invalidate-all, venue, event and image, which are the only inputs of
        // the event-derived values.
        if ((dirtyFlags & 0x17L) != 0) {

                // The image depends on both the event and its image object. Example: if only the
                // image reports a change, the flags are 0x1, so this block runs while the
                // name/date block (0x12) and the venue block (0x16) are skipped.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (event != null) {
                            // read event.destinationId
                            eventDestinationId = event.getDestinationId();
                            // read event.image
                            eventImage = event.getImage();
                        }
                        // Re-registers slot 0 on every event or image change, so the observer
                        // follows the current event's image.
                        updateRegistration(0, eventImage);
                }
                // The date is formatted even when the event is null; only the name stays null in
                // that case.
                if ((dirtyFlags & 0x12L) != 0) {

                        // read DestinationFormatUtils.smallCardDate(getRoot().getContext(), event)
                        eventDate = DestinationFormatUtils.smallCardDate(getRoot().getContext(), event);

                        if (event != null) {
                            // read event.name
                            eventName = event.getName();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (event != null) {
                            // read event.venue
                            eventVenue = event.getVenue();
                        }
                        // Slot 2 follows the current venue in the same way that slot 0 follows the
                        // image.
                        updateRegistration(2, eventVenue);


                        if (eventVenue != null) {
                            // read event.venue.name
                            eventVenueName = eventVenue.getName();
                        }


                        // read (event.venue.name) == (null)
                        eventVenueNull = (eventVenueName) == (null);
                        // Bit 0x400 requests the display address fallback; bit 0x200 marks the
                        // name branch.
                        if ((dirtyFlags & 0x16L) != 0) {
                            if (eventVenueNull) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                        }
                }
        }
        // The display address is read only on the fallback branch. Example: a venue whose name is
        // null shows its displayAddress, while a null venue leaves both values null and the venue
        // text is set to null.
        if ((dirtyFlags & 0x400L) != 0) {

                if (eventVenue != null) {
                    // read event.venue.displayAddress
                    eventVenueDisplayAddress = eventVenue.getDisplayAddress();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // read (event.venue.name) == (null) ? event.venue.displayAddress : (event.venue.name)
                eventVenueNullEventVenueName = ((eventVenueNull) ? (eventVenueDisplayAddress) : eventVenueName);
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The content description is applied only on API level 4 and above, as the bookmark
            // string chosen earlier.
            if(getBuildSdkInt() >= 4) {
                bookmarkButton.setContentDescription(bookmarkButtonBareContentDescription);
            }
            // The bookmark state is passed on to ViewSelected.bindSelected for the button.
            ViewSelected.bindSelected(this.bookmarkButton, isBookmarked);
            // The chosen colour int is wrapped in a ColorStateList before it is passed to the tint
            // adapter.
            ImageViewBindingAdapter.setImageTint(this.bookmarkButton, Converters.convertColorToColorStateList(colorBookmark));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.eventDate, eventDate);
            TextViewBindingAdapter.setText(this.eventName, eventName);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.eventVenue, eventVenueNullEventVenueName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The image resource and the event's destination id are passed together. Both are null
            // when the event is null.
            ImageViewBindingAdapter.setImageResource(this.image, eventImage, eventDestinationId);
        }
    }
    public static DestinationCardMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return (DestinationCardMapBinding)DataBindingUtil.inflate(inflater, R.layout.destination_card_map, root, attachToRoot, bindingComponent);
    }
    public static DestinationCardMapBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardMapBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the result through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.destination_card_map, null, false), bindingComponent);
    }
    public static DestinationCardMapBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardMapBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is absent or different throws before any view lookup, so an instance is
        // never built from another layout.
        if (!"layout/destination_card_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationCardMapBinding(bindingComponent, view);
    }
}
