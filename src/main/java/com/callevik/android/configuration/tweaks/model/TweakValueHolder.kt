package com.callevik.android.configuration.tweaks.model

class TweakValueHolder(private val value: String) {

    /**
     * Access the boolean value of the
     * stored tweak. This is the default.
     */
    fun isEnabled(): Boolean = value.toBoolean()

    /**
     * A safe way to access the string value of the
     * stored tweak.
     */
    fun string(): String = value
}
