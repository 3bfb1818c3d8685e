package com.callevik.attendee.objects;

import com.callevik.attendee.database.questions.QuestionAnswerPair;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to keep an high level view of how many tickets and so forth to purchase.
 */
public class TicketPurchaseState  implements Comparable<TicketPurchaseState>, Serializable {

    /**
     * Marking a static field transient has no effect on serialization; the constant still fixes
     * the stream version for saved purchase states.
     */
    private static final transient long serialVersionUID = 1L;

    /**
     * This is just a holder class for the question answers of a single attendee.
     */
    public static class Attendee implements Serializable {

        private static final transient long serialVersionUID = 1L;

        List<QuestionAnswerPair> mQuestions = new ArrayList<QuestionAnswerPair>();

        public List<QuestionAnswerPair> getQuestions() {
            return mQuestions;
        }
    }

    // Ticket Type data.
    protected TicketType mTicketType;
    /**
     * The number of tickets is the size of this list, so one Attendee holds the answers for one
     * ticket and there is no separate count field.
     */
    protected List<Attendee> mAttendees;
    protected String mCurrency;
    protected boolean mShowRemaining;

    /**
     * Leaves every field null, so methods reading mAttendees or mTicketType fail until they are
     * filled in.
     */
    public TicketPurchaseState() {
        // For serialization.
    }

    public TicketPurchaseState(final TicketType ticketType, final String currency, final boolean showRemaining) {
        this.mTicketType = ticketType;
        this.mAttendees = new ArrayList<Attendee>();
        this.mCurrency = currency;
        this.mShowRemaining = showRemaining;
    }

    /**
     * Comparision, sorts by TicketType sort order type
     */
    @Override
    public int compareTo(final TicketPurchaseState another) {
        // Two states with ticket types of equal sorting value compare as 0, so a sorted collection
        // keeps their insertion order only if its sort is stable.
        return mTicketType.compareTo(another.getTicketType());
    }

    /**
     * Simplifies the logic for an increment request.
     */
    public void increment() {
        // The first step jumps straight to the order minimum, e.g. minimum 4 and count 0 give 4,
        // not 1; it is not checked again against the maximum purchase size.
        if (canIncrement()) {
            final int minimum = getTicketType().getOrderMinimum();
            if (getCount() < minimum) {
                forceCount(minimum);
            } else {
                forceCount(getCount() + 1);
            }
        }
    }

    /**
     * Figure out if you can increment the purchase state using ticket types and seating availability.
     *
     * @return true if can purchase more
     */
    public boolean canIncrement() {
        return canPurchaseTickets() && getCount() < maxPurchaseSize(getTicketType());
    }

    /**
     * Simplified decrement state...
     */
    public void decrement() {
        if (canDecrement()) {
            final int minimum = getTicketType().getOrderMinimum();
            // At or below the minimum the whole selection is dropped, e.g. minimum 4 and count 4
            // give 0, so the count never sits between 1 and minimum - 1 after a decrement.
            if (getCount() > minimum) {
                forceCount(getCount() - 1);
            } else {
                forceCount(0);
            }
        }
    }

    /**
     * If you count can be greater than zero, return true, otherwise false.
     * @return true if count is greater than zero
     */
    public boolean canDecrement() {
        // Status is not checked, so tickets can still be removed after a type goes sold out or
        // ends.
        return getCount() > 0;
    }

    /**
     * Removes all tickets.
     */
    public void removeTickets() {
        forceCount(0);
    }

    /**
     * If the quantity being decreased to is larger or smaller than current state update accordingly.
     *
     * @param count to the size being used in this class.
     */
    public void forceCount(final int count) {
        // Attendees are removed from the end, so answers already entered for earlier tickets
        // survive a reduction; a negative count empties the list.
        while (count < mAttendees.size()) {
            mAttendees.remove(mAttendees.size() - 1);
        }
        // New attendees start with no answers.
        while (count > mAttendees.size()) {
            mAttendees.add(new Attendee());
        }
    }

    /**
     * Figure out how many purchases we can make with this type of ticket.
     *
     * @return maximum number of purchases
     */
    private static int maxPurchaseSize(final TicketType type) {
        // Used both as a ceiling and as the value when no limit of any kind applies.
        final int maximumMofloPurchase = 99;

        int maxOrderLimit = type.getOrderLimit();

        // Figure out if the maximum purchase size is limited by quantity general
        if (type.getQuantityTotal() > 0) {
            // An order limit of 0 means no limit, so the total quantity becomes the limit on its
            // own.
            if (maxOrderLimit == 0) {
                maxOrderLimit = type.getQuantityTotal();
            } else {
                maxOrderLimit = Math.min(maxOrderLimit, type.getQuantityTotal());
            }
        }

        // Reduce the limit to the remaining quantity when some tickets are already sold.
        if (type.getQuantitySold() > 0 && type.getQuantityTotal() > 0) {
            // Only a positive remainder lowers the limit; with sold equal to or above the total
            // the limit stays as computed above.
            final int remainingQuantity = type.getQuantityTotal() - type.getQuantitySold();
            if (remainingQuantity > 0) {
                if (maxOrderLimit == 0) {
                    maxOrderLimit = remainingQuantity;
                } else {
                    maxOrderLimit = Math.min(maxOrderLimit, remainingQuantity);
                }
            }
        }

        // If the order limit is empty, then max order is 99
        if (maxOrderLimit != 0) {
            // Example: order limit 10, total 100, sold 95 gives min(10, 5) = 5, and it stays 5.
            // The limit is never smaller than the ticket type's own order limit, within the
            // total and remaining quantity, even above 99.
            maxOrderLimit = Math.max(Math.min(maxOrderLimit, maximumMofloPurchase),
                    Math.min(type.getOrderLimit(), maxOrderLimit));
        } else {

            // Set to the default maximum
            maxOrderLimit = maximumMofloPurchase;
        }

        return maxOrderLimit;
    }

    /**
     * Can you purchase base on what the underlying ticket type can be purchased based on time
     * and additional attributes and if something is on sale, can be purchased.
     *
     * @return true if can purchase tickets
     */
    public boolean canPurchaseTickets() {
        // Any status other than the three below, including ON_SALE, allows purchase; a null status
        // throws on the switch.
        boolean status = true;
        switch (mTicketType.getStatus()) {
            default:
                status = true;
                break;

            case SOLD_OUT:
            case NOT_STARTED:
            case ENDED:
                status = false;
                break;
        }
        return status;
    }

    /**
     * Based on price per ticket * number of tickets available to the user
     *
     * @return decimal total cost of current selection
     */
    public BigDecimal gross() {
        // The cost string must parse as a decimal, or this throws NumberFormatException; a null
        // cost throws as well.
        final BigDecimal unitPrice = new BigDecimal(getTicketType().getCost());
        // Example: cost "12.50" and count 3 give 37.50, keeping the cost's scale.
        return unitPrice.multiply(BigDecimal.valueOf(getCount()));
    }

    /**
     * Get to the underlying ticket type.
     *
     * @return the TicketType information
     */
    public TicketType getTicketType() {
        return mTicketType;
    }

    /**
     * Count of tickets that you're purchasing for that particular level.
     *
     * @return count of tickets you're purchasing
     */
    public int getCount() {
        // Always mirrors the attendee list, so forceCount is the only way the count changes.
        return mAttendees.size();
    }

    /**
     * Based on what the user has selected, get the currency code
     *
     * @return currency code
     */
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Update the ticket type information later if needed
     *
     * @param ticketType to push on this object
     */
    public void setTicketType(final TicketType ticketType) {
        this.mTicketType = ticketType;
    }

    /**
     * Should the avilable quantity be shown to the user.
     *
     * @return true if quantity should be shown, otherwise false.
     */
    public boolean isShowRemaining() {
        return mShowRemaining;
    }

    /**
     * If the remaining quantity should be shown to the user.
     *
     * @param showRemaining true if the quantity should be shown, otherwise false.
     */
    public void setShowRemaining(boolean showRemaining) {
        this.mShowRemaining = showRemaining;
    }

    /**
     * Get the list of attendees for this ticket purchase state.
     */
    public List<Attendee> getAttendees() {
        return mAttendees;
    }

    /**
     * Debug log for class level
     *
     * @return simple string compare
     */
    @Override
    public String toString() {
        // Throws if the ticket type is null, including on an instance built by the no-argument
        // constructor.
        return String.format("<%s %s %d>", this.getClass().getSimpleName(),
                             getTicketType().getType(), getCount());
    }
}
