package com.callevik.attendee.refund

/**
 * The two %s slots are filled in order: the first is the text after "callevik", the second is
 * the lg value.
 */
const val CREDITS_INFO_URL = "https://www.callevik%s/support/articleredirect?anum=41708&lg=%s"
const val EVENT_ID_KEY = "eventId"
const val ORDER_ID_KEY = "orderId"
