/*
 * Runs two Develytics traces, timeToDisplay and timeToInteract, for one event and reports their
 * progress through LiveData. A start call opens both traces. Each single stop call closes one of
 * them once. Stop-all or abandon handles whatever is still open and then resets the state.
 * Clearing the view model runs stop-all.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.callevik.android.analytics.Develytics
import com.callevik.android.features.eventdetail.ui.presentation.UiListingTraces
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MetricsViewModel @Inject constructor(
    private val develytics: Develytics,
) : ViewModel() {

    private val _metricsStarted = MutableLiveData(false)
    val metricsStarted: LiveData<Boolean> = _metricsStarted
    private val _metricsData = MutableLiveData<TTITTDMetricsData>()
    val metricsData: LiveData<TTITTDMetricsData> = _metricsData

    private var currentEventId: String? = null
    private var ttdStopped = false
    private var ttiStopped = false
    private val listingTraces = UiListingTraces()

    fun startTTITTDMetrics(eventId: String) {
        // A repeat call for the same event while started is ignored, so the traces are not
        // restarted. A different event id starts over.
        if (_metricsStarted.value == true && currentEventId == eventId) return

        currentEventId = eventId
        ttdStopped = false
        ttiStopped = false

        try {
            develytics.startTrace(listingTraces.timeToDisplay)
            develytics.startTrace(listingTraces.timeToInteract)
            _metricsStarted.value = true
            _metricsData.value = TTITTDMetricsData(
                eventId = eventId,
                timeToDisplayStarted = true,
                timeToInteractStarted = true,
            )
        } catch (_: Exception) {
            // If either startTrace throws, the data reports nothing started, and the stop calls
            // then return early.
            _metricsStarted.value = false
            _metricsData.value = TTITTDMetricsData(eventId = eventId)
        }
    }

    fun stopTTDMetric() {
        // A second call, or a call without a successful start, does nothing.
        if (ttdStopped || _metricsStarted.value != true) return
        try {
            develytics.stopTrace(listingTraces.timeToDisplay.key)
            // This is set only after stopTrace returns, so a throwing stop leaves the flag false
            // and a later call can try again.
            ttdStopped = true
            updateMetricsData()
        } catch (_: Exception) {
        }
    }

    fun stopTTIMetric() {
        if (ttiStopped || _metricsStarted.value != true) return
        try {
            develytics.stopTrace(listingTraces.timeToInteract.key)
            ttiStopped = true
            updateMetricsData()
        } catch (_: Exception) {
        }
    }

    /**
     * Stops only the traces that were not already stopped one by one. The finally block resets the
     * state even if stopTrace throws.
     */
    fun stopTTITTDMetrics() {
        try {
            if (_metricsStarted.value == true) {
                if (!ttdStopped) develytics.stopTrace(listingTraces.timeToDisplay.key)
                if (!ttiStopped) develytics.stopTrace(listingTraces.timeToInteract.key)
            }
        } catch (_: Exception) {
        } finally {
            // metricsData is not cleared here, so observers keep seeing the last event's flags.
            _metricsStarted.value = false
            currentEventId = null
            ttdStopped = false
            ttiStopped = false
        }
    }

    /**
     * Mirrors stopTTITTDMetrics but calls abandonTrace on the traces that are still open.
     */
    fun abandonTTITTDMetrics() {
        try {
            if (_metricsStarted.value == true) {
                if (!ttdStopped) develytics.abandonTrace(listingTraces.timeToDisplay.key)
                if (!ttiStopped) develytics.abandonTrace(listingTraces.timeToInteract.key)
            }
        } catch (_: Exception) {
        } finally {
            _metricsStarted.value = false
            currentEventId = null
            ttdStopped = false
            ttiStopped = false
        }
    }

    /**
     * Does nothing while no data is set. Otherwise it copies both stopped flags into the current
     * value, so after stopTTDMetric alone only timeToDisplayStopped is true.
     */
    private fun updateMetricsData() {
        _metricsData.value?.let {
            _metricsData.value = it.copy(
                timeToDisplayStopped = ttdStopped,
                timeToInteractStopped = ttiStopped,
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopTTITTDMetrics()
    }

    data class TTITTDMetricsData(
        val eventId: String,
        val timeToDisplayStarted: Boolean = false,
        val timeToInteractStarted: Boolean = false,
        val timeToDisplayStopped: Boolean = false,
        val timeToInteractStopped: Boolean = false,
    )
}
