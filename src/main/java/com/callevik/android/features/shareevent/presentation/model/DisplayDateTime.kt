/*
 * Models an optional display date-time without using a nullable string.
 */
package com.callevik.android.features.shareevent.presentation.model

sealed class DisplayDateTime {
    object NoDateTime : DisplayDateTime()
    class HasDateTime(val dateTime: String) : DisplayDateTime()

    companion object {
        /**
         * Maps null to the NoDateTime singleton and wraps any other string unchanged in
         * HasDateTime.
         */
        fun fromNullableDateTime(nullableDateTime: String?) =
            if (nullableDateTime != null) {
                HasDateTime(nullableDateTime)
            } else NoDateTime
    }
}
