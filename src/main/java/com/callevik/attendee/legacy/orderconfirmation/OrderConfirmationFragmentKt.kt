/*
 * Holds the two order-confirmation drawables under a fixed JVM class name.
 */
@file:JvmName("OrderConfirmationFragmentKt")

package com.callevik.attendee.legacy.orderconfirmation

import com.callevik.attendee.R

internal val orderCompleteImage = listOf(
    R.drawable.ic_order_conf_01,
    R.drawable.ic_order_conf_02
)
