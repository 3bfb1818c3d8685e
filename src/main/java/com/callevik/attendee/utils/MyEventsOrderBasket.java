/*
 * Holds an event's ticket order as a flat list with one entry per ticket, so a quantity is simply
 * the number of equal entries. add and subtract enforce each ticket class's minimum and per-order
 * maximum and report the outcome as an OperationStatus. Calls that change the basket (add,
 * subtract, clear, remove) push the new total and count to the registered ChangeListeners, except
 * for refused or out-of-range calls and edits made through getItems. The basket serializes through
 * GsonParcelable, and listeners are not part of the serialized form.
 */
package com.callevik.attendee.utils;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.database.TicketClass;
import com.callevik.attendee.database.TicketClassVariant;
import com.callevik.utilities.GsonParcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A basket of tickets.
 *
 * This class allows a minimum per ticket class but no maximum over the total of the basket.
 */
public class MyEventsOrderBasket extends GsonParcelable {
    /**
     * Parcelable requires this static creator; it delegates to GsonParcelable.Creator for this
     * class.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(MyEventsOrderBasket.class);
    String mEventId;
    /**
     * One Item per ticket, so three tickets of a class are three equal entries. Entries stay in
     * insertion order, which subtract relies on to remove the latest ones first.
     */
    List<Item> mItems = new ArrayList<>();
    /**
     * transient keeps listeners out of serialization, so they are never carried over to a basket
     * rebuilt from a parcel.
     */
    transient List<ChangeListener> mListeners = new ArrayList<>();
    String mPromoCode;

    /**
     * An empty constructor is needed for serialization.
     */
    protected MyEventsOrderBasket() {
    }

    public MyEventsOrderBasket(String eventId) {
        mEventId = eventId;
    }

    public OperationStatus add(TicketClass ticketClass, TicketClassVariant ticketClassVariant) {
        int minimumQuantity = ticketClass.getMinimumQuantity();
        int maxPerOrder = ticketClass.getMaximumQuantityPerOrder();
        int quantityAlreadyChosen = count(ticketClass);

        // Adding normally means one ticket, but a first add is topped up to the class minimum.
        // With a minimum of 3 and none chosen, quantityToAdd becomes 3 - 0 = 3; once 3 are chosen,
        // each further add is 1. A minimum of 0 means there is no minimum.
        int quantityToAdd = 1;
        if (
                minimumQuantity != 0 &&
                (quantityAlreadyChosen + quantityToAdd < minimumQuantity)
        ) {
            quantityToAdd = minimumQuantity - quantityAlreadyChosen;
        }

        OperationStatus status;
        // A maximum of 0 means no limit. The check includes the top-up, so a class with minimum 3
        // and maximum 2 is always refused. A refused add leaves the basket unchanged and notifies
        // nobody.
        if (
                maxPerOrder != 0 &&
                quantityToAdd + quantityAlreadyChosen > maxPerOrder
        ) {
            status = OperationStatus.REFUSED_MAX_PER_ORDER_REACHED;
        }
        else if (quantityToAdd == 1) {
            mItems.add(new Item(ticketClass, ticketClassVariant));
            notifyChange();
            status = OperationStatus.ADDED_ONE;
        }
        else {
            for (int i = 0; i < quantityToAdd; i++) {
                mItems.add(new Item(ticketClass, ticketClassVariant));
            }
            notifyChange();
            status = OperationStatus.ADDED_MIN_PER_ORDER;
        }

        return status;
    }

    public OperationStatus subtract(TicketClass ticketClass, @Nullable TicketClassVariant ticketClassVariant) {
        // The count is per class regardless of variant. Removing all of the class, or removing with
        // no variant given, matches any variant of the class; otherwise only the given variant.
        int quantityAlreadyChosen = count(ticketClass);
        OperationStatus status;
        if (count(ticketClass, ticketClassVariant) == 0) {
            status = OperationStatus.NO_TICKETS_OF_CLASS_IN_BASKET;
        }
        else {
            int quantityToRemove = 1;
            int minimumQuantity = ticketClass.getMinimumQuantity();
            // Removing one ticket must not leave the class below its minimum, so the whole class
            // goes instead. With a minimum of 3 and 3 chosen, 3 - 1 = 2 < 3 and all 3 are removed.
            // With a minimum of 1 and 1 chosen, quantityToRemove is still 1, so the status is
            // REMOVED_ONE.
            if (quantityAlreadyChosen - quantityToRemove < minimumQuantity) {
                quantityToRemove = quantityAlreadyChosen;
            }
            Item targetItem = new Item(ticketClass, ticketClassVariant);
            int quantityRemoved = quantityToRemove;
            boolean anyVariant = ticketClassVariant == null || quantityToRemove > 1;
            // Walking from the end removes the most recently added matches first. It also keeps
            // the indexes of unvisited entries valid after each remove. The loop stops once
            // quantityRemoved reaches zero.
            for (int i = mItems.size() - 1; quantityRemoved > 0 && i >= 0; i--) {
                Item item = mItems.get(i);
                if (anyVariant ? item.getTicketClass().equals(ticketClass) : targetItem.equals(item)) {
                    mItems.remove(i);
                    quantityRemoved--;
                }
            }
            // Listeners are notified once after the removal.
            notifyChange();
            if (quantityToRemove == 1) {
                status = OperationStatus.REMOVED_ONE;
            }
            else {
                status = OperationStatus.REMOVED_ALL_TO_MEET_MINIMUM_REQUIREMENT;
            }
        }
        return status;
    }

    /**
     * Listeners get the new total and ticket count. total() throws IllegalArgumentException for an
     * item that is neither free nor given a variant, and it does so before any listener is called.
     */
    private void notifyChange() {
        BigDecimal total = total();
        int count = mItems.size();
        for (ChangeListener listener : mListeners) {
            listener.basketChanged(total, count);
        }
    }

	/**
     * @return the internal list.
     * Mutating this list will not notify any associated change listeners.
     */
    public List<Item> getItems() {
        return mItems;
    }

    /**
     * An empty basket counts as all free.
     */
    public boolean areAllTicketsFree() {
        for (Item item : mItems) {
            if (!item.isFree()) {
                return false;
            }
        }
        return true;
    }

    public BigDecimal total() {
        // Sums each ticket's value, so an empty basket totals zero.
        BigDecimal total = new BigDecimal(0);
        for (Item item : mItems) {
            total = total.add(item.getValue());
        }
        return total;
    }

    /**
     * @return the number of tickets in the basket.
     */
    public int count() {
        return mItems.size();
    }

    /**
     * Compute the number of tickets of the given type in the basket.
     *
     * @param aTicketClass the tickets type.
     * @return the number of matching tickets.
     */
    public int count(TicketClass aTicketClass) {
        int counter = 0;
        for (Item item : mItems) {
            if (item.getTicketClass().equals(aTicketClass)) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Compute the number of tickets of the given type and variant in the basket.
     *
     * @param aTicketClass the tickets type.
     * @param aTicketClassVariant the tickets variant.
     * @return the number of matching tickets.
     */
    public int count(@NonNull TicketClass aTicketClass, @Nullable TicketClassVariant aTicketClassVariant) {
        int counter = 0;
        if (aTicketClassVariant != null) {
            for (Item item : mItems) {
                if (item.getTicketClass().equals(aTicketClass) &&
                            aTicketClassVariant.equals(item.getTicketClassVariant())) {
                    counter++;
                }
            }
            return counter;
        } else {
            // With no variant, every ticket of the class matches.
            return count(aTicketClass);
        }
    }

    /**
     * Remove all the tickets from the basket and notify any change listener.
     */
    public void clear() {
        mItems.clear();
        // The promo code is dropped along with the tickets.
        mPromoCode = null;
        notifyChange();
    }

    public void addListener(ChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        mListeners.remove(listener);
    }

    public void remove(int position) {
        // An out-of-range position is ignored and no listener is notified.
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
            notifyChange();
        }
    }

    public String getEventId() {
        return mEventId;
    }

    public String getPromoCode() {
        return mPromoCode;
    }

    public void setPromoCode(String promoCode) {
        // Does not notify listeners, because the promo code affects neither total() nor count().
        mPromoCode = promoCode;
    }

    /**
     * One ticket: its class plus the chosen variant, which may be null. Both its value and its
     * equality depend on the variant.
     */
    public static class Item {
        @NonNull TicketClass mTicketClass;
        @Nullable TicketClassVariant mTicketClassVariant;

        public Item(@NonNull TicketClass ticketClass, @Nullable TicketClassVariant ticketClassVariant) {
            mTicketClass = ticketClass;
            mTicketClassVariant = ticketClassVariant;
        }

        @NonNull
        public TicketClass getTicketClass() {
            return mTicketClass;
        }

        @Nullable
        public TicketClassVariant getTicketClassVariant() {
            return mTicketClassVariant;
        }

        @NonNull
        public BigDecimal getValue() {
            // Without a variant, only a free class has a value, which is zero; a paid class with
            // no variant throws. A variant with no total cost is priced at zero.
            if (mTicketClassVariant == null) {
                if (mTicketClass.isFree()) {
                    return BigDecimal.ZERO;
                }
                //If we reach this line, the ticket is not free but no variant has been chosen.
                throw new IllegalArgumentException("variant is null and ticket is not free");
            }
            return mTicketClassVariant.getTotalCost() == null ? BigDecimal.ZERO : mTicketClassVariant.getTotalCost().getValue();
        }

        public boolean isFree() {
            if (mTicketClassVariant == null) {
                return mTicketClass.isFree();
            }
            // Unlike getValue, this never throws: with no variant it falls back to the class's own
            // free flag.
            return mTicketClassVariant.getTotalCost() == null || mTicketClassVariant.getTotalCost().isZero();
        }

        public String getTicketClassId() {
            return mTicketClass.getTicketClassId();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Item item = (Item) o;

            // Items are equal when their classes are equal and their variants are either both null
            // or equal. subtract relies on this to match the requested variant.
            return (mTicketClass.equals(item.mTicketClass)) &&
                    (mTicketClassVariant != null ? mTicketClassVariant.equals(item.mTicketClassVariant) : item.mTicketClassVariant == null);
        }

        @Override
        public int hashCode() {
            int result = mTicketClass.hashCode();
            // Uses the same fields as equals, with 0 for a null variant, so equal items hash
            // alike.
            result = 31 * result + (mTicketClassVariant != null ? mTicketClassVariant.hashCode() : 0);
            return result;
        }
    }

    public interface ChangeListener {
        void basketChanged(BigDecimal total, int count);
    }

    public enum OperationStatus {
        ADDED_ONE,
        ADDED_MIN_PER_ORDER,
        REMOVED_ONE,
        REMOVED_ALL_TO_MEET_MINIMUM_REQUIREMENT,
        NO_TICKETS_OF_CLASS_IN_BASKET,
        REFUSED_MAX_PER_ORDER_REACHED;
    }
}
