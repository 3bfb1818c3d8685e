/*
 * Closed set of four signal levels, each carrying only a title as an Android string resource id.
 */
package com.callevik.android.ui.signal

sealed interface SignalState {

    val title: Int

    data class Standard(override val title: Int) : SignalState
    data class Personal(override val title: Int) : SignalState
    data class Important(override val title: Int) : SignalState
    data class Critical(override val title: Int) : SignalState
}
