/*
 * Groups three constant label strings, Accepted, Denied and Shown, under one object.
 */
package com.callevik.shared.login.analytics

object LoginLabel {
    const val LABEL_ACCEPTED = "Accepted"
    const val LABEL_DENIED = "Denied"
    const val LABEL_SHOWN = "Shown"
}
