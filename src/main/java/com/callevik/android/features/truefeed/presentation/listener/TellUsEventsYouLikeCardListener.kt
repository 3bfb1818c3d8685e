/*
 * Fun interface with one callback that takes no arguments, so a lambda can implement it.
 */
package com.callevik.android.features.truefeed.presentation.listener

fun interface TellUsEventsYouLikeCardListener {
    fun onTellUsEventsYouLikeCardClicked()
}
