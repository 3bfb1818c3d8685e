package com.callevik.legacy.components.ui

/**
 * Acceptable values for the style attribute on
 * the CustomLoadingButtonRebrand Custom View Class.
 *
 * @param [index] the value of the enum tag in the attribute
 */
enum class ButtonStyle(val index: Int) {
    PRIMARY(0),
    SECONDARY(1);

    companion object {
        /**
         * Unknown indices fall back to PRIMARY instead of failing.
         */
        fun from(value: Int) = values().firstOrNull { it.index == value } ?: PRIMARY
    }
}
