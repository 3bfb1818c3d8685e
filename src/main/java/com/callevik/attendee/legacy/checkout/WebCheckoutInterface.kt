/*
 * Checkout log lines and analytics events use this TAG prefix.
 */
package com.callevik.attendee.legacy.checkout

internal const val TAG = "Checkout interface: "
