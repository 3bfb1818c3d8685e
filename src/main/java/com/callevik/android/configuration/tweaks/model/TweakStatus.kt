package com.callevik.android.configuration.tweaks.model

class TweakStatus(
    val tweak: Tweak,
    val status: String
) {
    private val valueHolder = TweakValueHolder(status)

    /**
     * Two statuses for the same tweak are equal whatever their values; use EquatableTweakStatus to
     * also compare values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TweakStatus) return false
        if (this.tweak != other.tweak) return false

        return true
    }

    override fun hashCode(): Int = tweak.hashCode()

    override fun toString(): String {
        return "TweakStatus(tweak=${tweak.title}, status=$status)"
    }

    /**
     * Access the boolean value of the
     * stored tweak. This is the default.
     */
    val isEnabled: Boolean get() = valueHolder.isEnabled()

    /**
     * A safe way to access the string value of the
     * stored tweak.
     */
    fun string(): String = valueHolder.string()
}
