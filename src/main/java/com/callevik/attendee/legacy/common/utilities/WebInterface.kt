/*
 * Single-method contract for receiving string messages, possibly null, from web content.
 */
package com.callevik.attendee.legacy.common.utilities

interface WebInterface {

    /**
     * Handle message.
     */
    fun postMessage(message: String?)
}
