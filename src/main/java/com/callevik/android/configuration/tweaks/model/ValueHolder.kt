/*
 * Exposes one value in several forms; only string() may return null.
 */
package com.callevik.android.configuration.tweaks.model

interface ValueHolder {
    fun isEnabled(): Boolean
    fun string(): String?
    fun int_(): Int
    fun long_(): Long
    fun float_(): Float
    fun double_(): Double
}
