/*
 * Distinguishes content that is not online from online content that has a URL or lacks one.
 */
package com.obvilio.tickets.list.models

sealed class DigitalContent {
    data object NotOnline : DigitalContent()
    sealed class Online : DigitalContent() {
        class Available(val url: String) : Online()
        data object Missing : Online()
    }
}
