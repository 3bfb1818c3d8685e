/*
 * Describes the text of a settings entry, either as a real entry with a title, description and key
 * or as a blank loading placeholder.
 */
package com.callevik.android.features.settings.presentation.models

import com.callevik.android.ui.Placeholder

sealed class Preference(
    val title: String,
    val description: String,
) {


    class Content(
        title: String,
        description: String,
        private val key: String,
    ) : Preference(
        title = title,
        description = description,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (key != other.key) return false
            return true
        }

        /**
         * Combines the same three fields that equals compares. For example, hash codes 1, 2 and 3
         * give (1*31+2)*31+3 = 1026, so equal entries always hash alike.
         */
        override fun hashCode(): Int {
            return (title.hashCode() * 31 + description.hashCode()) * 31 + key.hashCode()
        }
    }

    /**
     * Strings of 60 and 160 spaces give the placeholder text a size without any visible content.
     */
    object Loading : Preference(
        title = " ".repeat(60),
        description = " ".repeat(160)
    ), Placeholder
}
