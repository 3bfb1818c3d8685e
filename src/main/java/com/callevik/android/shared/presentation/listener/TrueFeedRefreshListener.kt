/*
 * Single-method callback that asks for the feed to be refreshed.
 */
package com.callevik.android.shared.presentation.listener

fun interface TrueFeedRefreshListener {
    fun refresh()
}
