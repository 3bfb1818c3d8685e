/*
 * Models the user as either a guest or logged in. The logged-in variant holds first name, last
 * name, display name and an optional image, but only the display name is public.
 */
package com.callevik.android.feature.user.domain.model

import com.callevik.android.language.core.image.ImageResource

sealed class UserState {

    object Guest : UserState()

    class LoggedIn(
        private val firstName: String,
        private val lastName: String,
        val displayName: String,
        private val image: ImageResource?
    ) : UserState() {

        /**
         * Equality covers all four fields, the private ones included, so two logged-in users with
         * the same display name but different names or images are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoggedIn) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (displayName != other.displayName) return false
            if (image != other.image) return false

            return true
        }

        /**
         * Combines the same four fields as equals with the usual multiplier of 31, and a null
         * image adds 0, so equal values always share a hash.
         */
        override fun hashCode(): Int {
            var result = firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + displayName.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }

        /**
         * The text includes the private names and image.
         */
        override fun toString(): String {
            return "LoggedIn(firstName=$firstName, lastName=$lastName, displayName=$displayName, image=$image)"
        }
    }
}
