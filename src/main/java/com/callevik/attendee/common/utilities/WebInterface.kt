/*
 * Single-method contract for handing a string message to an implementer.
 */
package com.callevik.attendee.common.utilities

interface WebInterface {
    fun postMessage(message: String)
}
