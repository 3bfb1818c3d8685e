package com.callevik.attendee.utils;

import android.support.annotation.NonNull;

import com.callevik.attendee.database.questions.QuestionAnswerPair;
import com.callevik.ngapi.objects.TicketType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * This represents the customer's desire to purchase X number of tickets
 * of a certain type.
 */
public class TicketPurchaseState
        implements Comparable<TicketPurchaseState>, Serializable {
    private static final transient long serialVersionUID = 1L;
    protected TicketType mTicketType;
    protected List<Attendee> mAttendees;
    protected String mCurrency;
    protected boolean mShowRemaining; // remaining text will show in ticket list item

    public TicketPurchaseState(){

    }

    public TicketPurchaseState(TicketType tt, String currency, boolean showRemaining) {
        mTicketType = tt;
        mAttendees = new ArrayList<>();
        mCurrency = currency;
        mShowRemaining = showRemaining;
    }

    @Override
    public int compareTo(@NonNull TicketPurchaseState another) {
        return mTicketType.compareTo(another.getTicketType());
    }

    /**
     * The first increment jumps straight to the order minimum. Example: with a minimum of 4, going
     * from 0 goes to 4.
     */
    public void increment() {
        if (canIncrement()) {
            int orderMin = getTicketType().getOrderMinimum();
            if (getCount() < orderMin) {
                forceCount(orderMin);
            } else {
                forceCount(getCount() + 1);
            }
        }
    }

    public boolean canIncrement() {
        return canPurchaseTickets() && getCount() < TicketPurchaseState.maxPurchaseSize(getTicketType());
    }

    /**
     * At or below the minimum, a decrement clears the selection to 0 rather than going under the
     * minimum. Example: with a minimum of 4, going from 4 goes to 0.
     */
    public void decrement() {
        if (canDecrement()) {
            int orderMin = getTicketType().getOrderMinimum();
            if (getCount() > orderMin) {
                forceCount(getCount() - 1);
            } else {
                forceCount(0);
            }
        }
    }

    public boolean canDecrement() {
        return getCount() > 0;
    }


    /**
     * Removes all tickets of this type so that the order form is empty
     * and ready for more selections.
     */
    public void removeTickets() {
        forceCount(0);
    }

    public boolean canPurchaseTickets() {
        switch (mTicketType.getStatus()) {
            case SOLD_OUT:
            case NOT_STARTED:
            case ENDED:
                return false;
            default:
                return true;
        }
    }

    /**
     * getCost is converted through the BigDecimal string constructor, so it must be a numeric
     * string. Example: "12.50" times 3 gives 37.50.
     */
    public BigDecimal gross() {
        BigDecimal price = new BigDecimal(getTicketType().getCost());
        return price.multiply(BigDecimal.valueOf(getCount()));
    }

    /**
     * Trims or pads from the end, so the attendees that remain keep their answers. This does not
     * check the minimum or the maximum.
     */
    public void forceCount(final int newCount) {
        //decrement
        while (newCount < mAttendees.size()) {
            mAttendees.remove(mAttendees.size() - 1);
        }
        //increment
        while (newCount > mAttendees.size()) {
            mAttendees.add(new Attendee());
        }
    }

    public TicketType getTicketType() {
        return mTicketType;
    }

    public int getCount() {
        return mAttendees.size();
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setTicketType(TicketType tType) {
        mTicketType = tType;
    }

    public boolean isShowRemaining() {
        return mShowRemaining;
    }

    public void setShowRemaining(boolean showRemaining) {
        mShowRemaining = showRemaining;
    }

    public List<Attendee> getAttendees() {
        return mAttendees;
    }

    /**
     * Caps the order at 99. A limit of 0 means no limit. Total and remaining stock lower the cap,
     * and remaining stock is used only when something has already been sold and some is left.
     * Example: limit 10, total 50, sold 45 gives 5. The final max lets an order limit above 99
     * raise the cap, but not above the total or remaining stock.
     */
    private static int maxPurchaseSize(TicketType ticketType) {
        // get the max quantity of tickets we can purchase this time
        int orderLimit = ticketType.getOrderLimit();
        int orderMax = 99; // max value the user can order

        // the max value is at most based on total quantity available
        if (ticketType.getQuantityTotal() > 0) {
            if (orderLimit == 0) { // special case: 0 means no limit
                orderLimit = ticketType.getQuantityTotal();
            } else {
                orderLimit = Math.min(orderLimit, ticketType.getQuantityTotal());
            }
        }

        // the max value is at most based on the remaining quantity
        if (ticketType.getQuantitySold() > 0 && ticketType.getQuantityTotal() > 0) {
            int remaining = ticketType.getQuantityTotal() - ticketType.getQuantitySold();
            if (remaining > 0) {
                if (orderLimit == 0) { // special case
                    orderLimit = remaining;
                } else {
                    orderLimit = Math.min(orderLimit, remaining);
                }
            }
        }

        if (orderLimit != 0) {
            orderMax = Math.min(orderLimit, orderMax); // the max is at most based on the order limit
        }
        orderMax = Math.max(orderMax, Math.min(ticketType.getOrderLimit(), orderLimit)); // can't be under the order limit
        return orderMax;
    }


    @Override
    @NonNull
    public String toString() {
        return String.format("<%s %s %d>", this.getClass().getSimpleName(), getTicketType()
                .getType(), getCount());
    }


    /**
     * An Attendee on the order form, holding the answered questions.
     */
    public static class Attendee implements Serializable {
        private static final transient long serialVersionUID = 1L;
        List<QuestionAnswerPair> mQuestions;

        public Attendee() {
            mQuestions = new ArrayList<>();
        }

        public List<QuestionAnswerPair> getQuestions() {
            return mQuestions;
        }
    }
}
