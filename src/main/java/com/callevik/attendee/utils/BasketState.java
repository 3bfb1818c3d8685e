/*
 * Holds the state of one ticket purchase: the event, the chosen ticket lines, the payment card, a
 * discount code, the buyer's answers, the order response and a completion flag. Totals are not
 * stored. gross and ticketCount recompute them from the ticket list on each call, so they always
 * match the current lines. The getters return the live lists, so callers add or edit tickets and
 * answers in place through them.
 */
package com.callevik.attendee.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.database.questions.QuestionAnswerPair;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.ngapi.objects.TicketType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shopping basket for the ticket-buying flow: the event, the selected tickets,
 * the payment card, the discount code and the buyer's answers.
 */
public class BasketState implements Serializable {
    private static final transient String TAG = BasketState.class.getSimpleName();

    private static final transient long serialVersionUID = 1;

    @Nullable
    EventDetail mEventDetail;
    @Nullable
    String mDiscountCode;
    @Nullable
    PaymentCard mCard;
    boolean mPurchaseCompleted;

    @NonNull
    ArrayList<TicketPurchaseState> mTickets = new ArrayList<>();
    /**
     * There is no setter, so answers are added through the list returned by getBuyerQuestions.
     */
    List<QuestionAnswerPair> mBuyerQuestions = new ArrayList<>();
    protected OrderResponse mOrderResponse;

    protected BasketState() {
    }

    public BasketState(@Nullable EventDetail eventDetail, @Nullable PaymentCard card, @Nullable ArrayList<TicketPurchaseState> tickets, @Nullable String discountCode) {
        // A null list becomes empty, so mTickets is never null. A non-null list is stored as
        // given, not copied, so later changes the caller makes to it show up in the basket.
        if (tickets == null) {
            tickets = new ArrayList<>();
        }

        mEventDetail = eventDetail;
        mCard = card;
        mTickets = tickets;
        mDiscountCode = discountCode;
    }

    /**
     * Adds each line's gross as a BigDecimal, so there is no float rounding in the sum. An empty
     * basket gives zero.
     */
    public BigDecimal gross() {
        BigDecimal g = new BigDecimal(0);
        for (TicketPurchaseState ps : mTickets) {
            g = g.add(ps.gross());
        }
        return g;
    }

    public boolean hasPaidTickets() {
        BigDecimal gross = gross();
        // The total is converted to float and tested against zero, so a basket with only free
        // tickets, or with no tickets, counts as unpaid.
        return gross.floatValue() > 0;
    }

    public int ticketCount() {
        int count = 0;
        for (TicketPurchaseState ps : mTickets) {
            // Adds up the per-line counts, so lines of 3 and 2 tickets give 5, not the number of
            // lines.
            count += ps.getCount();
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
     * Searches the lines in order, comparing ticket types with equals, and returns the first
     * match. It returns null when t is null or when no line matches.
     */
    public TicketPurchaseState getTicket(TicketType t) {
        if (t != null) {
            for (TicketPurchaseState tpd : mTickets) {
                if (tpd.getTicketType().equals(t)) {
                    return tpd;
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
        // Produces text such as "<BasketState/title/card line1 line2>", with "no event" or "no
        // card" in place of a missing event or card.
        String s = String.format("<%s/%s/%s",
                this.getClass().getSimpleName(),
                mEventDetail == null ? "no event" : mEventDetail.getEventTitle(),
                mCard == null ? "no card" : mCard.getHumanString());

        for (TicketPurchaseState d : mTickets) {
            s += (" " + d.toString());
        }
        s += ">";

        return s;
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
