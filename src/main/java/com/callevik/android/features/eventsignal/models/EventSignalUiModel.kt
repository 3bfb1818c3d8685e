/*
 * A closed set of four signal variants. Each carries an Int title and a SignalType that defaults
 * to Compact, so the subtype sets severity and the type sets layout.
 */
package com.callevik.android.features.eventsignal.models

sealed interface EventSignalUiModel {
    /**
     * The mappers fill this with R.string ids.
     */
    val title: Int
    val type: SignalType

    data class Standard(override val title: Int, override val type: SignalType = SignalType.Compact) : EventSignalUiModel
    data class Important(override val title: Int, override val type: SignalType = SignalType.Compact) : EventSignalUiModel
    data class Critical(override val title: Int, override val type: SignalType = SignalType.Compact) : EventSignalUiModel
    data class Success(override val title: Int, override val type: SignalType = SignalType.Compact) : EventSignalUiModel
}
