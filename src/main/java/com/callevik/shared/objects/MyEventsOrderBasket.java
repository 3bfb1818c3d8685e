/*
 * Holds the tickets chosen for one event as a flat list of Items, with one entry per ticket, so a
 * quantity is the number of equal entries. add and subtract apply each ticket class's minimum and
 * maximum per order. They move several entries at once when the minimum requires it and report the
 * outcome as an OperationStatus. When add, subtract, remove, removeAll or clear change the basket,
 * they call postChanged, which recomputes the total and count and passes them to each registered
 * ChangeListener. The event id, promo code and items are the serialized state; the listener list
 * is transient.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.utilities.GsonParcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyEventsOrderBasket extends GsonParcelable {

    public final static Parcelable.Creator CREATOR = new GsonParcelable.Creator(MyEventsOrderBasket.class);

    /**
     * Returned by add and subtract. ADDED_MIN_PER_ORDER and
     * REMOVED_ALL_TO_MEET_MINIMUM_REQUIREMENT are only returned when two or more entries moved in
     * a single call.
     */
    public enum OperationStatus {
        ADDED_ONE,
        ADDED_MIN_PER_ORDER,
        REMOVED_ONE,
        REMOVED_ALL_TO_MEET_MINIMUM_REQUIREMENT,
        NO_TICKETS_OF_CLASS_IN_BASKET,
        REFUSED_MAX_PER_ORDER_REACHED
    }

    public interface ChangeListener {
        void basketChanged(BigDecimal basketTotal, int basketCount);
    }

    /**
     * One ticket in the basket. Equality uses the class and the variant, so repeated tickets of
     * the same kind are equal Items, and count and subtract find them that way.
     */
    public static class Item {
        @NonNull
        TicketClass mTicketClass;
        @Nullable
        TicketClassVariant mTicketClassVariant;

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

        /**
         * Price of this one ticket. A null variant is allowed only for a free class and is worth
         * zero; otherwise IllegalArgumentException is thrown. A variant with no total cost also
         * counts as zero. total() sums these values, so that exception can come out of postChanged
         * after a change.
         */
        @NonNull
        public BigDecimal getValue() {
            if (mTicketClassVariant == null) {
                if (!mTicketClass.isFree()) {
                    throw new IllegalArgumentException("variant is null and ticket is not free");
                }
                return BigDecimal.ZERO;
            }
            return (mTicketClassVariant.getTotalCost() == null
                    ? BigDecimal.ZERO
                    : mTicketClassVariant.getTotalCost().getValue());
        }

        /**
         * Same decision as getValue, without throwing. With no variant, the class's free flag
         * decides; with a variant, a missing or zero total cost means free.
         */
        public boolean isFree() {
            return (mTicketClassVariant == null) ? mTicketClass.isFree() : (mTicketClassVariant.getTotalCost() == null || mTicketClassVariant.getTotalCost().isZero());
        }

        public String getTicketClassId() {
            return mTicketClass.getTicketClassId();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Item item = (Item) o;

            // Variants match when both are null or when they are equal. hashCode below combines
            // the same two fields, so equal Items hash alike.
            return mTicketClass.equals(item.mTicketClass) &&
                    !(mTicketClassVariant != null ? !mTicketClassVariant.equals(item.mTicketClassVariant) : item.mTicketClassVariant != null);

        }

        @Override
        public int hashCode() {
            int result = mTicketClass.hashCode();
            result = 31 * result + (mTicketClassVariant != null ? mTicketClassVariant.hashCode() : 0);
            return result;
        }
    }

    transient List<ChangeListener> mListeners = new ArrayList<>();
    String mEventId;
    String mPromoCode;
    List<Item> mItems = new ArrayList<>();

    protected MyEventsOrderBasket() {
        // Gson constructor
    }

    public MyEventsOrderBasket(String eventId) {
        mEventId = eventId;
    }

    /**
     * Adds one ticket, or enough tickets to reach the class minimum when one would fall short, all
     * with the given variant. A minimum or maximum of zero is not applied. Example: minimum 4,
     * maximum 5 and one already in the basket: 1+1 is below 4, so toAdd becomes 3; 3+1=4 is within
     * 5, so three Items are added and ADDED_MIN_PER_ORDER is returned. With no minimum, maximum 3
     * and three already in, 1+3 exceeds 3 and nothing changes.
     */
    public OperationStatus add(TicketClass ticketClass, TicketClassVariant ticketClassVariant) {
        int minimumQuantityToMeetDemand = ticketClass.getMinimumQuantity();
        int maximumQuantityPerOrder = ticketClass.getMaximumQuantityPerOrder();
        int currentlyInBasket = count(ticketClass);
        int toAdd = 1;
        if (minimumQuantityToMeetDemand != 0 && (currentlyInBasket + toAdd) < minimumQuantityToMeetDemand) {
            toAdd = (minimumQuantityToMeetDemand - currentlyInBasket);
        }

        OperationStatus result = OperationStatus.REFUSED_MAX_PER_ORDER_REACHED;
        if (maximumQuantityPerOrder == 0 || (toAdd + currentlyInBasket) <= maximumQuantityPerOrder) {
            if (toAdd == 1) {
                mItems.add(new Item(ticketClass, ticketClassVariant));
                postChanged();
                result = OperationStatus.ADDED_ONE;
            } else {
                for (int i = 0; i < toAdd; i++) {
                    mItems.add(new Item(ticketClass, ticketClassVariant));
                }
                // Listeners are notified once, after the whole batch, so they never see a count
                // below the minimum.
                postChanged();
                result = OperationStatus.ADDED_MIN_PER_ORDER;
            }
        }

        return result;
    }

    /**
     * Removes one ticket, or every ticket of the class when removing one would leave fewer than
     * the minimum. Example: minimum 3 and three tickets in the basket: 3-1=2 is below 3, so
     * toSubtract becomes 3, all three go whatever their variant, and
     * REMOVED_ALL_TO_MEET_MINIMUM_REQUIREMENT is returned. With minimum 1 and one ticket,
     * toSubtract stays 1, so REMOVED_ONE is returned even though the class is now gone.
     */
    public OperationStatus subtract(TicketClass ticketClass, @Nullable TicketClassVariant ticketClassVariant) {
        OperationStatus result;

        // The amount to remove is worked out over all variants of the class. Removing all of the
        // class, or removing with no variant given, matches any variant of the class; otherwise
        // only Items equal to this class and variant are removed.
        int currentlyInBasket = count(ticketClass);

        // When a variant is given, the presence check uses it. Asking for a variant that is not in
        // the basket therefore returns NO_TICKETS_OF_CLASS_IN_BASKET even if other variants of the
        // class are present.
        if (count(ticketClass, ticketClassVariant) == 0) {
            result = OperationStatus.NO_TICKETS_OF_CLASS_IN_BASKET;
        } else {
            int toSubtract = 1;
            int minimumQuantityToMeetDemand = ticketClass.getMinimumQuantity();
            if (currentlyInBasket - toSubtract < minimumQuantityToMeetDemand) {
                // We don't support reducing the # of tickets needed for a class below the minimum
                toSubtract = currentlyInBasket;
            }

            Item itemToCompare = new Item(ticketClass, ticketClassVariant);

            int remaining = toSubtract;
            boolean anyVariant = ticketClassVariant == null || toSubtract > 1;
            // Walking backwards means a removal at i does not shift the entries still to visit,
            // and the most recently added matches are removed first.
            for (int i = mItems.size()-1; remaining > 0 && i >= 0; --i) {
                Item item = mItems.get(i);
                if (anyVariant ? item.getTicketClass().equals(ticketClass) : itemToCompare.equals(item)) {
                    mItems.remove(i);
                    --remaining;
                }
            }
            postChanged();
            result = (toSubtract == 1) ? OperationStatus.REMOVED_ONE : OperationStatus.REMOVED_ALL_TO_MEET_MINIMUM_REQUIREMENT;
        }

        return result;
    }

    /**
     * The total and count are computed once, and each listener receives the same values.
     * basketChanged must not add or remove listeners, because the for-each over the ArrayList
     * would then throw ConcurrentModificationException.
     */
    private void postChanged() {
        BigDecimal basketTotal = total();
        int basketCount = mItems.size();

        for (ChangeListener listener : mListeners) {
            listener.basketChanged(basketTotal, basketCount);
        }
    }

    /**
     * Returns the live list, not a copy. Changes made through it reach the basket but do not
     * notify listeners.
     */
    public List<Item> getItems() {
        return mItems;
    }

    public boolean areAllTicketsFree() {
        for (Item item: mItems) {
            if (!item.isFree()) {
                return false;
            }
        }
        return true;
    }

    public BigDecimal total() {
        BigDecimal total = new BigDecimal(0);
        for (Item item : mItems) {
            total = total.add(item.getValue());
        }
        return total;
    }

    public int count() {
        return mItems.size();
    }

    /**
     * Returns the count of items in the basket that match the ticket class.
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
     * Returns the count of items in the basket that match both the ticket class and the
     * TicketClassVariant. Passing null for the second param is equivalent to calling
     * count(ticketClass).
     */
    public int count(@NonNull TicketClass ticketClass, @Nullable TicketClassVariant ticketClassVariant) {
        if (ticketClassVariant == null) {
            return count(ticketClass);
        } else {
            int counter = 0;
            for (Item item : mItems) {
                if (item.getTicketClass().equals(ticketClass) && ticketClassVariant.equals(item.getTicketClassVariant())) {
                    counter++;
                }
            }

            return counter;
        }
    }

    /**
     * Also drops the promo code, and notifies listeners even when the basket was already empty.
     */
    public void clear() {
        mItems.clear();
        mPromoCode = null;
        postChanged();
    }

    public void addListener(ChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Out-of-range positions are ignored, and listeners are not notified.
     */
    public void remove(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        mItems.remove(position);
        postChanged();
    }

    public String getEventId() {
        return mEventId;
    }

    /**
     * Removes all items in the basket that match the given ticket class and returns their positions,
     * each counted after the removals that came before it.
     */
    public ArrayList<Integer> removeAll(@NonNull TicketClass ticketClass) {
        // The minimum quantity only sets the initial capacity. Example: entries [A, B, A, A, C]
        // with class A give [0, 1, 1]. The first A is at 0. B then sits at 0 and moves i to 1.
        // Each later A is at 1 when it is removed.
        ArrayList<Integer> removedIndices = new ArrayList<>(ticketClass.getMinimumQuantity());

        int i = 0;
        Iterator<Item> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            if (item.getTicketClass().equals(ticketClass)) {
                iterator.remove();
                removedIndices.add(i);
            } else {
                ++i;
            }
        }

        // Listeners hear nothing when no entry of the class was present.
        if (!removedIndices.isEmpty()) {
            postChanged();
        }

        return removedIndices;
    }

    public String getPromoCode() {
        return mPromoCode;
    }

    public void setPromoCode(String promoCode) {
        mPromoCode = promoCode;
    }
}
