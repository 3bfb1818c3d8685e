/*
 * Wraps a hex color string that is checked against hexColorPattern and stored with a leading '#'.
 * Equality and hashing ignore letter case.
 */
package com.callevik.android.language.core.color

import java.util.Locale

sealed class Color {
    class Hex(color: String) : Color() {
        private val color: String

        init {
            require(hexColorPattern.matcher(color).matches()) { "Color $color does not have a valid format" }
            // For example, "ff0000" is stored as "#ff0000", so Hex("ff0000") equals
            // Hex("#FF0000").
            this.color = if (color.startsWith("#")) color else "#$color"
        }

        override fun equals(other: Any?): Boolean = when (other is Hex) {
            true -> other.color.equals(color, ignoreCase = true)
            else -> false
        }

        override fun hashCode(): Int {
            // Lowercasing with Locale.US matches equals' case-insensitive comparison, so equal
            // colors share a hash.
            return color.lowercase(Locale.US).hashCode()
        }

        override fun toString(): String = color
    }
}
