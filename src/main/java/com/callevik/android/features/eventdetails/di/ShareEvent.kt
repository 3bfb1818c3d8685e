/*
 * Callback that receives a ShareableEvent to carry out a share.
 */
package com.callevik.android.features.eventdetails.di

fun interface ShareEvent {
    fun invoke(shareableEvent: ShareableEvent)
}
