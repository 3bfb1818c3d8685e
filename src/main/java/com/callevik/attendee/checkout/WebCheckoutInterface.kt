/*
 * Holds the log tag used by the checkout bridge's logging and analytics.
 */
package com.callevik.attendee.checkout

const val TAG = "Checkout interface: "
