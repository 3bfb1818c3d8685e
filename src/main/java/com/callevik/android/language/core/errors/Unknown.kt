/*
 * Message-only NetworkFailure that compares and hashes by message, so two Unknown values with the
 * same text are equal, including as set or map keys.
 */
package com.callevik.android.language.core.errors

class Unknown(message: String) :
    NetworkFailure(message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != Unknown::class.java) return false

        return message == (other as? Unknown)?.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
