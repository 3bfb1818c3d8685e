/*
 * Tells whether a back navigation came from an up or a back press.
 */
package com.callevik.shared.login.utils

enum class PageBackNavigation {
    UP_PRESSED,
    BACK_PRESSED
}
