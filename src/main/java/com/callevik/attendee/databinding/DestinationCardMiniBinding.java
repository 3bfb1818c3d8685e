/*
 * Keeps the views of a compact destination card in step with a DestinationEvent and a bookmark
 * flag. Setters and observable callbacks record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under a lock and rewrites only the
 * views whose inputs changed. The event, its image and its venue each occupy an observable slot,
 * so their own change notifications mark the matching bits. Static inflate and bind methods create
 * instances, and bind rejects views whose root tag does not name this layout.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.percent.PercentFrameLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.DestinationFormatUtils;
import com.callevik.shared.bindingutils.ImageViewBindingAdapter;
import com.callevik.shared.bindingutils.ViewSelected;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.objects.Venue;

public class DestinationCardMiniBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image view's id to index 7 of the bindings array; unlike the other mapped views,
     * its tag is left untouched below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 7);
    }

    public final ImageView bookmarkButton;
    public final CustomTypeFaceTextView dateDay;
    public final CustomTypeFaceTextView dateMonth;
    public final TextView eventAddress;
    public final CustomTypeFaceTextView eventName;
    public final PercentFrameLayout image;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private boolean mIsBookmarked;
    private DestinationEvent mEvent;
    /**
     * Starts at -1, so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1;

    public DestinationCardMiniBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observable slots 0 to 2, which hold the event image, the event and its
        // venue.
        super(bindingComponent, root, 3);
        // Collects the layout's eight bound views into an array indexed 0 to 7; each cast below
        // must match the index assigned there.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bookmarkButton = ((ImageView) bindings[6]);
        this.bookmarkButton.setTag(null);
        this.dateDay = ((CustomTypeFaceTextView) bindings[3]);
        this.dateDay.setTag(null);
        this.dateMonth = ((CustomTypeFaceTextView) bindings[2]);
        this.dateMonth.setTag(null);
        this.eventAddress = ((TextView) bindings[5]);
        this.eventAddress.setTag(null);
        this.eventName = ((CustomTypeFaceTextView) bindings[4]);
        this.eventName.setTag(null);
        this.image = ((PercentFrameLayout) bindings[7]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ImageView) bindings[1]);
        this.mboundView1.setTag(null);

        // Ties this binding to the root view, then marks everything dirty so the first pass fills
        // every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone falls inside every mask executeBindings tests,
            // so every view is rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a variable by id: 16 goes to setIsBookmarked and 7 to setEvent, and any other id
        // returns false. A null passed for id 16 throws a NullPointerException when it is unboxed
        // to boolean.
        switch (variableId) {
            case 16:
                setIsBookmarked((Boolean) variable);
                break;
            case 7:
                setEvent((com.callevik.attendee.objects.DestinationEvent) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x8, so the next pass touches just the bookmark button. No slot is registered,
     * because a plain boolean cannot notify changes.
     */
    public void setIsBookmarked(boolean IsBookmarked) {
        this.mIsBookmarked = IsBookmarked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public boolean getIsBookmarked() {
        return mIsBookmarked;
    }

    public void setEvent(DestinationEvent Event) {
        // Moves slot 1's listener onto the new event, or drops it for null, so the event's later
        // notifications arrive through onFieldChange.
        updateRegistration(1, Event);
        this.mEvent = Event;
        synchronized (this) {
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
        // Dispatches by the slot number given to updateRegistration. A true result means a rebind
        // is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEventImage((com.callevik.shared.objects.ImageResource) object, fieldId);
            case 1:
                return onChangeEvent((com.callevik.attendee.objects.DestinationEvent) object, fieldId);
            case 2:
                return onChangeEventVenue((com.callevik.shared.objects.Venue) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEventImage(ImageResource EventImage, int fieldId) {
        // Only fieldId 0 marks the image dirty; any other field id is ignored and returns false.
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
        // As with the image, only fieldId 0 counts, and it sets the same 0x2 bit that setEvent
        // uses.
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
        // Marks 0x4, which feeds only the address text, so a venue change leaves the date, name
        // and image alone.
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
        long dirtyFlags = 0;
        // Reads and clears the flags together, so bits set by a setter during this pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bookmarkTint = 0;
        java.lang.String bookmarkContentDescription = null;
        // Snapshots both variables once, so every view in this pass sees the same values.
        boolean isBookmarked = mIsBookmarked;
        java.lang.String eventDestinationId = null;
        String startMonth = null;
        boolean eventVenueNameNull = false;
        java.lang.String startDay = null;
        com.callevik.shared.objects.ImageResource eventImage = null;
        com.callevik.attendee.objects.DestinationEvent event = mEvent;
        java.lang.String eventVenueDisplayAddress = null;
        java.lang.String addressText = null;
        java.lang.String eventVenueName = null;
        com.callevik.shared.objects.Venue eventVenue = null;
        java.lang.String eventName = null;

        // Dirty bits: 0x1 event.image, 0x2 event, 0x4 event.venue, 0x8 isBookmarked, 0x10 invalidate all
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (isBookmarked) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Bookmarked cards get the primary colour and the remove-bookmark description;
            // unbookmarked cards get the card-control colour and the add-bookmark description.
            if (isBookmarked) {
                bookmarkTint = getColorFromResource(bookmarkButton, R.color.styleguide_primary_color);
            } else {
                bookmarkTint = getColorFromResource(bookmarkButton, R.color.destination_card_control);
            }
            if (isBookmarked) {
                bookmarkContentDescription = bookmarkButton.getResources().getString(R.string.event_details_remove_bookmark_content_description);
            } else {
                bookmarkContentDescription = bookmarkButton.getResources().getString(R.string.event_details_bookmark_content_description);
            }
        }
        // 0x17 covers image, event, venue and invalidate-all, and each inner mask narrows it; for
        // example, a bookmark-only change (0x8) skips this block entirely.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                // startDateComponent is handed the event even when it is null, while the name
                // simply falls back to null.
                startMonth = DestinationFormatUtils.startDateComponent(event, "MMM");
                startDay = DestinationFormatUtils.startDateComponent(event, "d");
                eventName = event != null ? event.getName() : null;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (event != null) {
                    eventDestinationId = event.getDestinationId();
                    eventImage = event.getImage();
                }
                // Re-registers slot 0 on the current image, or clears it when the event or image
                // is null, so a replaced event stops relaying its old image's changes.
                updateRegistration(0, eventImage);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (event != null) {
                    eventVenue = event.getVenue();
                }
                // Same re-registration for the venue in slot 2, done before reading the venue's
                // name.
                updateRegistration(2, eventVenue);
                if (eventVenue != null) {
                    eventVenueName = eventVenue.getName();
                }
                // A missing venue also counts as a missing name; bit 0x400 then requests the
                // display address below.
                eventVenueNameNull = eventVenueName == null;
                if ((dirtyFlags & 0x16L) != 0) {
                    if (eventVenueNameNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // Display address is only needed when the venue has no name
        if ((dirtyFlags & 0x400L) != 0) {
            // Reached only through 0x400, so the display address is fetched just when the name is
            // null.
            if (eventVenue != null) {
                eventVenueDisplayAddress = eventVenue.getDisplayAddress();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: with a null venue name and a display address present, the address field
            // shows the display address. With no venue at all, both values are null and the field
            // gets null text.
            addressText = eventVenueNameNull ? eventVenueDisplayAddress : eventVenueName;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is applied only when getBuildSdkInt reports at least 4;
            // selection and tint are applied regardless.
            if (getBuildSdkInt() >= 4) {
                bookmarkButton.setContentDescription(bookmarkContentDescription);
            }
            com.callevik.shared.bindingutils.ViewSelected.bindSelected(this.bookmarkButton, isBookmarked);
            // The resolved colour integer is wrapped as a ColorStateList before being passed to
            // the tint adapter.
            com.callevik.shared.bindingutils.ImageViewBindingAdapter.setImageTint(this.bookmarkButton, android.databinding.adapters.Converters.convertColorToColorStateList(bookmarkTint));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The date and name views share mask 0x12, so an event swap or full invalidation
            // refreshes all three together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateDay, startDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateMonth, startMonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventAddress, addressText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Reloads when the image, the event or everything is dirty, passing the destination id
            // along with the image resource.
            ImageViewBindingAdapter.setImageResource(mboundView1, eventImage, eventDestinationId);
        }
    }

    public static DestinationCardMiniBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DestinationCardMiniBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<DestinationCardMiniBinding>inflate(inflater, R.layout.destination_card_mini, root, attachToRoot, bindingComponent);
    }

    public static DestinationCardMiniBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DestinationCardMiniBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root-tag check still applies.
        return bind(inflater.inflate(R.layout.destination_card_mini, null, false), bindingComponent);
    }

    public static DestinationCardMiniBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DestinationCardMiniBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this layout's marker string; otherwise a RuntimeException
        // reports the tag that was found, before any views are looked up.
        if (!"layout/destination_card_mini_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationCardMiniBinding(bindingComponent, view);
    }
}
