/*
 * Contract for sharing an event, where implementations decide how the share happens.
 */
package com.callevik.android.shared.presentation.share

interface EventShareHelper {
    fun shareEvent(shareableEvent: ShareableEvent)
}
