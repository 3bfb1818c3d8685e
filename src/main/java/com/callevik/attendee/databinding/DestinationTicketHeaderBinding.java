/*
 * Fills a ticket header row from two inputs. The int count selects the icon and the pluralised
 * label. The Ticket's event supplies the title, which is a formatted date, and the subtitle, which
 * is the event name. Each setter sets its own dirty bit. The event object is also observed:
 * executeBindings registers it in slot 0, and a change it reports with field id 0 sets a third
 * bit. executeBindings takes and clears the bits under the lock, recomputes only the groups whose
 * bits are set, and writes to the views. The constructor maps five tagged views and calls
 * invalidateAll so the first pass runs.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingUtil;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.Ticket;
import com.callevik.attendee.utilities.DestinationFormatUtils;

public class DestinationTicketHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final com.callevik.shared.components.CustomTypeFaceTextView mboundView4;
    public final com.callevik.shared.components.CustomTypeFaceTextView subtitle;
    public final com.callevik.shared.components.CustomTypeFaceTextView title;
    // variables
    private int mCount;
    private Ticket mTicket;
    // runtime
    private long mDirtyFlags = -1L;

    public DestinationTicketHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observed-object slot. It is used as local field 0 for the ticket's
        // event.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitle = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (com.callevik.shared.components.CustomTypeFaceTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 is the full-refresh bit. It belongs to both masks used in
                // executeBindings: 0xb, which is event 0x1, ticket 0x2 and refresh 0x8, and 0xc,
                // which is count 0x4 and refresh 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 sets the count and id 27 sets the ticket. Any other id returns false. A null for id 5
     * fails on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 5 :
                    setCount((int) variable);
                    break;
                case 27 :
                    setTicket((Ticket) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x2, so only the event-derived title and subtitle are recomputed. The icon and the
     * count label are left as they are.
     */
    public void setTicket(Ticket ticket) {
        this.mTicket = ticket;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public Ticket getTicket() {
        return mTicket;
    }
    /**
     * Sets bit 0x4, so only the icon and the pluralised label are recomputed.
     */
    public void setCount(int count) {
        this.mCount = count;
        synchronized(this) {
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
        // Slot 0 is the only registered slot, and it holds the event set up by updateRegistration
        // in executeBindings. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTicketEvent((DestinationEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketEvent(DestinationEvent ticketEvent, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the event bit 0x1 and returns true. Any other field id returns
            // false and leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanCountGt1 = false;
        java.lang.String stringSmallCardDate = null;
        com.callevik.attendee.objects.DestinationEvent ticketEvent = null;
        java.lang.String ticketEventName = null;
        int count = mCount;
        com.callevik.attendee.objects.Ticket ticket = mTicket;
        java.lang.String destinationAdapterViewTicketCount = null;
        android.graphics.drawable.Drawable ticketIcon = null;

        // Runs when the event changed, the ticket was replaced, or everything was invalidated. A
        // null ticket leaves ticketEvent null, and then the name is null.
        if ((dirtyFlags & 0xbL) != 0) {


            if (ticket != null) {
                // read mTicket.event
                ticketEvent = ticket.getEvent();
            }

            // Moves observed slot 0 to the event just read. After a ticket is replaced, changes to
            // the new event set bit 0x1 again.
            updateRegistration(0, ticketEvent);


                // read DestinationFormatUtils.smallCardDate(getRoot().getContext(), ticketEvent)
                stringSmallCardDate = DestinationFormatUtils.smallCardDate(getRoot().getContext(), ticketEvent);
                // read mTicket.event.getName()
                ticketEventName = (ticketEvent != null) ? ticketEvent.getName() : null;
        }
        // if mCount changed
        if ((dirtyFlags & 0xcL) != 0) {


            // read mCount > 1
            booleanCountGt1 = count > 1;
            mboundView4.getResources().getQuantityString(R.plurals.destination_adapter_view_ticket, count, count);
            // read @plurals/destination_adapter_view_ticket
            destinationAdapterViewTicketCount = mboundView4.getResources().getQuantityString(R.plurals.destination_adapter_view_ticket, count, count);


            if ((dirtyFlags & 0xcL) != 0) {
                    // 0x20 and 0x10 are marks in the local copy only, for the multiple and single
                    // icon branches.
                    if(booleanCountGt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }


                // read mCount > 1 ? @drawable/ic_multiple_tickets_24dp : @drawable/ic_ticket_24dp
                ticketIcon = booleanCountGt1 ? getDrawableFromResource(mboundView1, R.drawable.ic_multiple_tickets_24dp) : getDrawableFromResource(mboundView1, R.drawable.ic_ticket_24dp);
        }
        // The icon and the label are written only on a count change or a full refresh. A ticket
        // change alone leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, ticketIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, destinationAdapterViewTicketCount);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The subtitle gets the event name, and the title gets the formatted date, not the
            // name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, ticketEventName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringSmallCardDate);
        }
    }
    public static DestinationTicketHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationTicketHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DestinationTicketHeaderBinding>inflate(inflater, R.layout.destination_ticket_header, root, attachToRoot, bindingComponent);
    }
    public static DestinationTicketHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationTicketHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.destination_ticket_header, null, false), bindingComponent);
    }
    public static DestinationTicketHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DestinationTicketHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound with the wrong view
        // casts.
        if (!"layout/destination_ticket_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DestinationTicketHeaderBinding(bindingComponent, view);
    }
}
