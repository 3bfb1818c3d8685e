/*
 * Fills a large destination card from a DestinationEvent and a bookmark flag. The card shows the
 * start month and day, the name, a venue line, the event image, and a bookmark button whose tint,
 * selection and content description follow the flag. The event, its image and its venue each sit
 * in an observable slot, while the flag is a plain field changed only through its setter. Setters
 * and callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the
 * bits under the lock, adds branch bits of its own to a local copy, and updates only the view
 * groups whose masks are hit. The friends row, image frame and share button are exposed but get no
 * data here.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.DestinationFormatUtils;
import com.callevik.shared.objects.ImageResource;

public class DestinationCardLargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These seven views are found by resource id at indices 8 to 14; they carry no binding
        // tags and get no bound values.
        sViewsWithIds.put(R.id.friends, 8);
        sViewsWithIds.put(R.id.friend1, 9);
        sViewsWithIds.put(R.id.friend2, 10);
        sViewsWithIds.put(R.id.friend3, 11);
        sViewsWithIds.put(R.id.friend_text, 12);
        sViewsWithIds.put(R.id.image, 13);
        sViewsWithIds.put(R.id.share_button, 14);
    }

    // views
    public final android.widget.ImageView bookmarkButton;
    public final com.callevik.shared.components.CustomTypeFaceTextView dateDay;
    public final com.callevik.shared.components.CustomTypeFaceTextView dateMonth;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventAddress;
    public final com.callevik.shared.components.CustomTypeFaceTextView eventName;
    public final android.widget.ImageView friend1;
    public final android.widget.ImageView friend2;
    public final android.widget.ImageView friend3;
    public final android.widget.TextView friendText;
    public final android.widget.LinearLayout friends;
    public final android.support.percent.PercentFrameLayout image;

    private final android.widget.LinearLayout rootLayout;

    private final android.widget.ImageView eventImageView;
    private final com.callevik.shared.components.CustomTypeFaceTextView ticketer;

    public final android.widget.ImageView shareButton;
    /**
     * Bits per the closing mapping: 0x1 event image, 0x2 event, 0x4 venue, 0x8 bookmark flag, 0x10
     * full. Higher bits only ever appear in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    /**
     * Not observed: a change reaches the views only through setIsBookmarked.
     */
    private boolean mIsBookmarked;
    private DestinationEvent mEvent;

    public DestinationCardLargeBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the event image, 1 for the event, 2 for its venue.
        super(bindingComponent, root, 3);
        // Fifteen views: indices 0 to 7 come from binding tags, which are cleared below, and 8 to
        // 14 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bookmarkButton = (android.widget.ImageView) bindings[7];
        this.bookmarkButton.setTag(null);
        this.dateDay = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[3];
        this.dateDay.setTag(null);
        this.dateMonth = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[2];
        this.dateMonth.setTag(null);
        this.eventAddress = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[5];
        this.eventAddress.setTag(null);
        this.eventName = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[4];
        this.eventName.setTag(null);
        this.friend1 = (android.widget.ImageView) bindings[9];
        this.friend2 = (android.widget.ImageView) bindings[10];
        this.friend3 = (android.widget.ImageView) bindings[11];
        this.friendText = (android.widget.TextView) bindings[12];
        this.friends = (android.widget.LinearLayout) bindings[8];
        this.image = (android.support.percent.PercentFrameLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventImageView = (android.widget.ImageView) bindings[1];
        this.eventImageView.setTag(null);
        this.ticketer = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[6];
        this.ticketer.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask and is also the only bit that writes the ticketer text, so
                // only a full invalidation sets that line.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 16 goes to the bookmark flag and id 7 to the event; any other id returns false. The flag
     * is unboxed, so its value must be a non-null Boolean.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16 :
                setIsBookmarked((Boolean) variable);
                break;
            case 7 :
                setEvent((DestinationEvent) variable);
                break;
            default :
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.mIsBookmarked = isBookmarked;
        synchronized(this) {
            // Only 0x8 is set, so a bind after this alone touches just the bookmark button: 0x8
            // hits mask 0x18 but not 0x12, 0x13 or 0x16.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public boolean getIsBookmarked() {
        return mIsBookmarked;
    }
    public void setEvent(DestinationEvent event) {
        // Moves the slot-1 listener to the new event before storing it. The image and venue slots
        // are re-pointed on the next bind, because 0x2 is in both masks that re-register them.
        updateRegistration(1, event);
        this.mEvent = event;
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
        // Dispatches by observable slot; the result tells the framework whether a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEventImage((ImageResource) object, fieldId);
            case 1 :
                return onChangeEvent((DestinationEvent) object, fieldId);
            case 2 :
                return onChangeEventVenue((com.callevik.shared.objects.Venue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventImage(ImageResource EventImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEvent(DestinationEvent event, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) marks the event; a notification with any
            // other field id returns false and leaves the card unchanged.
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
            // A whole-object venue change sets only 0x4, which hits mask 0x16 alone, so just the
            // address line is recomputed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a change that arrives mid-bind
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bookmarkButtonAndroidColorTempResult = 0;
        java.lang.String bookmarkButtonAndroidContentDescription = null;
        boolean isBookmarked = mIsBookmarked;
        java.lang.String datestartDateComponentEventJavaLangStringMMM = null;
        java.lang.String eventDestinationId = null;
        boolean eventVenueNameJavaLangObjectNull = false;
        java.lang.String datestartDateComponentEventJavaLangStringD = null;
        com.callevik.shared.objects.ImageResource eventImage = null;
        com.callevik.attendee.objects.DestinationEvent event = mEvent;
        java.lang.String eventVenueDisplayAddress = null;
        java.lang.String eventVenueNameJavaLangObjectEventVenueDisplayAddress = null;
        java.lang.String eventVenueNameString = null;
        com.callevik.shared.objects.Venue eventVenue = null;
        java.lang.String eventNameJavaLangString = null;

        // 0x18 is bookmark or full. The branch bits are set only in the local copy. Colour and
        // content description are resolved from the button's own resources: the primary colour and
        // the remove-bookmark text when the flag is true, the other pair when false.
        if ((dirtyFlags & 0x18L) != 0) {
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
            // read isBookmarked ? @color/styleguide_primary_color : @color/destination_card_control
            bookmarkButtonAndroidColorTempResult = ((isBookmarked) ? (getColorFromResource(bookmarkButton, R.color.styleguide_primary_color)) : (getColorFromResource(bookmarkButton, R.color.destination_card_control)));
            // read isBookmarked ? @string/event_details_remove_bookmark_content_description : @string/event_details_bookmark_content_description
            bookmarkButtonAndroidContentDescription = ((isBookmarked) ? (bookmarkButton.getResources().getString(R.string.event_details_remove_bookmark_content_description)) : (bookmarkButton.getResources().getString(R.string.event_details_bookmark_content_description)));
        }
        // 0x17 is image, event, venue or full; with only the bookmark bit dirty, none of the event
        // data is read.
        if ((dirtyFlags & 0x17L) != 0) {
                // 0x12 is event or full. Both date parts are requested even when event is null,
                // one with each pattern as written; the name is read only for a non-null event.
                if ((dirtyFlags & 0x12L) != 0) {
                    // read DestinationFormatUtils.startDateComponent(event, "MMM")
                    datestartDateComponentEventJavaLangStringMMM = DestinationFormatUtils.startDateComponent(event, "MMM");
                    // read DestinationFormatUtils.startDateComponent(event, "d")
                    datestartDateComponentEventJavaLangStringD = DestinationFormatUtils.startDateComponent(event, "d");
                    if (event != null) {
                        // read event.name
                        eventNameJavaLangString = event.getName();
                    }
                }
                // 0x13 is image, event or full; id and image are read together because the image
                // adapter takes both.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (event != null) {
                        // read event.destinationId
                        eventDestinationId = event.getDestinationId();
                        // read event.image
                        eventImage = event.getImage();
                    }
                    // Points slot 0 at this image, dropping any earlier one; a null image leaves
                    // none watched.
                    updateRegistration(0, eventImage);
                }
                // 0x16 is venue, event or full: the venue is re-read and re-registered in slot 2,
                // then its name is tested for null.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (event != null) {
                        // read event.venue
                        eventVenue = event.getVenue();
                    }
                    updateRegistration(2, eventVenue);
                    if (eventVenue != null) {
                        // read event.venue.name
                        eventVenueNameString = eventVenue.getName();
                    }
                    // read event.venue.name == null
                    eventVenueNameJavaLangObjectNull = eventVenueNameString == null;
                    // Records which branch applies in the local copy: 0x400 for a null name, 0x200
                    // otherwise; 0x400 then gates the display-address read.
                    if ((dirtyFlags & 0x16L) != 0) {
                        if (eventVenueNameJavaLangObjectNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }
        // The display address is read only when the name is missing and a venue exists. With no
        // venue the name counts as null, so 0x400 is set but the address stays null and the line
        // is cleared.
        if ((dirtyFlags & 0x400L) != 0 && eventVenue != null) {
            // read event.venue.displayAddress
            eventVenueDisplayAddress = eventVenue.getDisplayAddress();
        }
        // Worked case: a venue with a null name and a display address shows the address; a venue
        // with a name shows the name, and its address is never read.
        if ((dirtyFlags & 0x16L) != 0) {
            // read event.venue.name == null ? event.venue.displayAddress : event.venue.name
            eventVenueNameJavaLangObjectEventVenueDisplayAddress = ((eventVenueNameJavaLangObjectNull) ? (eventVenueDisplayAddress) : (eventVenueNameString));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is written only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.bookmarkButton.setContentDescription(bookmarkButtonAndroidContentDescription);
            }
            // Selection and tint both follow the flag; the colour int resolved above is wrapped
            // into a colour state list for the tint adapter.
            com.callevik.shared.bindingutils.ViewSelected.bindSelected(this.bookmarkButton, isBookmarked);
            com.callevik.shared.bindingutils.ImageViewBindingAdapter.setImageTint(this.bookmarkButton, android.databinding.adapters.Converters.convertColorToColorStateList(bookmarkButtonAndroidColorTempResult));
        }
        // Example: setEvent sets 0x2, which hits 0x12, 0x13 and 0x16. Date, name, address and
        // image all refresh, while the bookmark button (0x18) and the ticketer (0x10) stay as they
        // are.
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateDay, datestartDateComponentEventJavaLangStringD);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateMonth, datestartDateComponentEventJavaLangStringMMM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventNameJavaLangString);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventAddress, eventVenueNameJavaLangObjectEventVenueDisplayAddress);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.callevik.shared.bindingutils.ImageViewBindingAdapter.setImageResource(this.eventImageView, eventImage, eventDestinationId);
        }
        // The ticketer line depends on no variable, so it is formatted from a string resource with
        // a fixed argument, and only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketer, this.ticketer.getResources().getString(R.string.event_details_ticketer, "Callevik"));
        }
    }

    public static DestinationCardLargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardLargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DestinationCardLargeBinding)DataBindingUtil.inflate(inflater, R.layout.destination_card_large, root, attachToRoot, bindingComponent);
    }
    public static DestinationCardLargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardLargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.destination_card_large, null, false), bindingComponent);
    }
    public static DestinationCardLargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationCardLargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, or one with no tag, throws
        // rather than being bound wrongly.
        if (!"layout/destination_card_large_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationCardLargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event.image
        flag 1 (0x2L): event
        flag 2 (0x4L): event.venue
        flag 3 (0x8L): isBookmarked
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of isBookmarked
        flags 9-10 (0x200L-0x400L): branches of event.venue.name == null
    flag mapping end*/
}
