/*
 * Represents a ticket's barcode state: none, or a list of codes whose equality and hash come from
 * the whole list.
 */
package com.obvilio.tickets.list.models

sealed class Barcode {
    class HasBarcode(val codes: List<String>) : Barcode() {
        /**
         * Taken from the list during construction, so an empty codes list makes the constructor
         * throw NoSuchElementException.
         */
        @Transient
        val code: String = codes.first()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != HasBarcode::class.java) return false

            other as HasBarcode

            if (codes != other.codes) return false

            return true
        }

        override fun hashCode(): Int {
            return codes.hashCode()
        }
    }

    data object NoBarcode : Barcode()
}
