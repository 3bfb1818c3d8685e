/*
 * Implements the app's Analytics interface on a Google Analytics 3 Tracker, turning screens,
 * events, campaign URLs and timing traces into hits. Screen and event hits get custom dimensions
 * built from their own params merged with session-wide params, plus the advertising id once it is
 * known. The advertising id is fetched asynchronously from construction, so hits sent before that
 * fetch finishes carry no device id dimension. Each method that sends a hit catches any exception
 * and reports it to Develytics instead of throwing.
 */
package com.callevik.android.integrations.googleanalytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.AnalyticsDestination
import com.callevik.android.analytics.Develytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GoogleAnalytics(
    private val advertisingInfoRepository: AdvertisingInfoRepository,
    getDeviceId: GetDeviceId,
    private val tracker: Tracker,
    private val develytics: Develytics,
    coroutineScope: CoroutineScope
) : Analytics {

    override val destination: AnalyticsDestination = AnalyticsDestination.GOOGLE_ANALYTICS_3

    /**
     * Set by the coroutine launched in init; stays null until that fetch completes, and remains
     * null if the fetch fails.
     */
    private var advertisingId: String? = null

    /**
     * Keyed by ParamId, so adding a param whose key is already present replaces the earlier one;
     * merged only into screen and event hits.
     */
    private val sessionParams: MutableMap<Analytics.Param.ParamId, Analytics.Param> = mutableMapOf()

    init {
        coroutineScope.launch {
            advertisingId = advertisingInfoRepository.getAdvertisingInfoId()
        }
        // The client id is set synchronously here, so it is in place before any hit, unlike the
        // advertising id.
        tracker.setClientId(getDeviceId())
    }

    /**
     * On a key clash the session param wins, since the right operand of map plus overrides the
     * left; e.g. hit param USER_ID=a with session USER_ID=b yields only USER_ID=b. Duplicate keys
     * within params keep the last one through associateBy.
     */
    private fun augmentWithSessionParams(params: List<Analytics.Param>): Set<Analytics.Param> {
        val paramsMap = params.associateBy { it.key }
        return (paramsMap + sessionParams).values.toSet()
    }

    /**
     * Reads back the client id that init set through setClientId.
     */
    fun trackerId() = tracker.get("&cid")

    fun setGooglePartnerId(id: String) {
        // Values set on the tracker persist, so this user id is attached to every later hit from
        // the same tracker.
        tracker.set("&uid", id)
    }

    override fun trackScreen(screen: Analytics.Screen) {
        try {
            // The screen name is stored on the tracker itself, so it also stays on later hits
            // until another screen is tracked.
            tracker.setScreenName(screen.id)
            val builder = HitBuilders.ScreenViewBuilder()
            builder.addParametersAndSessionContext(screen.params())
            tracker.send(builder.build())
        } catch (e: Exception) {
            develytics.trackError(
                Develytics.Error(
                    subject = "trackScreen",
                    type = "logging",
                    component = component,
                    error = "Exception while logging google analytics screen event!" +
                        " Event: $screen",
                    throwable = e
                )
            )
        }
    }

    override fun trackEvent(event: Analytics.Event) {
        try {
            val builder = HitBuilders.EventBuilder()
            builder.setCategory(event.category.name)
            builder.setAction(event.action.name)
            // Label and value are only set when present, otherwise the hit omits them.
            event.label?.let {
                builder.setLabel(it)
            }
            event.value?.let {
                builder.setValue(it)
            }
            builder.addParametersAndSessionContext(event.params())
            tracker.send(builder.build())
        } catch (e: Exception) {
            develytics.trackError(
                Develytics.Error(
                    subject = "trackEvent",
                    type = "logging",
                    component = component,
                    error = "Exception while logging google analytics event! Event: $event",
                    throwable = e
                )
            )
        }
    }

    override fun trackCustomEvent(events: Map<Analytics.CustomEvent, String>) {
        // Custom events not implemented for Google Analytics 3
    }

    /**
     * A campaign hit carries only the campaign fields parsed from the url, with no custom
     * dimensions, session params or advertising id.
     */
    override fun trackCampaign(url: String) {
        try {
            tracker.send(
                HitBuilders.ScreenViewBuilder()
                    .setCampaignParamsFromUrl(url)
                    .build()
            )
        } catch (e: Exception) {
            develytics.trackError(
                Develytics.Error(
                    subject = "trackCampaign",
                    type = "logging",
                    component = component,
                    error = "Exception while logging google analytics campaign! URL: $url",
                    throwable = e
                )
            )
        }
    }

    /**
     * The param stays applied to all later screen and event hits of this instance until
     * removeSessionParameter drops its key.
     */
    override fun addSessionParameter(param: Analytics.Param) {
        sessionParams[param.key] = param
    }

    override fun removeSessionParameter(paramId: Analytics.Param.ParamId) {
        sessionParams.remove(paramId)
    }

    /**
     * Sets one custom dimension per merged param, each at the index its ParamId maps to, then adds
     * the advertising id.
     */
    private fun HitBuilders.ScreenViewBuilder.addParametersAndSessionContext(params: List<Analytics.Param>) {
        augmentWithSessionParams(params).forEach { param ->
            this.setCustomDimension(
                param.key.toGoogleAnalyticsDimensionId(), param.value
            )
        }
        // Written after the params, so when known it overrides any MOBILE_DEVICE_ID param, which
        // maps to the same index.
        advertisingId?.let { advertisingId ->
            this.setCustomDimension(
                Analytics.Param.ParamId.MOBILE_DEVICE_ID.toGoogleAnalyticsDimensionId(),
                advertisingId
            )
        }
    }

    /**
     * Same steps as the screen-view version, applied to event hits.
     */
    private fun HitBuilders.EventBuilder.addParametersAndSessionContext(params: List<Analytics.Param>) {
        augmentWithSessionParams(params).forEach {
            this.setCustomDimension(
                it.key.toGoogleAnalyticsDimensionId(),
                it.value
            )
        }
        advertisingId?.let { advertisingId ->
            this.setCustomDimension(
                Analytics.Param.ParamId.MOBILE_DEVICE_ID.toGoogleAnalyticsDimensionId(),
                advertisingId
            )
        }
    }

    /**
     * A timing hit uses the trace component as category, trace.durationUntil(now) in milliseconds
     * as value and the trace variable name as variable; no session params or advertising id are
     * added.
     */
    override fun stopTime(trace: Analytics.Trace) {
        try {
            val stopAt = Instant.now()
            val builder = HitBuilders.TimingBuilder()
                .setCategory(trace.component)
                .setValue(trace.durationUntil(stopAt).toMillis())
                .setVariable(trace.variable.name)
            trace.label?.let {
                builder.setLabel(it)
            }
            tracker.send(builder.build())
        } catch (e: Exception) {
            develytics.trackError(
                Develytics.Error(
                    subject = "stopTime",
                    type = "logging",
                    component = component,
                    error = "Exception while logging google analytics timing event!" +
                        " Event: $trace",
                    throwable = e
                )
            )
        }
    }
}
