/*
 * Holds the checkout basket for one purchase: the event, an optional payment card, a discount
 * code, per-ticket-type selections, buyer answers, a completion flag and the order response.
 * gross() and ticketCount() are recomputed from the ticket list on every call, so they always
 * match the current contents of the list that getTickets() returns.
 */
package com.callevik.attendee.objects;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.database.questions.QuestionAnswerPair;
import com.callevik.shared.objects.PaymentCard;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * State object for the "shopping cart".
 */
public class BasketState implements Serializable {
    private static final transient long serialVersionUID = 1L;

    /**
     * Starts false and changes only through setPurchaseCompleted.
     */
    boolean mPurchaseCompleted;
    @Nullable
    EventDetail mEventDetail;
    /**
     * Payment card supplied by the user, if any.
     */
    @Nullable
    PaymentCard mCard;
    @NonNull

    ArrayList<TicketPurchaseState> mTickets = new ArrayList<>();
    @Nullable
    String mDiscountCode;

    /**
     * Neither constructor sets this list, so it starts empty and callers fill it through
     * getBuyerQuestions.
     */
    List<QuestionAnswerPair> mBuyerQuestions = new ArrayList<>();

    protected OrderResponse mOrderResponse;

    /**
     * Leaves the event, card and discount code null and both lists empty.
     */
    protected BasketState() {}

    public BasketState(@Nullable EventDetail eventDetail,
                       @Nullable PaymentCard card,
                       @Nullable ArrayList<TicketPurchaseState> tickets,
                       @Nullable String discountCode) {
        // A null list becomes an empty one, so mTickets is never null and the summing loops cannot
        // fail on it; a non-null list is kept by reference.
        if (tickets == null) {
            tickets = new ArrayList<>();
        }

        mEventDetail = eventDetail;
        mCard = card;
        mTickets = tickets;
        mDiscountCode = discountCode;
    }

    public BigDecimal gross() {
        // Sums each entry's gross starting from zero: entries of 10.00 and 5.50 give 15.50, and an
        // empty basket gives 0.
        BigDecimal gross = new BigDecimal(0);
        for (TicketPurchaseState t : mTickets) {
            gross = gross.add(t.gross());
        }
        return gross;
    }

    /**
     * True only when the summed gross is above zero, so an empty basket or one holding only free
     * tickets reports false.
     */
    public boolean hasPaidTickets() {
        BigDecimal total = gross();
        if (total.floatValue() > 0) {
            return true;
        }
        return false;
    }

    public int ticketCount() {
        // Adds each entry's count: counts of 2 and 3 give 5.
        int count = 0;
        for (TicketPurchaseState t : mTickets) {
            count += t.getCount();
        }
        return count;
    }

    @Nullable
    public EventDetail getEventDetail() {
        return mEventDetail;
    }

    @Nullable
    public PaymentCard getCard() {
        return mCard;
    }

    public void setCard(@Nullable PaymentCard card) {
        mCard = card;
    }

    /**
     * Returns the live list, so edits to it change what gross, ticketCount and getTicket see.
     */
    @NonNull
    public ArrayList<TicketPurchaseState> getTickets() {
        return mTickets;
    }

    @Nullable
    public String getDiscountCode() {
        return mDiscountCode;
    }

    public List<QuestionAnswerPair> getBuyerQuestions() {
        return mBuyerQuestions;
    }

    /**
     * Returns the first entry whose ticket type equals the argument, or null when the argument is
     * null or nothing matches.
     */
    public TicketPurchaseState getTicket(TicketType ticketType) {
        if (ticketType != null) {
            Iterator<TicketPurchaseState> iterator = mTickets.iterator();
            while (iterator.hasNext()) {
                TicketPurchaseState t = iterator.next();
                if (t.getTicketType().equals(ticketType)) {
                    return t;
                }
            }
        }
        return null;
    }

    public void setEventDetail(@Nullable EventDetail eventDetail) {
        mEventDetail = eventDetail;
    }

    public void setDiscountCode(@Nullable String discountCode) {
        mDiscountCode = discountCode;
    }

    @Override
    public String toString() {
        String summary;
        // Uses "no event" or "no card" when those fields are null, then appends each ticket's text
        // and a closing ">".
        summary = String.format("<%s/%s/%s",
            this.getClass().getSimpleName(),
            mEventDetail == null ? "no event" : mEventDetail.getEventTitle(),
            mCard == null ? "no card" : mCard.getHumanString()
        );

        for (TicketPurchaseState t : mTickets) {
            summary += " " + t.toString();
        }

        summary += ">";
        return summary;
    }

    public boolean isPurchaseCompleted() {
        return mPurchaseCompleted;
    }

    public void setPurchaseCompleted(boolean purchaseCompleted) {
        mPurchaseCompleted = purchaseCompleted;
    }

    public void setOrderResponse(OrderResponse orderResponse) {
        mOrderResponse = orderResponse;
    }

    public OrderResponse getOrderResponse() {
        return mOrderResponse;
    }
}
