/*
 * Bundles the options for picking and printing orders: optional lists of countries, events, ticket
 * classes, delivery methods and attendees, plus flags, a sort order and a cutting mode. Every
 * parameter has a default, so Kotlin also gives it a no-argument constructor. equals and hashCode
 * cover all ten fields.
 */
package com.callevik.legacy.models.printing

import android.os.Parcelable
import com.callevik.legacy.models.common.DeliveryMethod
import com.callevik.legacy.models.network.GsonParcelable

/**
 * A null list and an empty list are different values here, because null never equals emptyList(),
 * so callers must use one form consistently.
 */
class OrdersFilter(
    private var shippingCountries: List<String>? = null,
    private var eventIds: List<String>? = null,
    private var ticketClassIds: List<String>? = null,
    private var deliveryMethods: List<DeliveryMethod>? = null,
    private var attendeeIds: List<String>? = null,
    private var onlyNotPrinted: Boolean = false,
    private var sortBy: SortOrder = SortOrder.LAST_NAME_ASC,
    private var printReceipt: Boolean = false,
    private var printHeader: Boolean = false,
    private var cutting: Cutting = Cutting.NONE
) : GsonParcelable() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrdersFilter) return false

        // Lists are compared element by element and in order, so [a, b] and [b, a] make two
        // filters unequal.
        if (shippingCountries != other.shippingCountries) return false
        if (eventIds != other.eventIds) return false
        if (ticketClassIds != other.ticketClassIds) return false
        if (deliveryMethods != other.deliveryMethods) return false
        if (attendeeIds != other.attendeeIds) return false
        if (onlyNotPrinted != other.onlyNotPrinted) return false
        if (sortBy != other.sortBy) return false
        if (printReceipt != other.printReceipt) return false
        if (printHeader != other.printHeader) return false
        if (cutting != other.cutting) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes as 0 and an empty list hashes as 1, which keeps hashCode consistent
        // with equals.
        var result = shippingCountries?.hashCode() ?: 0
        result = 31 * result + (eventIds?.hashCode() ?: 0)
        result = 31 * result + (ticketClassIds?.hashCode() ?: 0)
        result = 31 * result + (deliveryMethods?.hashCode() ?: 0)
        result = 31 * result + (attendeeIds?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + (onlyNotPrinted.hashCode())
        // Enum hashes are identity-based, so this value is not stable across processes.
        result = 31 * result + sortBy.hashCode()
        result = 31 * result + printReceipt.hashCode()
        result = 31 * result + printHeader.hashCode()
        result = 31 * result + cutting.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrdersFilter(" +
            "shippingCountries=$shippingCountries, " +
            "eventIds=$eventIds, " +
            "ticketClassIds=$ticketClassIds, " +
            "deliveryMethods=$deliveryMethods, " +
            "attendeeIds=$attendeeIds, " +
            "onlyNotPrinted=$onlyNotPrinted, " +
            "sortBy=$sortBy, " +
            "printReceipt=$printReceipt, " +
            "printHeader=$printHeader, " +
            "cutting=$cutting)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(OrdersFilter::class.java)
    }
}
