/*
 * Lists the drawable resources that the order confirmation screen can show as its image.
 */
package com.callevik.attendee.orderConfirmation

import com.callevik.attendee.R

private val orderCompleteImage = listOf(
    R.drawable.ic_order_conf_01,
    R.drawable.ic_order_conf_02
)
