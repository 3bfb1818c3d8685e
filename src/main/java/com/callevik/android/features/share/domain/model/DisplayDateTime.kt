/*
 * Says whether a share has a date and time to show, without using a nullable string.
 */
package com.callevik.android.features.share.domain.model

sealed class DisplayDateTime {
    object NoDateTime : DisplayDateTime()
    class HasDateTime(val dateTime: String) : DisplayDateTime()

    companion object {
        /**
         * Only null gives `NoDateTime`, and any non-null string is wrapped in `HasDateTime`.
         */
        fun fromNullableDateTime(nullableDateTime: String?): DisplayDateTime {
            return nullableDateTime?.let {
                HasDateTime(it)
            } ?: NoDateTime
        }
    }
}
